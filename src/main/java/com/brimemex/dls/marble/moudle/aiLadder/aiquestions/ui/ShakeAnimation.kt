/*
 * Supplies a keyframe spec for a Float transition, making a 300 ms shake around 0 that swings ±5
 * twice and then ±3, with a keyframe every 25 ms. The transition segment passed in does not change
 * the result.
 */
package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.runtime.Composable

object ShakeAnimation: @Composable (Transition.Segment<Boolean>)-> FiniteAnimationSpec<Float> {
    @Composable
    override fun invoke(animateFloat: Transition.Segment<Boolean>): FiniteAnimationSpec<Float> {
        return keyframes {
            durationMillis = 300
            0f at 0
            -5f at 25 using FastOutSlowInEasing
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

}
