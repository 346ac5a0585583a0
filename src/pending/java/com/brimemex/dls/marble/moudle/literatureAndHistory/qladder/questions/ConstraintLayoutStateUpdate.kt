package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.g2_2
import kotlinx.coroutines.channels.o_2

internal class ConstraintLayoutStateUpdate(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<g2_2?>,
    private val end: MutableState<g2_2?>,
    private val channel: o_2<g2_2>,
) : () -> Unit {
    override fun invoke() {
        val constraintSet = g2_2(scope.V().clone())
        // The first snapshot seeds both states; later ones go through the channel.
        if(start.value!=null&&end.value!=null){
            // Once both states are set, they are not changed here; the snapshot only goes to the
            // channel.
            channel.l(constraintSet)
        }else{
            start.value = constraintSet
            // After seeding, both states hold the same instance.
            end.value = start.value
        }
    }
}
