/*
 * Each call wraps the scope's cloned container object in a new RawConstraintSet. If either shared
 * state is still null, start and end both take that set and start out equal. When both are set,
 * the set goes to the channel through trySend, which does not suspend and whose result is
 * unchecked.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet

import kotlinx.coroutines.channels.Channel

class ErrorTipPageLambda62Lambda61ConstraintLayout11(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet>,
) : Function0<Unit> {

    // Sends the new constraints once both snapshots exist, otherwise seeds them.
    override fun invoke() {
        val constraintSet = RawConstraintSet(scope.containerObject.clone())
        val startSet = start.value
        val endSet = end.value
        if (startSet != null && endSet != null) {
            channel.trySend(constraintSet)
        } else {
            start.value = constraintSet
            // end reads back the value just written to start, so both hold the same instance.
            end.value = start.value
        }
    }
}
