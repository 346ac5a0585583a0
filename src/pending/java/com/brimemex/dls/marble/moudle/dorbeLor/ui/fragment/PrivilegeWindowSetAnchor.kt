package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.g2_2
import kotlinx.coroutines.channels.o_2

internal class PrivilegeWindowSetAnchor(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<g2_2?>,
    private val end: MutableState<g2_2?>,
    private val channel: o_2<g2_2>
) : Function0<Unit> {
    override fun invoke() {
        val clone = scope.V().clone()
        val constraintSet = g2_2(clone)
        // Once both sets are known, further changes go through the channel
        if (start.value != null && end.value != null) {
            channel.l(constraintSet)
        } else {
            // The first set seeds both holders. Later calls see both non-null and send to the
            // channel instead.
            start.value = constraintSet
            // end gets the same instance as start, so both hold one set until the channel path
            // takes over.
            end.value = start.value
        }
    }
}
