/*
 * Draws a green pill-shaped banner with a tip icon, the prompt text and a text-to-speech button
 * that reads the same prompt aloud. The composable is an extension on AnimatedVisibilityScope, so
 * it can only be called inside an AnimatedVisibility content block, even though it uses none of
 * the scope's members. The shared pageState is passed to the speech button as its auto-play state.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.compose.support.AutoPlayTtsButton
import com.brimemex.dls.marble.compose.support.getScreenScale
import com.brimemex.dls.marble.compose.support.scaledSp
import com.brimemex.dls.marble.moudle.dorbeLor.vm.DorbeLorViewModel

/**
 * pageState is never read here; it is only forwarded to AutoPlayTtsButton, so the button and the
 * caller share the same integer state.
 */
class ListenReadTip(private val pageState: MutableIntState) {
    @Composable
    fun AnimatedVisibilityScope.drawListenReadTip() {
        Row(
            Modifier
                .wrapContentWidth()
                .height((36 * getScreenScale()).dp)
                .background(Color(0xFF34C759), shape = RoundedCornerShape(50)),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                painterResource(id = R.drawable.icon_question_top_tip), contentDescription = null,
                modifier = Modifier
                    .padding(start = (5 * getScreenScale()).dp)
                    .width((26 * getScreenScale()).dp)
            )
            Text(
                "听一听，读一读",
                Modifier.padding(horizontal = (14 * getScreenScale()).dp),
                color = Color.White,
                fontSize = scaledSp(16),
                fontWeight = FontWeight.Medium
            )
            AutoPlayTtsButton(
                Modifier
                    .padding(end = (7 * getScreenScale()).dp)
                    .width((23 * getScreenScale()).dp),
                "听一听，读一读",
                autoPlayState = pageState,
                voice = DorbeLorViewModel.defaultVoice()
            )
        }
    }
}
