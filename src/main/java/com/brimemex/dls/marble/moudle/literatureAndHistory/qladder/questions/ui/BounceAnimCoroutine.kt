package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

/**
 * The star counter's bounce while the count runs: grows to 1.2 and settles back to 1 (400 ms each
 * way, 800 ms in all, as long as the count).
 */
internal class BounceAnimCoroutine(
    private val bounceAnim: Animatable<Float, AnimationVector1D>,
) {
    suspend operator fun invoke() {
        bounceAnim.animateTo(1.2f, tween(durationMillis = 400))
        bounceAnim.animateTo(1f, tween(durationMillis = 400))
    }
}
