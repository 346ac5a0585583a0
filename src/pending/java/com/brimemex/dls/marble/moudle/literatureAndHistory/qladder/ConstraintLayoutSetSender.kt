package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.g2_2
import kotlinx.coroutines.channels.o_2

/**
 * The first snapshot of the layout's constraints seeds both states;
 * every later snapshot is sent to the channel.
 */
class ConstraintLayoutSetSender(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<g2_2?>,
    private val end: MutableState<g2_2?>,
    private val channel: o_2<g2_2>
) : () -> Unit {
    override fun invoke() {
        // Cloned so later changes in the scope don't alter a stored or sent snapshot.
        val source = g2_2(scope.V().clone())
        if (start.value == null || end.value == null) {
            start.value = source
            // Both states hold the same snapshot instance.
            end.value = start.value
        } else {
            // Only snapshots after the first reach the channel. The states keep the first.
            channel.l(source)
        }
    }
}
