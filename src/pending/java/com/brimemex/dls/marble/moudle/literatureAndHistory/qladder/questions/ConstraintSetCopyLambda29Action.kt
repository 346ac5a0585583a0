package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.g2_2
import kotlinx.coroutines.channels.o_2

/**
 * Same logic as ConstraintSetCopyAction. Keep both in step when changing either.
 */
class ConstraintSetCopyLambda29Action(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<g2_2?>,
    private val end: MutableState<g2_2?>,
    private val channel: o_2<g2_2>
) :
    () -> Unit {
    override fun invoke() {
        val myConstraintSet = g2_2(scope.V().clone())
        // Until both states hold a set, calls store the new set rather than send it.
        if (start.value != null && end.value != null) {
            channel.l(myConstraintSet)
        } else {
            start.value = myConstraintSet
            end.value = start.value
        }
    }
}
