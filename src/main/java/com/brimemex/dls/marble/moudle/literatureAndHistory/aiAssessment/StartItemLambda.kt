@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
package com.brimemex.dls.marble.moudle.literatureAndHistory.aiAssessment

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

/**
 * Helper-change callback of the ConstraintLayout in AiTestActivity.StartItem.
 *
 * Each call builds a constraint set from a clone of the scope's container. The first one is stored
 * in both [start] and [end]; once both hold a value, later ones are sent to [channel].
 */
class StartItemLambda(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet?>,
) : Function0<Unit> {

    override fun invoke() {
        val constraintSet = RawConstraintSet(scope.containerObject.clone())
        // If either state is still empty, both are seeded with the same set, so start and end
        // begin identical.
        if ((start.value == null || end.value == null)) {
            start.value = constraintSet
            end.value = start.value
        } else {
            // Once both are seeded, later sets go to channel and start and end are left unchanged.
            channel.trySend(constraintSet)
        }
    }
}
