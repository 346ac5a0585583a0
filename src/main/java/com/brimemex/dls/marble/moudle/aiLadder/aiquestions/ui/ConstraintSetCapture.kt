/*
 * Snapshots the layout scope's container object as a new raw constraint set each time it runs.
 * While either state is empty, the snapshot seeds both the start and end states with the same set;
 * once both hold a value, later snapshots are offered to the channel instead.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

class ConstraintSetCapture(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet>
) : () -> Unit {
    override fun invoke() {
        val cloned = RawConstraintSet(scope.containerObject.clone())
        val s = start.value
        val e = end.value
        if (s != null && e != null) {
            channel.trySend(cloned)
            return
        }
        start.value = cloned
        end.value = start.value
    }
}
