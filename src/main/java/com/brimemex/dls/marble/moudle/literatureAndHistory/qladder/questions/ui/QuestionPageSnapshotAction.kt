/*
 * Side-effect callback that turns the scope's current constraints into a RawConstraintSet and
 * routes it. The first snapshot seeds the start and end states, and every later one is offered to
 * the channel.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

class QuestionPageSnapshotAction(private val scope: ConstraintLayoutScope, val start: MutableState<RawConstraintSet?>, val end: MutableState<RawConstraintSet?>, private val channel: Channel<RawConstraintSet>) : () -> Unit {
    override fun invoke() {
        val next = RawConstraintSet(scope.containerObject.clone())
        // The first snapshot seeds both states; later ones go to the channel.
        if (start.value == null || end.value == null) {
            start.value = next
            end.value = start.value
        } else {
            // Non-suspending send: a channel that cannot take the value drops it.
            channel.trySend(next)
        }
    }
}
