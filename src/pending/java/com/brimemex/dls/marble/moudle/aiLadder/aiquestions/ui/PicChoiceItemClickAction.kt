package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.g2_2
import kotlinx.coroutines.channels.o_2

internal class PicChoiceItemClickAction(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<g2_2?>,
    private val end: MutableState<g2_2?>,
    private val channel: o_2<g2_2>
) : Function0<Unit> {
    /**
     * A click with either state null stores the snapshot in both states. Once both are set, later
     * snapshots go to the channel instead.
     */
    override fun invoke() {
        // Snapshot of the scope's current constraints.
        val newConstraints =
            g2_2(scope.V().clone())
        if (start.value != null && end.value != null) {
            channel.l(newConstraints)
        } else {
            start.value = newConstraints
            // end is given the same instance that start now holds.
            end.value = start.value
        }
    }
}
