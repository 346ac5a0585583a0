package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.g2_2
import kotlinx.coroutines.channels.Channel

internal class ConstraintSetSender(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<g2_2?>,
    private val end: MutableState<g2_2?>,
    private val channel: Channel<g2_2>,
) : () -> Unit {
    /**
     * A new snapshot is taken on every call.
     */
    override fun invoke() {
        val snapshot = g2_2(
            scope.V().clone(),
        )
        // The first snapshot fills both start and end with the same set; every later snapshot goes
        // to the channel instead.
        if (start.value == null || end.value == null) {
            start.value = snapshot
            end.value = start.value
        } else {
            channel.l(snapshot)
        }
    }
}
