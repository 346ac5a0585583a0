/*
 * Runs as a SideEffect after the layout content composes and takes a RawConstraintSet snapshot of
 * the scope's container object. The first snapshot seeds both start and end. Later snapshots go to
 * the channel.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

internal class ConstraintSetSender(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet>,
) : () -> Unit {
    override fun invoke() {
        val snapshot = RawConstraintSet(
            scope.containerObject.clone(),
        )
        // If either state is still null, both get the same snapshot.
        if (start.value == null || end.value == null) {
            start.value = snapshot
            end.value = start.value
        } else {
            // trySend does not suspend, so it can be called from this plain side effect.
            channel.trySend(snapshot)
        }
    }
}
