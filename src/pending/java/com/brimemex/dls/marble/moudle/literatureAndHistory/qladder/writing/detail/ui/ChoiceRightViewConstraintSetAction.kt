package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.writing.detail.ui

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.g2_2
import kotlinx.coroutines.channels.Channel

/**
 * Each call snapshots the scope; the first seeds both states and later ones go to the channel.
 */
class ChoiceRightViewConstraintSetAction(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<g2_2?>,
    private val end: MutableState<g2_2?>,
    private val channel: Channel<g2_2>,
) : () -> Unit {
    override fun invoke() {
        val snapshot = g2_2(scope.V().clone())
        // The first snapshot seeds both states; later ones are sent to the channel.
        if (start.value == null || end.value == null) {
            start.value = snapshot
            // end takes the same snapshot as start; if either state is null again, the next call
            // reseeds instead of sending.
            end.value = start.value
        } else {
            channel.l(snapshot)
        }
    }
}
