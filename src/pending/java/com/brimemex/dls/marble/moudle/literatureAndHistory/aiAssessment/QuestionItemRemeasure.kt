package com.brimemex.dls.marble.moudle.literatureAndHistory.aiAssessment

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.y_2

class QuestionItemRemeasure (
    private val remeasureRequesterState: MutableState<Boolean>,
    private val constraintSet: y_2
) : () -> Unit{
    override fun invoke() {
        // Negating the value always changes it, so every reader of this state is invalidated.
        remeasureRequesterState.value = remeasureRequesterState.value.not()
        constraintSet.h(true)
    }
}
