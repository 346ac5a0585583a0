/*
 * Takes snapshots of a ConstraintLayoutScope's current constraints as RawConstraintSet objects and
 * routes each one either into a shared start/end pair of MutableStates or into a Channel. The
 * file-level Suppress lets it reach ConstraintLayout internals such as containerObject and
 * RawConstraintSet.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

/**
 * Each call builds a fresh RawConstraintSet; the first result fills both states and every later one is sent to
 * channel.
 */
class QItemConstraintSetAction(private val scope: ConstraintLayoutScope, private val start: MutableState<RawConstraintSet?>, private val end: MutableState<RawConstraintSet?>, private val channel: Channel<RawConstraintSet>) : () -> Unit {
    override fun invoke() {
        scope.apply {
            // containerObject is cloned, so each snapshot does not share the scope's live object.
            RawConstraintSet(containerObject.clone()).also {
                // Snapshots go to the channel only once both states are filled; trySend does not
                // suspend, so invoke stays a plain function.
                if (start.value != null && end.value != null) {
                    channel.trySend(it)
                } else {
                    start.value = it
                    // end reads the start value that was just written, so both states hold the
                    // same instance.
                    end.value = start.value
                }
            }
        }
    }
}
