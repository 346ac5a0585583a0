package com.brimemex.dls.marble.moudle.aiTeacher

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.g2_2
import kotlinx.coroutines.channels.Channel

class ConstraintSnapshotAction(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<g2_2?>,
    private val end: MutableState<g2_2?>,
    private val channel: Channel<g2_2>
) : Function0<Unit> {

    /**
     * The first call, while either state is null, stores the same snapshot in both and sends
     * nothing. Later calls only offer it to the channel without suspending.
     */
    override fun invoke() {
        val clonedSet = scope.V().clone()
        val snapshot = g2_2(clonedSet)
        if (start.value == null || end.value == null) {
            start.value = snapshot
            end.value = start.value
            return
        }
        channel.trySend(snapshot)
    }
}
