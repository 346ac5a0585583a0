/*
 * Turns the current layout of a ConstraintLayoutScope into a RawConstraintSet each time it is
 * invoked as a no-argument function. The results go to the shared start and end states or to the
 * channel.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
package com.brimemex.dls.marble.moudle.download

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

class ConstraintLayoutTapAction(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet>
) : () -> Unit {
    // The first snapshot becomes both start and end; later snapshots go to the channel.
    override fun invoke() {
        // The container is cloned so that later layout changes do not alter this snapshot.
        val temp = RawConstraintSet(scope.containerObject.clone())
        // Both states must be non-null. If only one was set, the else branch resets both.
        if (start.value != null && end.value != null) {
            // trySend does not suspend; if the channel cannot accept the value, the snapshot is
            // dropped.
            channel.trySend(temp)
        } else {
            start.value = temp
            // end holds the same instance as start, not a separate clone.
            end.value = start.value
        }
    }
}
