/*
 * Snapshots the layout scope's current constraints. The first snapshot seeds both the start and
 * end states. Once both states hold a value, each later snapshot goes to the channel instead.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

class ConstraintSetCopyAction(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet>
) :
    () -> Unit {
    override fun invoke() {
        // Cloning means later edits to containerObject do not change this snapshot.
        val myConstraintSet = RawConstraintSet(scope.containerObject.clone())
        if (start.value != null && end.value != null) {
            // trySend does not suspend; if the channel cannot take the value, it is dropped.
            channel.trySend(myConstraintSet)
        } else {
            // Reached when either state is null. Both states are then set to the same snapshot,
            // even if one of them already held a value.
            start.value = myConstraintSet
            end.value = start.value
        }
    }
}
