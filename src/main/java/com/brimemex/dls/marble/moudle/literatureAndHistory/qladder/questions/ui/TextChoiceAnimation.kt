/*
 * Exposes wobbleSpec as the animation spec for a Boolean transition segment, so text-choice
 * animations reuse it unchanged.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.runtime.Composable

object TextChoiceAnimation {

  @Composable
  fun Transition.Segment<Boolean>.textChoiceAnimation(): FiniteAnimationSpec<Float> = wobbleSpec

}
