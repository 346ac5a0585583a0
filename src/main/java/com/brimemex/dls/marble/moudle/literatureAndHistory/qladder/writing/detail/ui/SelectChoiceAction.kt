/*
 * Click handler that acts only when the step has a next step: it stores this step's filled text as
 * the prepared answer, then switches the view model to the next step.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.writing.detail.ui

import com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.writing.detail.WritingStep.ChoiceStep
import com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.writing.detail.QLadderPicWritingDetailViewModel

class SelectChoiceAction(
    private val choiceUIStyle: ChoiceStep,
    private val viewModel: QLadderPicWritingDetailViewModel,
) : () -> Unit {
    override fun invoke() {
        if (choiceUIStyle.next != null) {
            viewModel.setAnswerPrepareText(choiceUIStyle.buildFilledText())
            viewModel.updateUiStyle(choiceUIStyle.next)
        }
    }
}
