/*
 * Takes a snapshot of a ConstraintLayout scope's current constraints and routes it either into a
 * pair of start/end states or onto a channel. The suppressed checks let this file reach
 * containerObject and RawConstraintSet, which the library does not expose publicly.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

internal class ConstraintLayoutStateUpdate(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet>,
) : () -> Unit {
    override fun invoke() {
        val constraintSet = RawConstraintSet(scope.containerObject.clone())
        // The first snapshot seeds both states; later ones go through the channel.
        if(start.value!=null&&end.value!=null){
            // trySend never suspends; if the channel cannot take the set, the failed result is
            // ignored and that snapshot is dropped.
            channel.trySend(constraintSet)
        }else{
            start.value = constraintSet
            // Both states then hold the same instance, and this seeding happens whenever either
            // state is still null, not only on the first call.
            end.value = start.value
        }
    }
}
