/*
 * Draws the update icon as a decorative image with no content description, pushed away from its
 * start by padding scaled by the screen and sized like the duration icon.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.compose.support.getScreenScale

object UpdateIconComposable {
    @Composable
    fun Content(it: String) {
        Image(
            painter = painterResource(id = R.drawable.icon_news_audio_play_update),
            contentDescription = null,
            modifier = Modifier
                .padding(start = (5 * getScreenScale()).dp)
                .size((9 * getScreenScale()).dp)
        )
    }
}
