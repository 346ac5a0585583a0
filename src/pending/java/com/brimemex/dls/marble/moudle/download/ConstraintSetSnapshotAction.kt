package com.brimemex.dls.marble.moudle.download

import androidx.compose.runtime.x2_2
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.g2_2
import kotlinx.coroutines.channels.o_2

class ConstraintSetSnapshotAction(
    private val scope: ConstraintLayoutScope,
    private val start: x2_2<g2_2?>,
    private val end: x2_2<g2_2?>,
    private val channel: o_2
) : () -> Unit {
    override fun invoke() {
        captureSnapshot()
    }

    /**
     * Each call wraps a new clone() of scope.V() in a new g2_2.
     */
    fun captureSnapshot() {
        val snapshot = g2_2(scope.V().clone())
        // The first snapshot seeds both states; later ones are sent through the channel
        if (start.value == null || end.value == null) {
            start.value = snapshot
            // end receives the same instance as start, not a separate copy.
            end.value = start.value
        } else {
            channel.l(snapshot)
        }
    }
}
