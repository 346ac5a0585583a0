@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.SendChannel

internal class LayoutSnapshotAction(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val channel: SendChannel<RawConstraintSet>
) : Function0<Unit> {
    override fun invoke() {
        // scope.containerObject is read fresh on every call, so each snapshot reflects the layout at the
        // moment of invocation.
        val endValue = RawConstraintSet(scope.containerObject.clone())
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
