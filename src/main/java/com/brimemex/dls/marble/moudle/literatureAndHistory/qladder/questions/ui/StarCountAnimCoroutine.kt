/*
 * Animates a star counter from the Animatable's current value to curNum plus upNum over 800 ms;
 * the animation runs when the instance is invoked inside a coroutine.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationResult
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

class StarCountAnimCoroutine(
    private val starCountUpAnim: Animatable<Float, AnimationVector1D>,
    private val curNum: Int,
    private val upNum: Int,
) {
    suspend operator fun invoke(): AnimationResult<Float, AnimationVector1D> {
        val anim = starCountUpAnim
        // The target is absolute: with curNum 3 and upNum 2 the animation ends at 5.0, whatever
        // value it starts from.
        val targetValue = (curNum + upNum).toFloat()
        val animationSpec = tween<Float>(durationMillis = 800)
        return anim.animateTo(
            targetValue,
            animationSpec,
        )
    }

}
