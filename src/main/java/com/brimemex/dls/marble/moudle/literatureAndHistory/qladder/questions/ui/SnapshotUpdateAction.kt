/*
 * Turns each call into a snapshot of the ConstraintLayout scope's current constraints, so start
 * and end share one initial set and a channel consumer receives every later set. The suppressions
 * let this file reach library members that are otherwise not visible here.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

/**
 * Snapshots the scope's constraints: the first snapshot becomes both start and end,
 * later ones are sent to the channel.
 */
class SnapshotUpdateAction(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<ConstraintSet?>,
    private val end: MutableState<ConstraintSet?>,
    private val channel: Channel<ConstraintSet>
) : Function0<Unit> {
    override fun invoke() {
        // Cloned so later edits to the scope leave this snapshot unchanged.
        val newConstraintSet = RawConstraintSet(scope.containerObject.clone())
        if (start.value == null || end.value == null) {
            start.value = newConstraintSet
            end.value = start.value
        } else {
            // trySend never suspends, and a failed send drops the snapshot.
            channel.trySend(newConstraintSet)
        }
    }
}
