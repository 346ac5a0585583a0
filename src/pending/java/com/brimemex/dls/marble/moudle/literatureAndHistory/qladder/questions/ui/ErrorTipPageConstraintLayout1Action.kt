package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.g2_2

import kotlinx.coroutines.channels.o_2

class ErrorTipPageConstraintLayout1Action(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<g2_2?>,
    private val end: MutableState<g2_2?>,
    private val channel: o_2<g2_2>,
) : Function0<Unit> {

    // Sends the new constraints once both snapshots exist, otherwise seeds them.
    override fun invoke() {
        val constraintSet = g2_2(scope.V().clone())
        val startSet = start.value
        val endSet = end.value
        // The set is sent only when start and end are both already set. The first run stores it in
        // both instead, so both then hold the same object.
        if (startSet != null && endSet != null) {
            channel.l(constraintSet)
        } else {
            start.value = constraintSet
            end.value = start.value
        }
    }
}
