package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.g2_2
import kotlinx.coroutines.channels.o_2

/**
 * Runs after every non-skipped content pass. Once start and end are both set, each new snapshot
 * goes to channel instead of replacing them.
 */
class FillQuestionLayoutCommit(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<g2_2?>,
    private val end: MutableState<g2_2?>,
    private val channel: o_2<g2_2>
) : Function0<Unit> {

    override fun invoke() {
        val ref = g2_2(scope.V().clone())
        // Both states must be non-null before anything is sent. Otherwise this snapshot seeds
        // start, and end then reads from start.
        if (start.value != null && end.value != null) {
            channel.l(ref)
        } else {
            // first layout pass: start and end share the same constraint set
            start.value = ref
            end.value = start.value
        }
    }
}
