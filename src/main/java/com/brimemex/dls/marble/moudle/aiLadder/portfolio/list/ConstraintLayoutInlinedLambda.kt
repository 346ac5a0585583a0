/*
 * Each call takes the current constraints of a ConstraintLayoutScope as a RawConstraintSet, built
 * from a clone of the scope's container object. While either state is still null, that set is
 * written to both start and end. Once both hold a value, each new set is offered to the channel
 * for a consumer to collect.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package com.brimemex.dls.marble.moudle.aiLadder.portfolio.list

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

class ConstraintLayoutInlinedLambda(private val scope: ConstraintLayoutScope,
                                    private val start: MutableState<RawConstraintSet?>,
                                    private val end: MutableState<RawConstraintSet?>,
                                    private val channel: Channel<RawConstraintSet>) : () -> Unit {
    override fun invoke() {
        val nSet = RawConstraintSet(scope.containerObject.clone())
        // The first snapshot seeds both states; later snapshots go through the channel
        if (start.value == null || end.value == null) {
            start.value = nSet
            // Both states end up referring to the same set instance.
            end.value = start.value
        } else {
            // trySend does not suspend, so this can run from a plain non-suspending call.
            channel.trySend(nSet)
        }
    }
}
