/*
 * Supplies a keyframe spec for a Boolean transition's Float value that swings the value left and
 * right around zero.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.keyframes
import androidx.compose.runtime.Composable

object ShakeAnimation {

  // Side-to-side shake that settles back to 0 within 300 ms
  @Composable
  fun Transition.Segment<Boolean>.shakeAnimation(): FiniteAnimationSpec<Float> =
    keyframes {
      // Keyframes every 25 ms alternate between 0 and an offset: two ±5 swings, then a smaller ±3
      // swing.
      durationMillis = 300
      0f at 0
      -5f at 25 with FastOutSlowInEasing
      0f at 50
      5f at 75
      0f at 100
      -5f at 125
      0f at 150
      5f at 175
      0f at 200
      -3f at 225
      0f at 250
      3f at 275
      0f at 300
    }

}
