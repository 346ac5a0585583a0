package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.g2_2
import kotlinx.coroutines.channels.o_2

class ConstraintSnapshotAction(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<g2_2?>,
    private val end: MutableState<g2_2?>,
    private val channel: o_2<g2_2>
) : () -> Unit {
    override fun invoke() {
        val constraints = g2_2(scope.V().clone())
        // Until both states hold a value, the first snapshot fills start and end with the same
        // object. Every later snapshot is sent to the channel instead.
        if (start.value == null || end.value == null) {
            start.value = constraints
            end.value = start.value
        } else {
            channel.l(constraints)
        }
    }
}
