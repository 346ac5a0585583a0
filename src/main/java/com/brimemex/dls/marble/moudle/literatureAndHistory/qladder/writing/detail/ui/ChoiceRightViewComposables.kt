/*
 * Holds one stored composable that draws a centered progress view: a looping submit animation
 * above a black caption saying the AI teacher is optimizing. Width and top padding are multiplied
 * by screenScale before becoming dp, so the view grows and shrinks with that factor. For example,
 * with screenScale at 1.0 the animation is 150 dp wide and the caption sits 22 dp below it.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.writing.detail.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.compose.support.intToDpPacked
import com.brimemex.dls.marble.compose.support.screenScale

internal object ChoiceRightViewComposables {

    val lambda1: @Composable () -> Unit =
        {
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The composition loads asynchronously, and its value stays null until the raw
                // resource is parsed, so LottieAnimation draws nothing at first while the caption
                // already shows.
                val submitComposition = rememberLottieComposition(spec = LottieCompositionSpec.RawRes(R.raw.lottie_submit_writing))
                LottieAnimation(
                    composition = submitComposition.value,
                    modifier = Modifier.width((150 * screenScale).dp),
                    iterations = LottieConstants.IterateForever
                )
                // Font size 18 and line height 26 both pass through intToDpPacked, so they share
                // one conversion.
                val textSize = 18.intToDpPacked()
                Text(
                    text = "AI老师优化中...", 
                    modifier = Modifier.padding(top = (22 * screenScale).dp),
                    color = Color.Black,
                    fontSize = textSize,
                    lineHeight = 26.intToDpPacked()
                )
            }
        }

}
