package com.brimemex.dls.marble.moudle.aiLadder.aiquestions

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.y_2

/**
 * 剧情弹窗：请求重新测量
 */
internal class ConstraintLayoutRemeasureLambda(
    private val remeasureRequesterState: MutableState<Boolean>,
    private val constraintSet: y_2
) : () -> Unit {
    override fun invoke() {
        // Flipping the flag always changes its value, so anything reading it is invalidated.
        remeasureRequesterState.value = !remeasureRequesterState.value
        constraintSet.h(true)
    }
}
