package com.brimemex.dls.marble.moudle.homepage.homepagenew.ladder

import androidx.compose.runtime.x2_2
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.g2_2
import kotlinx.coroutines.channels.o_2

// Sends the new constraint set once both start and end are known, otherwise seeds them
class LadderCardConstraintLayout1 constructor(
    private val scope: ConstraintLayoutScope,
    private val start: x2_2<g2_2?>,
    private val end: x2_2<g2_2?>,
    private val channel: o_2<g2_2>,
) : Function0<Unit> {

    /**
     * The first call only seeds: start and end get the same set and nothing is sent. A later call
     * that finds both non-null sends a fresh set instead.
     */
    override fun invoke(): Unit {
        val constraintSet = g2_2(scope.V().clone())
        if (start.value != null && end.value != null) {
            channel.l(constraintSet)
        } else {
            start.value = constraintSet
            end.value = start.value
        }
    }
}
