/*
 * Snapshots the scope's constraints when invoked: it wraps a clone of scope.containerObject in a
 * RawConstraintSet, then either seeds the start and end states or sends the set on the channel.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

class ConstraintSnapshotAction(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet>
) : () -> Unit {
    override fun invoke() {
        val constraints = RawConstraintSet(scope.containerObject.clone())
        // If either state is null, both are set to the same new set; so the first call fills both
        // states, and later calls go to the channel.
        if (start.value == null || end.value == null) {
            start.value = constraints
            end.value = start.value
        } else {
            channel.trySend(constraints)
        }
    }
}
