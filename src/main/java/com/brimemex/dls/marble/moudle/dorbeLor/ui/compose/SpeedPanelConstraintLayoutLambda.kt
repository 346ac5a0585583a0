/*
 * Same flow as the playlist version with the test inverted. Each call clones scope.containerObject
 * into a new RawConstraintSet, seeds start and end while either is null, and afterwards hands each
 * copy to the non-suspending channel.trySend.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
package com.brimemex.dls.marble.moudle.dorbeLor.ui.compose

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

/**
 * SpeedPanel 约束布局的副作用 lambda
 *
 * 复制当前约束集：start/end 尚未设置时写入两者，否则发送到 channel。
 *
 * @param scope ConstraintLayoutScope 实例
 * @param start 起始约束集状态
 * @param end 结束约束集状态
 * @param channel 约束集通道
 */
class SpeedPanelConstraintLayoutLambda(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet>
) : Function0<Unit> {
    override fun invoke() {
        val newSolver = RawConstraintSet(scope.containerObject.clone())
        // The || means a single null is enough to reseed both states, and end then shares start's
        // instance instead of getting its own copy.
        if (start.value == null || end.value == null) {
            start.value = newSolver
            end.value = start.value
        } else {
            channel.trySend(newSolver)
        }
    }
}
