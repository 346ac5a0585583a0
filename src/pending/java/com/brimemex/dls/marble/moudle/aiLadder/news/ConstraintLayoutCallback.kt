package com.brimemex.dls.marble.moudle.aiLadder.news

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.g2_2
import kotlinx.coroutines.channels.Channel

/**
 * Takes a clone of the scope's current state as a snapshot.
 */
class ConstraintLayoutCallback(private val scope: ConstraintLayoutScope, private val start: MutableState<g2_2?>, private val end: MutableState<g2_2?>, private val channel: Channel<g2_2>) : Function0<Unit> {

    override fun invoke() {
        val snapshot = g2_2(scope.V().clone())
        // Once both states hold a snapshot, later snapshots are delivered through the channel
        if (start.value != null && end.value != null) {
            // trySend does not suspend. If the channel is full or closed, the snapshot is dropped.
            channel.trySend(snapshot)
        } else {
            // The first snapshot fills both states with the same object.
            start.value = snapshot
            end.value = start.value
        }
    }
}
