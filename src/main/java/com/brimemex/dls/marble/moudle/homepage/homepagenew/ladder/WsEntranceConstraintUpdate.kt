/*
 * Snapshots a ConstraintLayoutScope's container into a RawConstraintSet each time it is invoked as
 * a () -> Unit callback. While start or end is still null, the snapshot is written to both states
 * as one shared instance. Once both hold a value, later snapshots go to the channel instead. The
 * suppressions permit references to members not normally visible here.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
package com.brimemex.dls.marble.moudle.homepage.homepagenew.ladder

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet

import kotlinx.coroutines.channels.Channel

class WsEntranceConstraintUpdate(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet>,
) : () -> Unit {
    override fun invoke() {
        applyConstraints()
    }

    private fun applyConstraints() {
        // Each call wraps a fresh clone of scope.containerObject rather than the live value.
        val newConstraints = RawConstraintSet(scope.containerObject.clone())
        if (start.value != null && end.value != null) {
            // trySend never suspends; if the channel cannot take the snapshot, the failed result
            // is ignored and that snapshot is dropped.
            channel.trySend(newConstraints)
        } else {
            start.value = newConstraints
            end.value = start.value
        }
    }
}
