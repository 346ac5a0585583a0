/*
 * Captures the constraints built so far in a ConstraintLayoutScope as a RawConstraintSet, then
 * sends it either to shared state or to a channel that is read elsewhere.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.writing.detail.ui

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

class ChoiceRightViewConstraintSetAction(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet>,
) : () -> Unit {
    override fun invoke() {
        val snapshot = RawConstraintSet(scope.containerObject.clone())
        // The first snapshot seeds both states; later ones are sent to the channel.
        if (start.value == null || end.value == null) {
            start.value = snapshot
            // end gets the very same snapshot object as start, not a second clone.
            end.value = start.value
        } else {
            // trySend does not suspend; if the channel cannot take the set right now, the failure
            // result is ignored and this snapshot is dropped.
            channel.trySend(snapshot)
        }
    }
}
