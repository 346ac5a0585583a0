package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.y_2

class RemeasureRequest(
    private val remeasureRequesterState: MutableState<Boolean>,
    private val constraintSet: y_2,
) : Function0<Unit> {
    override fun invoke() {
        // Flipping the Boolean always changes the stored value, so readers are invalidated even
        // though true or false carries no meaning.
        remeasureRequesterState.value = !remeasureRequesterState.value
        constraintSet.h(true)
    }
}
