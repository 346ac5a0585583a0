/*
 * Each run builds a RawConstraintSet from the cloned container object of the scope. If start or
 * end is still null, the set seeds both. Once both hold values, later runs only send new sets on
 * the channel.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet

import kotlinx.coroutines.channels.Channel

class ErrorTipPageConstraintLayout1Action(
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
            // trySend never suspends, and its result is ignored, so a set the channel refuses is
            // dropped.
            channel.trySend(constraintSet)
        } else {
            start.value = constraintSet
            end.value = start.value
        }
    }
}
