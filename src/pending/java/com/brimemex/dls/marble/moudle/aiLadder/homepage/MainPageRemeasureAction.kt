package com.brimemex.dls.marble.moudle.aiLadder.homepage

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.y_2

internal class MainPageRemeasureAction(
    private val remeasureRequester: MutableState<Boolean>,
    private val constraintSet: y_2,
) : () -> Unit {
    /**
     * Toggling guarantees a different value each call, so every state reader sees a change.
     */
    override fun invoke() {
        remeasureRequester.value = !remeasureRequester.value
        constraintSet.h(true)
    }
}
