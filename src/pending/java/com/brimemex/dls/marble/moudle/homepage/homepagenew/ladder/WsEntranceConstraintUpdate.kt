package com.brimemex.dls.marble.moudle.homepage.homepagenew.ladder

import androidx.compose.runtime.x2_2
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.g2_2

import kotlinx.coroutines.channels.o_2

/**
 * Routes constraint snapshots from scope. The first one fills both holders, and later ones go to
 * channel.
 */
class WsEntranceConstraintUpdate(
    private val scope: ConstraintLayoutScope,
    private val start: x2_2<g2_2?>,
    private val end: x2_2<g2_2?>,
    private val channel: o_2<g2_2>,
) : () -> Unit {
    override fun invoke() {
        applyConstraints()
    }

    private fun applyConstraints() {
        // Each call wraps a fresh clone of scope.V() rather than the live value.
        val newConstraints = g2_2(scope.V().clone())
        // Sending starts only once both holders are non-null. While either is null, both are
        // overwritten instead.
        if (start.value != null && end.value != null) {
            channel.l(newConstraints)
        } else {
            start.value = newConstraints
            // Both holders end up referring to the same snapshot instance.
            end.value = start.value
        }
    }
}
