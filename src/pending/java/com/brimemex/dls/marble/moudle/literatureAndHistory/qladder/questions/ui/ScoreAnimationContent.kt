/*
 * Draws the feedback for a read-aloud answer. When the score is positive, it shows a looping
 * Lottie animation chosen by score band. Otherwise it stacks a prompt button, a green arrow and a
 * looping tiger animation in a centered column. The score is read from readQuestionState through
 * readAnswer each time this composes.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.compose.LottieLoopForever
import com.brimemex.dls.marble.compose.support.scaledSp
import com.brimemex.dls.marble.compose.support.screenScale
import com.brimemex.dls.marble.compose.support.textButton
import lesson.SpeakingItem

class ScoreAnimationContent(private val readQuestionState: MutableState<SpeakingItem?>) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        val score = readQuestionState.readAnswer().score
        // Zero and negative scores both go to the prompt branch.
        if (score > 0) {
            // Bands are inclusive: 1 to 60, 61 to 80, 81 to 90, and anything above 90, including
            // values over 100, uses the last file. For example, a score of 75 picks the 61 to 80
            // animation.
            LottieLoopForever(
                res =
                    if (score in 1..60) {
                        "qladder_read_question_0_60.json"
                    } else if (score in 61..80) {
                        "qladder_read_question_61_80.json"
                    } else if (score in 81..90) {
                        "qladder_read_question_81_90.json"
                    } else {
                        "qladder_read_question_91_100.json"
                    },
                modifier = Modifier.fillMaxWidth()
            )
        } else {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Fixed-size prompt button whose 170 by 32 dp size is multiplied by screenScale.
                textButton(
                    text = "没有听到你的声音哦",
                    normalTextColor = Color.White,
                    normalBgColor = Color(0xFF3AC85E),
                    bodyTextSize = scaledSp(15),
                    fontWeight = FontWeight.c.o(),
                    modifier = Modifier.size(width = 170.dp * screenScale, 32.dp * screenScale)
                )
                // Scales the raw numbers before converting them to dp, which matches multiplying
                // 17 dp and 8 dp by screenScale.
                Image(
                    painterResource(R.drawable.icon_qladder_green_arrow),
                    null,
                    Modifier.size(width = (17 * screenScale).dp, height = (8 * screenScale).dp)
                )
                // The tiger animation sits a scaled 4 dp below the arrow and has a scaled width of
                // 93 dp.
                LottieLoopForever(
                    res = "qladder_read_question_tiger.json",
                    modifier = Modifier.padding(top = (4 * screenScale).dp).width((93 * screenScale).dp)
                )
            }
        }
    }
}
