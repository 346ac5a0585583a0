package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.g2_2
import kotlinx.coroutines.channels.o_2

/**
 * Each call takes a snapshot. Seeding happens only while either state is still null.
 */
class ConstraintSnapshotAction(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<g2_2?>,
    private val end: MutableState<g2_2?>,
    private val channel: o_2<g2_2>,
) : Function0<Unit> {
    override fun invoke() {
        val snapshot = g2_2(scope.V().clone())
        // The first snapshot seeds both states; later ones are sent through the channel.
        if (start.value == null || end.value == null) {
            start.value = snapshot
            // After seeding, both states hold the same snapshot instance.
            end.value = start.value
        } else {
            channel.l(snapshot)
        }
    }
}
