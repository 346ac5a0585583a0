package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.runtime.Composable
import com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui.wobbleSpec

object TextChoiceAnimation {
    // Transition spec for the float animation of a text choice item.
    @Composable
    fun createAnimationSpec(animateFloat: Transition.Segment<Boolean>): FiniteAnimationSpec<Float> {
        // The segment argument is never read, so every state change gets the same wobbleSpec.
        return wobbleSpec
    }
}
