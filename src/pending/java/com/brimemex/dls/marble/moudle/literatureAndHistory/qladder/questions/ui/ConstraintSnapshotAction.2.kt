/*
 * Turns the current state of a ConstraintLayout scope into constraint snapshots: the first call
 * seeds the start and end states, and every later call sends its snapshot to the channel for a
 * consumer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

internal class ConstraintSnapshotAction(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet>
) : () -> Unit {
    override fun invoke() {
        val snapshot = RawConstraintSet(scope.containerObject.clone())
        // If either state is null, both get the same snapshot. Once both are set, trySend does not
        // suspend, and its result is ignored.
        if (start.value == null || end.value == null) {
            start.value = snapshot
            end.value = start.value
        } else channel.trySend(snapshot)
    }
}
