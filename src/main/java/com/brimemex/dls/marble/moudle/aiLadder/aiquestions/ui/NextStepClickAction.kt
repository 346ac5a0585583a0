/*
 * Handles the next-step button. When canNext is true it logs the question's completeState and
 * aiType, then calls completeAction; when it is false the click is ignored.
 */
package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui

import com.brimemex.dls.marble.moudle.aiLadder.aiquestions.QLadderAITestViewModel

/**
 * 下一步按钮点击处理逻辑
 * 埋点上报完成状态和类型后执行完成操作
 */
class NextStepClickAction(
    private val canNext: Boolean,
    private val viewModel: QLadderAITestViewModel,
    private val question: AIChoiceUIData
) {
    fun onNextStepClick() {
        if (canNext) {
            // The trailing strings alternate names and values, first state and then type.
            viewModel.trackClick(
                "nextStep",
                true,
                "state", "${question.completeState}",
                "type", "${question.aiType}"
            )
            viewModel.completeAction()
        }
    }
}
