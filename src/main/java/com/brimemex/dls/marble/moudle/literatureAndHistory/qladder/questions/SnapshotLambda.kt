/*
 * Snapshots the scope's container object as a RawConstraintSet. The first snapshot, taken while
 * start or end is still null, becomes both start and end. Every later snapshot is sent to the
 * channel instead.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

class SnapshotLambda(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet>
) : () -> Unit {
    override fun invoke() {
        val newSnapshot = RawConstraintSet(scope.containerObject.clone())
        if (start.value == null || end.value == null) {
            start.value = newSnapshot
            // End takes the same instance as start, so both begin equal.
            end.value = start.value
        } else {
            // trySend does not suspend, and its result is ignored, so a refused snapshot is not
            // retried.
            channel.trySend(newSnapshot)
        }
    }
}
