package com.brimemex.dls.marble.moudle.aiLadder.aiquestions

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.g2_2
import kotlinx.coroutines.channels.o_2

/**
 * 剧情弹窗：复制当前约束，首次记录为起止状态，之后发送到通道
 */
internal class ConstraintLayoutSceneLambda(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<g2_2?>,
    private val end: MutableState<g2_2?>,
    private val channel: o_2<g2_2>
) : () -> Unit {
    override fun invoke() {
        val constraintSet = g2_2(scope.V().clone())
        // If either state is still null, this is the first call: both are filled with the same
        // set, and every later call takes the else branch.
        if (start.value == null || end.value == null) {
            start.value = constraintSet
            end.value = start.value
        } else {
            channel.l(constraintSet)
        }
    }
}
