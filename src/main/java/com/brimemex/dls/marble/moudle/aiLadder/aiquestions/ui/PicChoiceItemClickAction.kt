/*
 * On each click, copies the scope's container constraints into a new RawConstraintSet. While
 * either start or end is null, the copy becomes both of them. Once both are set, later copies are
 * offered to the channel instead, and start and end stay unchanged.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

internal class PicChoiceItemClickAction(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet>
) : Function0<Unit> {
    override fun invoke() {
        // Snapshot of the scope's current constraints.
        val newConstraints =
            RawConstraintSet(scope.containerObject.clone())
        if (start.value != null && end.value != null) {
            // trySend does not suspend the caller, and its result is not checked here.
            channel.trySend(newConstraints)
        } else {
            start.value = newConstraints
            // end gets the same instance as start, not a second copy.
            end.value = start.value
        }
    }
}
