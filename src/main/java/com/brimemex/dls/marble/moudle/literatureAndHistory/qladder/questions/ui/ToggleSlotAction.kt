/*
 * Side-effect action that copies the scope's current constraints into a RawConstraintSet. While
 * either slot is empty it stores the copy in both start and end, and once both are set it offers
 * the copy to channel instead.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.RawConstraintSet

import kotlinx.coroutines.channels.SendChannel

class ToggleSlotAction(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<ConstraintSet?>,
    private val end: MutableState<ConstraintSet?>,
    private val channel: SendChannel<ConstraintSet>
) : Function0<Unit> {
    override fun invoke() {
        performToggle()
    }

    private fun performToggle() {
        val newState = RawConstraintSet(scope.containerObject.clone())
        if (start.value == null || end.value == null) {
            start.value = newState
            end.value = start.value
        } else {
            // trySend does not suspend; a snapshot the channel cannot take at once is not retried.
            channel.trySend(newState)
        }
    }
}
