/*
 * Adapts a Lottie animation state into a lambda that returns its current float value on each call.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import com.airbnb.lottie.compose.LottieAnimationState

class CompositionProgressProvider(
    private val composition: LottieAnimationState
) : () -> Float {
    override fun invoke(): Float {
        return composition.value
    }
}
