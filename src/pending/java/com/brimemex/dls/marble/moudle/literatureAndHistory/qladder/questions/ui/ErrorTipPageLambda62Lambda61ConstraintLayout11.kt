package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.g2_2

import kotlinx.coroutines.channels.o_2

class ErrorTipPageLambda62Lambda61ConstraintLayout11(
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
        // The set goes to the channel only once start and end are both non-null. Otherwise the
        // first run seeds both with one shared object and sends nothing.
        if (startSet != null && endSet != null) {
            channel.l(constraintSet)
        } else {
            start.value = constraintSet
            end.value = start.value
        }
    }
}
