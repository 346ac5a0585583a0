/*
 * Snapshots the scope's current constraints after composition. The first snapshot fills both the
 * start and end states; each later one is sent through the channel.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
package com.brimemex.dls.marble.moudle.aiLadder.aiquestions

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

/**
 * 剧情弹窗：复制当前约束，首次记录为起止状态，之后发送到通道
 */
internal class ConstraintLayoutSceneLambda(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet>
) : () -> Unit {
    override fun invoke() {
        // Works on a copy, so the next scope.reset and rebuild cannot alter a snapshot already
        // stored or sent.
        val constraintSet = RawConstraintSet(scope.containerObject.clone())
        // Example: on the first call both states are null, so start and end end up holding the
        // same snapshot. From then on, every call goes to the else branch.
        if (start.value == null || end.value == null) {
            start.value = constraintSet
            end.value = start.value
        } else {
            // trySend never suspends and its result is not checked, so a snapshot the channel
            // cannot accept right away is dropped.
            channel.trySend(constraintSet)
        }
    }
}
