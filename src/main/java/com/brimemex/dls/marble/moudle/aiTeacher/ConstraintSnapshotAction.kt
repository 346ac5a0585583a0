/*
 * Captures a copy of the layout scope's container constraints as a RawConstraintSet. The first
 * capture, made while either state is null, seeds both start and end with that one snapshot. Every
 * later capture goes to the channel instead, and the states are left unchanged.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
package com.brimemex.dls.marble.moudle.aiTeacher

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

class ConstraintSnapshotAction(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet>
) : Function0<Unit> {

    override fun invoke() {
        val clonedSet = scope.containerObject.clone()
        val snapshot = RawConstraintSet(clonedSet)
        if (start.value == null || end.value == null) {
            start.value = snapshot
            end.value = start.value
            return
        }
        // trySend never suspends; if the channel cannot take the snapshot, it is dropped.
        channel.trySend(snapshot)
    }
}
