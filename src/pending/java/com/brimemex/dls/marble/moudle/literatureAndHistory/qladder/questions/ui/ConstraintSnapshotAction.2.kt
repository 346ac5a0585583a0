package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.g2_2
import kotlinx.coroutines.channels.Channel

internal class ConstraintSnapshotAction(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<g2_2?>,
    private val end: MutableState<g2_2?>,
    private val channel: Channel<g2_2>
) : () -> Unit {
    override fun invoke() {
        // The first snapshot seeds both start and end. Later snapshots go to the channel, and
        // trySend drops them if it cannot deliver.
        val snapshot = g2_2(scope.V().clone())
        if (start.value == null || end.value == null) {
            start.value = snapshot
            end.value = start.value
        } else channel.trySend(snapshot)
    }
}
