/*
 * Composable helper that shows the multi-select marker image only when it is built with
 * isMultiSelect true; otherwise drawIcon emits nothing.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.aiAssessment

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.compose.support.getScreenScale

class MultiSelectIconDrawer(private val isMultiSelect: Boolean) {
    @Composable
    fun drawIcon() {
        // The image is 25 by 12 dp times getScreenScale(), so a scale of 2 gives 50 by 24 dp, and
        // it has no content description for accessibility.
        if (isMultiSelect) {
            Image(
                painter = painterResource(id = R.drawable.icon_ai_test_multi_select),
                contentDescription = null,
                modifier = Modifier
                    .width((25 * getScreenScale()).dp)
                    .height((12 * getScreenScale()).dp)
            )
        }
    }
}
