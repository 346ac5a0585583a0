/*
 * Draws the fixed duration icon as a decorative image with no content description, sized by the
 * screen scale.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.compose.support.getScreenScale

object DurationIconComposable {

    @Composable
    fun Content(it: String) {
        Image(
            painter = painterResource(id = R.drawable.icon_news_audio_play_duration),
            contentDescription = null,
            modifier = Modifier.size((9 * getScreenScale()).dp)
        )
    }
}
