package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.g2_2
import kotlinx.coroutines.channels.o_2

class ConstraintSetCopyAction(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<g2_2?>,
    private val end: MutableState<g2_2?>,
    private val channel: o_2<g2_2>
) :
    () -> Unit {
    override fun invoke() {
        val myConstraintSet = g2_2(scope.V().clone())
        // The first call stores one set in both states. Once both are non-null, later calls send
        // the new set to the channel instead.
        if (start.value != null && end.value != null) {
            channel.l(myConstraintSet)
        } else {
            start.value = myConstraintSet
            end.value = start.value
        }
    }
}
