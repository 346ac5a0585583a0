package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.writing.list

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.g2_2
import kotlinx.coroutines.channels.Channel

class ConstraintSetCaptureAction(
    private val scope:
        ConstraintLayoutScope,
    private val start:
        MutableState<g2_2?>,
    private val end:
        MutableState<g2_2?>,
    private val channel:
        Channel<g2_2>
) : () -> Unit {

    override fun invoke() {

        val measurerStates = g2_2(
            scope.V().clone()
        )

        // Until both are set, the first snapshot fills start and end with one instance. Every
        // later snapshot goes to the channel.
        if (start.value != null && end.value != null) {

            // trySend never suspends. If the channel refuses, this snapshot is dropped.
            channel.trySend(
                measurerStates
            )

        } else {

            start.value = measurerStates

            end.value = start.value
        }
    }
}
