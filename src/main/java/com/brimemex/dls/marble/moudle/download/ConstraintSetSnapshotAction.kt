@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
package com.brimemex.dls.marble.moudle.download

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

class ConstraintSetSnapshotAction(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet>
) : () -> Unit {
    override fun invoke() {
        captureSnapshot()
    }

    /**
     * Each call wraps a new clone() of scope.containerObject in a new RawConstraintSet.
     */
    fun captureSnapshot() {
        val snapshot = RawConstraintSet(scope.containerObject.clone())
        // The first snapshot seeds both states; later ones are sent through the channel
        if (start.value == null || end.value == null) {
            start.value = snapshot
            // end receives the same instance as start, not a separate copy.
            end.value = start.value
        } else {
            channel.trySend(snapshot)
        }
    }
}
