package com.brimemex.dls.marble.moudle.literatureAndHistory.aiAssessment.composable

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.g2_2
import kotlinx.coroutines.channels.o_2

/**
 * Builds a g2_2 from scope.V().clone() when invoked, and either seeds start and end or passes the
 * g2_2 to channel.l.
 */
class QLadderLineQuestionConstraintLayout1Click(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<g2_2?>,
    private val end: MutableState<g2_2?>,
    private val channel: o_2
) : () -> Unit {
    override fun invoke() {
        val snapshot = g2_2(
            scope.V().clone()
        )
        // The first snapshot seeds both states; later ones go through the channel.
        if ((start.value != null) && (end.value != null)) {
            channel.l(snapshot)
        } else {
            start.value = snapshot
            // end gets the same instance as start. If only one of the two states was non-null,
            // both are overwritten here.
            end.value = start.value
        }
    }
}
