package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.i2_2
import kotlinx.coroutines.channels.o_2

/**
 * 克隆当前约束：起止状态未就绪时直接写入，否则发送到 channel。
 */
internal class ConstraintLayoutStateAction(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<i2_2?>,
    private val end: MutableState<i2_2?>,
    private val channel: o_2<i2_2?>,
) : () -> Unit {
    /**
     * Each call builds a fresh i2_2 from scope.V().clone().
     */
    override fun invoke() {
        val newConstraintSet = i2_2(scope.V().clone())
        // 起始或结束状态为空时，直接写入起始和结束状态
        if (start.value == null || end.value == null) {
            start.value = newConstraintSet
            // end reads start back, so both hold the same instance and are non-null, and later
            // calls take the channel branch.
            end.value = start.value
        } else {      // 发送新约束到 channel
            channel.l(newConstraintSet)
        }
    }
}
