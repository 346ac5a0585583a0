package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.i2_2
import kotlinx.coroutines.channels.Channel

/**
 * Keeps snapshots of the scope's constraint set, and each call takes a fresh clone.
 */
class ConstraintSetCapture(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<i2_2?>,
    private val end: MutableState<i2_2?>,
    private val channel: Channel<i2_2>
) : () -> Unit {
    override fun invoke() {
        val cloned = i2_2(scope.V().clone())
        val s = start.value
        val e = end.value
        // Once both states hold a snapshot, new ones go to the channel. trySend never suspends and
        // drops the value if the channel is full or closed.
        if (s != null && e != null) {
            channel.trySend(cloned)
            return
        }
        // On the first capture both states hold the same snapshot instance.
        start.value = cloned
        end.value = start.value
    }
}
