/*
 * Captures the constraints that a ConstraintLayoutScope has collected and passes them on after
 * composition, either into two state holders or into a channel.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

// The first constraint set seeds both start and end; later ones are sent to the channel.
internal class ConstraintSetUpdateBlock(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<ConstraintSet?>,
    private val end: MutableState<ConstraintSet?>,
    private val channel: Channel<ConstraintSet>
) : () -> Unit {

    override fun invoke() {
        // The container is cloned so the set holds a copy rather than the scope's live object,
        // which is reset on the next composition pass.
        val constraints = RawConstraintSet(scope.containerObject.clone())
        if (start.value == null || end.value == null) {
            start.value = constraints
            end.value = start.value
        } else {
            // trySend does not suspend; if the channel cannot take the set, the set is dropped
            // rather than queued.
            channel.trySend(constraints)
        }
    }
}
