package com.brimemex.dls.marble.moudle.download

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.g2_2
import kotlinx.coroutines.channels.o_2

class ConstraintLayoutTapAction(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<g2_2?>,
    private val end: MutableState<g2_2?>,
    private val channel: o_2<g2_2>
) : () -> Unit {
    // The first snapshot becomes both start and end; later snapshots go to the channel.
    override fun invoke() {
        val temp = g2_2(scope.V().clone())
        // Snapshots go to the channel only when both are set; if either is null, both are reset to
        // this one.
        if (start.value != null && end.value != null) {
            channel.l(temp)
        } else {
            start.value = temp
            // end holds the same object as start.
            end.value = start.value
        }
    }
}
