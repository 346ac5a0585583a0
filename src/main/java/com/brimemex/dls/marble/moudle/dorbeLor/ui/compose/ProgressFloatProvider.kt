/*
 * Wraps a Lottie animation state as a function that reads its current progress afresh on each
 * call.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.compose

import com.airbnb.lottie.compose.LottieAnimationState

class ProgressFloatProvider(
    private val state: LottieAnimationState,
) : () -> Float {
    override fun invoke(): Float = state.progress
}
