/*
 * Runs after a constraint layout's content composes and snapshots the scope's container object
 * into a RawConstraintSet. While start or end is still null, the snapshot seeds both states. Once
 * both are set, every later snapshot goes to the channel instead, and the states are left
 * untouched.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.writing.list

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

class ConstraintSetCaptureAction(
    private val scope:
        ConstraintLayoutScope,
    private val start:
        MutableState<RawConstraintSet?>,
    private val end:
        MutableState<RawConstraintSet?>,
    private val channel:
        Channel<RawConstraintSet>
) : () -> Unit {

    override fun invoke() {

        val measurerStates = RawConstraintSet(
            scope.containerObject.clone()
        )

        if (start.value != null && end.value != null) {

            // trySend does not suspend and its result is ignored, so a send the channel refuses is
            // lost without an error.
            channel.trySend(
                measurerStates
            )

        } else {

            start.value = measurerStates

            // end is given the very instance just stored in start, so after the first capture both
            // states hold one object.
            end.value = start.value
        }
    }
}
