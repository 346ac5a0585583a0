package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.runtime.Composable

/**
 * Title transition states are Strings, so specs here take a Segment<String> parameter.
 */
object FillQuestionTitleAnimation {

    // Float transition spec for FillQuestionTitle; every segment uses the same spec
    @Composable
    fun createFloatSpec(segment: Transition.Segment<String>): FiniteAnimationSpec<Float> {
        return wobbleSpec
    }
}
