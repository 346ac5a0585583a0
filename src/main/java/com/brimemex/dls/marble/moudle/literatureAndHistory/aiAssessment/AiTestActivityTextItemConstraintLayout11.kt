/*
 * Snapshots the scope's container object as a RawConstraintSet on each call. If either state is
 * still null, the snapshot is stored in both start and end. Once both are set, each later snapshot
 * is sent with trySend, which never suspends and returns a failed result when the channel cannot
 * accept it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
package com.brimemex.dls.marble.moudle.literatureAndHistory.aiAssessment

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

class AiTestActivityTextItemConstraintLayout11(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<Any?>,
    private val end: MutableState<Any?>,
    private val channel: Channel<Any?>,
    ): () -> Unit {
    override fun invoke() {
        val set =
            RawConstraintSet(
                scope.containerObject.clone()
            )
        if (start.value != null && end.value != null) {
            channel.trySend(set)
        } else {
            start.value = set
            end.value = start.value
            // The first snapshot initializes both states.
        }
    }
}
