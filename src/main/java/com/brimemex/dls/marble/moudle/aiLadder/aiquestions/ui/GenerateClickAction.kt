/*
 * Handles a press of the generate button. Nothing happens unless canGenerate is true and the view
 * model's sensitive-word flag is off; otherwise it either starts a first generation or requests a
 * new result, logging which one.
 */
package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui

import com.brimemex.dls.marble.moudle.aiLadder.aiquestions.QLadderAITestViewModel

/**
 * 生成按钮点击处理逻辑
 * 根据状态区分"生成"和"重新生成"操作
 */
class GenerateClickAction(
    private val canGenerate: Boolean,
    private val viewModel: QLadderAITestViewModel,
    private val question: AIChoiceUIData
) {
    fun onGenerateClick() {
        if (canGenerate && !viewModel.sensitiveWordState.value) {
            // States 0 and 3 count as a first generation: a copy of the question marked state 1 is
            // published before onContinueClick runs. Every other state is logged and handled as a
            // regenerate.
            if (question.completeState == 0 || question.completeState == 3) {
                viewModel.trackClick("generate", true, "type", "${question.aiType}")
                viewModel.popupState.value = question.copy(completeState = 1)
                viewModel.onContinueClick()
            } else {
                viewModel.trackClick("regenerate", true, "type", "${question.aiType}")
                viewModel.onNextClick()
            }
        }
    }
}
