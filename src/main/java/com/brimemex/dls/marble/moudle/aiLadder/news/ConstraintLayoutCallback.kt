/*
 * Turns the ConstraintLayout scope's current container into a RawConstraintSet on every invoke.
 * The first time, it seeds the start and end states; after that, it offers each new snapshot to
 * the channel.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
package com.brimemex.dls.marble.moudle.aiLadder.news

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

class ConstraintLayoutCallback(private val scope: ConstraintLayoutScope, private val start: MutableState<RawConstraintSet?>, private val end: MutableState<RawConstraintSet?>, private val channel: Channel<RawConstraintSet>) : Function0<Unit> {

    override fun invoke() {
        val snapshot = RawConstraintSet(scope.containerObject.clone())
        // Once both states hold a snapshot, later snapshots are delivered through the channel
        if (start.value != null && end.value != null) {
            channel.trySend(snapshot)
        } else {
            start.value = snapshot
            // Both states receive the same instance, so the next invoke finds both non-null. If
            // only one of them was null, both are overwritten.
            end.value = start.value
        }
    }
}
