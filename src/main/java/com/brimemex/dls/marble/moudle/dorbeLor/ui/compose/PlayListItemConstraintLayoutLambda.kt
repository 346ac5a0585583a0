/*
 * Each call wraps a clone of scope.containerObject in a new RawConstraintSet. The first call gives
 * start and end that same instance. Later calls pass their copy to channel.trySend, which does not
 * suspend, and its result is ignored.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
package com.brimemex.dls.marble.moudle.dorbeLor.ui.compose

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

/**
 * PlayListItem 约束布局的副作用 lambda
 *
 * 复制当前约束集：start/end 尚未设置时写入两者，否则发送到 channel。
 *
 * @param scope ConstraintLayoutScope 实例
 * @param start 起始约束集状态
 * @param end 结束约束集状态
 * @param channel 约束集通道
 */
class PlayListItemConstraintLayoutLambda(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet>
) : Function0<Unit> {
    override fun invoke() {
        val newConstraintSet = RawConstraintSet(scope.containerObject.clone())
        if (start.value != null && end.value != null) {
            channel.trySend(newConstraintSet)
        } else {
            start.value = newConstraintSet
            // end is given the very object just stored in start, not a second copy; if only one of
            // the two was null, both are overwritten.
            end.value = start.value
        }
    }
}
