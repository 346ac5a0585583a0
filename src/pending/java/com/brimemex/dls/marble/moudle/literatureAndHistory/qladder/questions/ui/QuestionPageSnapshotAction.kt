package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.g2_2
import kotlinx.coroutines.channels.o_2

/**
 * The first call, or any call while either state is null, writes to both states; every other call
 * sends to the channel.
 */
class QuestionPageSnapshotAction(private val scope: ConstraintLayoutScope, val start: MutableState<g2_2?>, val end: MutableState<g2_2?>, private val channel: o_2<g2_2>) : () -> Unit {
    override fun invoke() {
        val next = g2_2(scope.V().clone())
        // The first snapshot seeds both states; later ones go to the channel.
        if (start.value == null || end.value == null) {
            start.value = next
            // end receives the same instance as start, so both begin equal.
            end.value = start.value
        } else {
            // Reached only when both states already hold a value.
            channel.l(next)
        }
    }
}
