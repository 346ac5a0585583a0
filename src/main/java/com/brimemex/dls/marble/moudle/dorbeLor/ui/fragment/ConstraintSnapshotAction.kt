/*
 * Captures a copy of a ConstraintLayout scope's current container constraints as a
 * RawConstraintSet whenever it is invoked. If either start or end is still null, the capture seeds
 * both states with the same snapshot. Once both are set, each later capture is offered to the
 * channel instead, and a full channel drops it silently. The file-level suppressions let the code
 * reach library-internal members such as containerObject.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

/**
 * 约束快照动作
 * 用于捕获约束布局的快照
 */
class ConstraintSnapshotAction(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet>
) : () -> Unit {
    override fun invoke() {
        takeSnapshot()
    }

    /**
     * 执行快照捕获操作
     */
    private fun takeSnapshot() {
        // 捕获当前约束集的快照
        val snapshot = RawConstraintSet(scope.containerObject.clone())

        // 根据现有状态决定如何存储快照
        if (start.value == null || end.value == null) {
            // 如果是初次捕获，则同时设置start和end为相同快照
            start.value = snapshot
            // End takes the value just written to start, so both states hold the very same
            // snapshot object until a later change.
            end.value = start.value
        } else {
            // 若已有快照，则通过通道发送新的快照
            channel.trySend(snapshot)
        }
    }
}
