/*
 * Provides three reusable composable lambdas that take an AnimatedVisibilityScope receiver. One
 * plays a Lottie animation in a loop at full width. The other two each stack a white text button
 * above a small arrow image inside a fixed-size column. Every dimension is multiplied by
 * screenScale, read when the lambda runs, and the three lambdas share no state.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.compose.LottieLoopForever
import com.brimemex.dls.marble.compose.support.intAsSp
import com.brimemex.dls.marble.compose.support.screenScale
import com.brimemex.dls.marble.compose.support.textButton

object ReadQuestionSingletons {

    /**
     * The AnimatedVisibilityScope receiver is never referenced in the body. The animation asset is
     * looked up by file name and fills the available width.
     */
    val tigerLottieLambda: @Composable AnimatedVisibilityScope.() -> Unit = {
        LottieLoopForever(
            "qladder_read_question_tiger.json",
            Modifier.fillMaxWidth()
        )
    }

    /**
     * The column is 40 tall and the button 32, both times screenScale; with screenScale 1.5 that is a
     * 165x60 dp column around a 165x48 dp button.
     */
    val readAloudLambda: @Composable AnimatedVisibilityScope.() -> Unit = {
        Column(
            Modifier.size((screenScale * 110).dp, (40 * screenScale).dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The button keeps the same width as the column, so horizontal centering only affects
            // the arrow below it.
            textButton(
                Modifier.size((110 * screenScale).dp, (32 * screenScale).dp),
                color = Color.White,
                text = "\u5927\u58f0\u8bfb\u4e00\u8bfb",
                textColor = Color(0xFF3AC85E),
                textSize = 15.intAsSp,
                textWeight = FontWeight.SemiBold
            )
            // The arrow is 8 units tall, so the 32-unit button plus the arrow fills the 40-unit
            // column exactly. At screenScale 1.5 the arrow is 25.5x12 dp.
            Image(
                painter = painterResource(R.drawable.icon_qladder_green_arrow),
                contentDescription = null,
                modifier = Modifier.size((17 * screenScale).dp, (8 * screenScale).dp)
            )
        }
    }

    /**
     * This uses the same layout as readAloudLambda but is 96 wide instead of 110. With screenScale
     * 1.5 the column is 144x60 dp.
     */
    val speakLouderLambda: @Composable AnimatedVisibilityScope.() -> Unit = {
        Column(
            Modifier.size((screenScale * 96).dp, (40 * screenScale).dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The colour, weight and text size match readAloudLambda's button, and only the width
            // and text differ.
            textButton(
                Modifier.size((96 * screenScale).dp, (32 * screenScale).dp),
                color = Color.White,
                text = "\u8bf7\u5927\u58f0\u4e9b",
                textWeight = FontWeight.SemiBold,
                textColor = Color(0xFF3AC85E),
                textSize = 15.intAsSp
            )
            Image(
                painter = painterResource(R.drawable.icon_qladder_green_arrow),
                contentDescription = null,
                modifier = Modifier.size((17 * screenScale).dp, (8 * screenScale).dp)
            )
        }
    }


}
