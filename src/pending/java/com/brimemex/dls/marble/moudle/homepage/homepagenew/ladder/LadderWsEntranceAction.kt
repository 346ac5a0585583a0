package com.brimemex.dls.marble.moudle.homepage.homepagenew.ladder

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.g2_2
import kotlinx.coroutines.channels.o_2

class LadderWsEntranceAction(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<g2_2?>,
    private val end: MutableState<g2_2?>,
    private val channel: o_2,
) : Function0<Unit> {
    override fun invoke() = applyConstraints()

    fun applyConstraints() {
        val set = g2_2(scope.V().clone())
        // The first set seeds both states; later sets are sent through the channel.
        if (start.value == null || end.value == null) {
            start.value = set
            // end is given the same object as start, not a separate set.
            end.value = start.value
        } else {
            // Reached only when both states already hold a set.
            channel.l(set)
        }
    }
}
