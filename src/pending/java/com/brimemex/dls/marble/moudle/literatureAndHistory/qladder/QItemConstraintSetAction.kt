package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.g2_2
import kotlinx.coroutines.channels.Channel

/**
 * Each call builds a fresh g2_2; the first result fills both states and every later one is sent to
 * channel.
 */
class QItemConstraintSetAction(private val scope: ConstraintLayoutScope, private val start: MutableState<g2_2?>, private val end: MutableState<g2_2?>, private val channel: Channel<g2_2>) : () -> Unit {
    override fun invoke() {
        scope.apply {
            g2_2(V().clone()).also {
                // trySend never suspends; if the channel cannot take the value right now it is
                // dropped.
                if (start.value != null && end.value != null) {
                    channel.trySend(it)
                } else {
                    start.value = it
                    // Reads start back, so both states hold the same instance.
                    end.value = start.value
                }
            }
        }
    }
}
