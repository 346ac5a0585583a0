/*
 * Side-effect callback that snapshots the layout scope's constraints as a RawConstraintSet built
 * from its cloned container object. The snapshot seeds start and end until both are set; after
 * that, each snapshot is offered to the channel.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

class QuestionPageLambdaSnapshotAction(private val scope: ConstraintLayoutScope, val start: MutableState<RawConstraintSet?>, val end: MutableState<RawConstraintSet?>, private val channel: Channel<RawConstraintSet>) : () -> Unit {
    override fun invoke() {
        val next = RawConstraintSet(scope.containerObject.clone())
        // The first snapshot seeds both states; later ones go to the channel.
        if (start.value == null || end.value == null) {
            start.value = next
            end.value = start.value
        } else {
            // trySend never suspends; if the channel cannot accept the element, this snapshot is
            // lost.
            channel.trySend(next)
        }
    }
}
