package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.g2_2
import kotlinx.coroutines.channels.o_2

/**
 * QuestionPageContent remembers an instance of this per scope and channel and runs it from
 * SideEffect.
 */
class QuestionPageLambdaSnapshotAction(private val scope: ConstraintLayoutScope, val start: MutableState<g2_2?>, val end: MutableState<g2_2?>, private val channel: o_2<g2_2>) : () -> Unit {
    override fun invoke() {
        val next = g2_2(scope.V().clone())
        // The first snapshot seeds both states; later ones go to the channel.
        if (start.value == null || end.value == null) {
            start.value = next
            end.value = start.value
        } else {
            // Later snapshots are queued on the channel and leave both states as they are.
            channel.l(next)
        }
    }
}
