/*
 * Each call clones scope.containerObject into a new RawConstraintSet, and the start and end states
 * decide whether that set is sent or stored.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
package com.brimemex.dls.marble.moudle.homepage.homepagenew.ladder

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

// Sends the new constraint set once both start and end are known, otherwise seeds them
class LadderCardConstraintLayout1 constructor(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet>,
) : Function0<Unit> {

    override fun invoke(): Unit {
        val constraintSet = RawConstraintSet(scope.containerObject.clone())
        if (start.value != null && end.value != null) {
            // trySend does not suspend and its result is ignored, so a set the channel cannot take
            // at that moment is not delivered.
            channel.trySend(constraintSet)
        } else {
            start.value = constraintSet
            // end reads start back, so both states hold the same set.
            end.value = start.value
        }
    }
}
