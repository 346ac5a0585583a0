/*
 * Wraps a clone of the scope's container object in a RawConstraintSet on each call. While either
 * state is null, the new set goes into both; once both hold a set, each new one is sent to the
 * channel instead.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

class ApplyConstraintSetAction(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<ConstraintSet?>,
    private val end: MutableState<ConstraintSet?>,
    private val channel: Channel<ConstraintSet>
) : () -> Unit {

    override fun invoke() {
        val newConstraintSet = RawConstraintSet(scope.containerObject.clone())
        // The first set seeds both states; later sets are queued for the transition
        if (start.value != null && end.value != null) {
            // trySend never suspends and its result is ignored, so a set the channel cannot accept
            // is dropped.
            channel.trySend(newConstraintSet)
        } else {
            start.value = newConstraintSet
            // Both states now point to the same set object.
            end.value = start.value
        }
    }
}
