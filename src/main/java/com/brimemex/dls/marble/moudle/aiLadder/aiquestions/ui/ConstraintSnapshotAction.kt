/*
 * Snapshots the current constraints of a ConstraintLayoutScope as a RawConstraintSet. The first
 * call seeds both the start and end states with the same set, and every later call sends its
 * snapshot into the channel for a consumer to take.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui

import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet

internal class ConstraintSnapshotAction(
    private val scope: ConstraintLayoutScope,
    private val start: androidx.compose.runtime.MutableState<RawConstraintSet?>,
    private val end: androidx.compose.runtime.MutableState<RawConstraintSet?>,
    private val channel: kotlinx.coroutines.channels.Channel<RawConstraintSet>,
) : () -> Unit {
    override fun invoke() {
        val constraintSet = scope.containerObject
        // The snapshot wraps a clone, so later changes to the scope's container object do not
        // alter a set already stored or sent.
        val set = RawConstraintSet(constraintSet.clone())
        // The first snapshot fills both states; later ones go to the channel
        if (start.value == null || end.value == null) {
            start.value = set
            end.value = start.value
        } else {
            channel.trySend(set)
        }
    }
}
