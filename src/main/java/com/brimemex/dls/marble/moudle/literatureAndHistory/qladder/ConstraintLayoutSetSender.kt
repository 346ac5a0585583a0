/*
 * Each invocation wraps the layout scope's current container object in a RawConstraintSet. The
 * file-level suppressions let this code use members of the library that are not normally visible
 * to it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

/**
 * The first snapshot of the layout's constraints seeds both states;
 * every later snapshot is sent to the channel.
 */
class ConstraintLayoutSetSender(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet>
) : () -> Unit {
    override fun invoke() {
        // A clone of the container is wrapped on every call, whichever branch then handles it.
        val source = RawConstraintSet(scope.containerObject.clone())
        // If either state is null, both are reseeded, so a null end alone also resets start.
        if (start.value == null || end.value == null) {
            start.value = source
            // start and end end up holding the same instance.
            end.value = start.value
        } else {
            // trySend does not suspend; a full or closed channel drops this snapshot and the
            // result is ignored.
            channel.trySend(source)
        }
    }
}
