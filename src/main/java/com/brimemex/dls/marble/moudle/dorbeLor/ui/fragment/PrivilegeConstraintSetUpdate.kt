/*
 * Builds a constraint set from the scope's current container on each call and hands it on, either
 * as a first value for the shared start and end states or as a later value sent through the
 * channel. The first call fills both states with the same set. Every later call, while both states
 * are non-null, only sends. The file-level suppression is what allows reading containerObject from
 * the scope.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.SendChannel

/**
 * 业务逻辑处理器：用于处理约束布局的更新操作。
 *
 * 该类的核心目的是在每次布局重组后，将更新后的约束集通过协程通道
 * 发送给动画协程，从而触发界面动画。
 *
 * 若起始与结束状态尚未就绪，则先将新布局对象同时赋值给起始点和终点状态。
 *
 * @property $this$PrivilegeWindow 约束布局作用域，提供 `containerObject` 用于生成约束集。
 * @property start 动画起始状态的 `State` 对象，存储用于动画的初始约束集。
 * @property end 动画结束状态的 `State` 对象，存储用于动画的结束约束集。
 * @property channel 动画协程的发送通道，用于将新布局发送给动画处理逻辑。
 */
internal class PrivilegeConstraintSetUpdate(
        private val `$this$PrivilegeWindow`: ConstraintLayoutScope,
        private val start: MutableState<RawConstraintSet?>,
        private val end: MutableState<RawConstraintSet?>,
        private val channel: SendChannel<RawConstraintSet>
) : () -> Unit {

    override fun invoke() {
        updateConstraintSet();
    }

    /**
     * 更新约束布局集。
     *
     * 该方法在每次重组后被调用，用于将新的布局配置发送给动画协程。
     *
     * 处理方式：若起始和结束状态都已存在，则将新布局发送到动画通道；
     * 否则将新布局对象同时赋值给起始和结束状态。
     */
    fun updateConstraintSet() {
        // A fresh set is built from the scope's container on every call, whichever branch follows.
        RawConstraintSet(`$this$PrivilegeWindow`.containerObject.clone()).let {
            if (start.value != null && end.value != null) {
                // trySend does not suspend, and its result is ignored, so a set the channel cannot
                // accept at that moment is not retried.
                channel.trySend(it)
            } else {
                start.value = it
                // Reading start back makes end hold the same instance; if only one state was null,
                // both are overwritten.
                end.value = start.value
            }
        }
    }
}
