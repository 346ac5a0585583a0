package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.g2_2
import kotlinx.coroutines.channels.SendChannel

internal class LayoutSnapshotAction(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<g2_2?>,
    private val end: MutableState<g2_2?>,
    private val channel: SendChannel<g2_2>
) : Function0<Unit> {
    override fun invoke() {
        // scope.V() is read fresh on every call, so each snapshot reflects the layout at the
        // moment of invocation.
        val endValue = g2_2(scope.V().clone())
        // The first snapshot fills both states; later snapshots go to the channel.
        if (start.value != null && end.value != null) {
            // trySend never suspends; if the channel is full or closed, this snapshot is dropped.
            channel.trySend(endValue)
        } else {
            start.value = endValue
            // Both states end up holding the same first snapshot.
            end.value = start.value
        }
    }
}
