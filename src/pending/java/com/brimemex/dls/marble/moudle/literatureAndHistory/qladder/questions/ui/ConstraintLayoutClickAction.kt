package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.g2_2

import kotlinx.coroutines.channels.o_2

/**
 * Used as the post-composition effect, despite its name. It wraps the scope's current constraints
 * and routes them to the states or the channel.
 */
class ConstraintLayoutClickAction(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<g2_2?>,
    private val end: MutableState<g2_2?>,
    private val channel: o_2<g2_2>
) : () -> Unit {
    override fun invoke() {
        val constraintSet = g2_2(scope.V().clone())
        // The first set fills both states; later ones are sent through the channel
        if (start.value != null && end.value != null) {
            channel.l(constraintSet)
        } else {
            start.value = constraintSet
            // After the first call, both states hold the same object, so the start and end
            // constraints are equal.
            end.value = start.value
        }
    }
}
