package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

class ChooseQuestionConstraintLayout1(
        private val scope: ConstraintLayoutScope,
        private val start: MutableState<Any?>,
        private val end: MutableState<Any?>,
        private val channel: Channel<Any?>,
) {

    /**
     * The container is cloned, so later edits to the scope do not reach a stored or sent snapshot.
     */
    operator fun invoke() {
        // The first snapshot seeds both states, later ones go through the channel
        val g2 = RawConstraintSet(this.scope.containerObject.clone())
        if (start.value == null || end.value == null) {
            start.value = g2
            end.value = start.value
        } else {
            // trySend never suspends; a rejected snapshot is not delivered.
            channel.trySend(g2)
        }
    }
}
