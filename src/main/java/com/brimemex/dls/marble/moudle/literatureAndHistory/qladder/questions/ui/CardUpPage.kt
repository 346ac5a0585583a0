package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.compose.animation.core.AnimationResult
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.spring
import kotlin.jvm.internal.Ref

// 动画部分
suspend fun animateBounce(bounceAnim: Ref.ObjectRef<Animatable<Float, AnimationVector1D>>): AnimationResult<Float, AnimationVector1D> {
    // Overshoots to 1.2 first; animateTo suspends until done, so the settle starts afterward.
    bounceAnim.element.animateTo(1.2f, spring(stiffness = 50f))
    // Settles back to 1, returning only this second animation's result.
    return bounceAnim.element.animateTo(1f, spring(stiffness = 50f))
}
