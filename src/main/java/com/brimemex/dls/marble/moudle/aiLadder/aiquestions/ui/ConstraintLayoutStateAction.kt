/*
 * Snapshots the layout scope's container into a new RawConstraintSet on each call. The first
 * snapshot seeds both the start and end states, and later snapshots go to the channel for a
 * consumer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

/**
 * 克隆当前约束：起止状态未就绪时直接写入，否则发送到 channel。
 */
internal class ConstraintLayoutStateAction(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet?>,
) : () -> Unit {
    /**
     * Each call builds a fresh RawConstraintSet from scope.containerObject.clone().
     */
    override fun invoke() {
        val newConstraintSet = RawConstraintSet(scope.containerObject.clone())
        // 起始或结束状态为空时，直接写入起始和结束状态
        if (start.value == null || end.value == null) {
            start.value = newConstraintSet
            // End gets the same instance as start. After the first call both states are non-null,
            // so every later call goes to the channel until one of them is reset to null.
            end.value = start.value
        } else {      // 发送新约束到 channel
            channel.trySend(newConstraintSet)
        }
    }
}
