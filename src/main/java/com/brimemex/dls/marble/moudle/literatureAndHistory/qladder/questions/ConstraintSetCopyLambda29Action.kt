/*
 * Snapshots the layout scope's constraints. The first snapshot seeds the start and end states, and
 * later snapshots are queued on the channel.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

class ConstraintSetCopyLambda29Action(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet>
) :
    () -> Unit {
    override fun invoke() {
        // The clone keeps this snapshot independent of later changes to containerObject.
        val myConstraintSet = RawConstraintSet(scope.containerObject.clone())
        if (start.value != null && end.value != null) {
            // This is a non-suspending send, so a value the channel cannot accept is lost.
            channel.trySend(myConstraintSet)
        } else {
            // The end state gets the very same instance as the start state.
            start.value = myConstraintSet
            end.value = start.value
        }
    }
}
