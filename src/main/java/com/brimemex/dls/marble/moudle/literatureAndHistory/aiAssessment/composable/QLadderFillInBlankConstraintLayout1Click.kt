@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
package com.brimemex.dls.marble.moudle.literatureAndHistory.aiAssessment.composable

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

/**
 * Builds a RawConstraintSet from scope.containerObject.clone() when invoked, and either seeds start and end or passes the
 * RawConstraintSet to channel.trySend.
 */
class QLadderFillInBlankConstraintLayout1Click(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet>
) : () -> Unit {
    override fun invoke() {
        val snapshot = RawConstraintSet(
            scope.containerObject.clone()
        )
        // The first snapshot seeds both states; later ones go through the channel.
        if ((start.value != null) && (end.value != null)) {
            channel.trySend(snapshot)
        } else {
            start.value = snapshot
            // end gets the same instance as start. If only one of the two states was non-null,
            // both are overwritten here.
            end.value = start.value
        }
    }
}
