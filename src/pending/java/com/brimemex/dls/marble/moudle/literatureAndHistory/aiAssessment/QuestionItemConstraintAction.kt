package com.brimemex.dls.marble.moudle.literatureAndHistory.aiAssessment

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.g2_2
import kotlinx.coroutines.channels.o_2

class QuestionItemConstraintAction(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<g2_2?>,
    private val end: MutableState<g2_2?>,
    private val channel: o_2<g2_2>
) : () -> Unit {
    /**
     * While either state is null, the new value seeds both. Once both are set, later values go to
     * the channel instead.
     */
    override fun invoke() {
        val g2 = g2_2(scope.V().clone())
        if (start.value == null || end.value == null) {
            start.value = g2
            // End receives the same instance as start, not a separate copy.
            end.value = start.value
        } else {
            channel.l(g2)
        }
    }
}
