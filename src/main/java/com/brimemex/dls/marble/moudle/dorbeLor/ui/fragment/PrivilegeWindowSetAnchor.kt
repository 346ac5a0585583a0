/*
 * Wraps the ConstraintLayout scope's current container object, cloned, in a RawConstraintSet each
 * time it is invoked. The first call stores that set in both start and end; once both are
 * non-null, later calls offer each new set to the channel instead.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

internal class PrivilegeWindowSetAnchor(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet>
) : Function0<Unit> {
    override fun invoke() {
        val clone = scope.containerObject.clone()
        val constraintSet = RawConstraintSet(clone)
        // Once both sets are known, further changes go through the channel
        if (start.value != null && end.value != null) {
            // trySend never suspends; if the channel cannot take the element right now, this set
            // is dropped without an error.
            channel.trySend(constraintSet)
        } else {
            start.value = constraintSet
            // end reads start back, so after the first call both states hold the same set
            // instance.
            end.value = start.value
        }
    }
}
