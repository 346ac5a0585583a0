package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.g2_2
import kotlinx.coroutines.channels.o_2

class SnapshotLambda(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<g2_2?>,
    private val end: MutableState<g2_2?>,
    private val channel: o_2<g2_2>
) : () -> Unit {
    override fun invoke() {
        val newSnapshot = g2_2(scope.V().clone())
        // Until both are set, one snapshot fills start and end; later snapshots go to the channel
        // instead.
        if (start.value == null || end.value == null) {
            start.value = newSnapshot
            end.value = start.value
        } else {
            channel.l(newSnapshot)
        }
    }
}
