/*
 * Takes a snapshot of the ConstraintLayoutScope's current constraints as a RawConstraintSet each
 * time it is invoked. On a call where either state is null, the snapshot seeds both start and end.
 * Otherwise the snapshot is offered to the channel.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
package com.brimemex.dls.marble.moudle.literatureAndHistory.aiAssessment

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

class QuestionItemConstraintAction(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet>
) : () -> Unit {
    override fun invoke() {
        val g2 = RawConstraintSet(scope.containerObject.clone())
        // Both states get the same set here, so after this call neither is null unless something
        // else clears them.
        if (start.value == null || end.value == null) {
            start.value = g2
            end.value = start.value
        } else {
            // trySend does not suspend; if the channel is full or closed, this snapshot is
            // dropped.
            channel.trySend(g2)
        }
    }
}
