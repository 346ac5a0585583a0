/*
 * Runs after each committed composition. It takes a fresh constraint set from the layout scope and
 * either stores it in both start and end or hands it to the channel. On the first run both states
 * are null, so they are seeded with one shared set. On later runs each new set goes to the
 * channel.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.RawConstraintSet
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.channels.Channel

class ErrorTipPageConstraintLayout1Action(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<ConstraintSet?>,
    private val end: MutableState<ConstraintSet?>,
    private val channel: Channel<ConstraintSet>
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        // Wraps the result of cloning the scope's container object, not the live object that the
        // next pass will refill.
        val value = RawConstraintSet(scope.containerObject.clone())
        if (start.value == null || end.value == null) {
            start.value = value
            // End is given the very set just put in start, so after the first run both states
            // point at one instance.
            end.value = start.value
        } else {
            // `trySend` does not suspend, so it can be called from this plain callback.
            channel.trySend(value)
        }
    }
}
