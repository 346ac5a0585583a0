/*
 * Handles clicks for a two-step popup. Each click logs one analytics event and then either
 * advances stepState or writes closeState. Both states come from the caller, so their values
 * decide what the next click does.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import androidx.compose.runtime.MutableIntState
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.trackItem

/**
 * 业务逻辑处理器：用于处理特权窗口中步骤按钮的点击事件。
 * 负责根据当前步骤状态更新步骤状态或关闭状态，并通过分析接口追踪相应的用户操作。
 *
 * @property stepState 当前步骤状态，控制显示第一步或第二步内容。
 * @property closeState 控制特权窗口显示状态，用于在完成流程时关闭窗口。
 */
class PrivilegeStepClickAction(
    private val stepState: MutableIntState,
    private val closeState: MutableIntState
) : () -> Unit {

    override fun invoke() {
        handleStepClick()
    }

    /**
     * 处理特权窗口步骤点击事件。
     * 根据当前步骤状态执行相应操作：
     * - 第一步：追踪"下一步"按钮点击事件并切换到第二步
     * - 第二步：追踪"确认"按钮点击事件并关闭窗口
     */
    fun handleStepClick() {
        // Only 0 counts as the first step; 1 or any other value takes the confirm branch.
        when (stepState.intValue) {
            0 -> {
                AnalysisApi.trackItem("starttimePopup", "nextStep")
                stepState.intValue = 1
            }
            else -> {
                AnalysisApi.trackItem("endtimePopup", "confirm")
                // stepState is left as it was, so a further click would log confirm again and
                // write 0 once more.
                closeState.intValue = 0
            }
        }
    }
}
