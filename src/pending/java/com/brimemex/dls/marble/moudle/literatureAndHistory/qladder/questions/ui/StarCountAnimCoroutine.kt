package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.compose.animation.core.b_2
import androidx.compose.animation.core.i_2
import androidx.compose.animation.core.o_2
import androidx.compose.animation.core.tween

internal class StarCountAnimCoroutine(
    private val starCountUpAnim: b_2<Float, o_2>,
    private val curNum: Int,
    private val upNum: Int,
) {
    suspend operator fun invoke(): i_2<Float, o_2> {
        val anim = starCountUpAnim
        // The target is the total after the gain, e.g. curNum 12 and upNum 3 give 15.0, reached
        // over 800 ms.
        val targetValue = (curNum + upNum).toFloat()
        val animationSpec = tween<Float>(durationMillis = 800)
        return anim.i(
            targetValue,
            animationSpec,
        )
    }

}
