/*
 * Callback that logs a nextStep tracking event and, if the fill-color state holds a bitmap,
 * uploads that bitmap through the view model under the question detail's id.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.trackItem
import com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui.fillcolor.FillColorState
import com.brimemex.dls.marble.moudle.question.entity.QuestionDetail

private class NextStepAction(
  private val state: FillColorState,
  private val viewModel: FillColorQuestionViewModel,
  private val detail: QuestionDetail
) : () -> Unit {
  private fun runNextStep() {
    AnalysisApi.trackItem("", "nextStep")
    // When bitmap is null the event is still logged, but nothing is uploaded.
    state.bitmap?.let { viewModel.uploadBitmap(it, detail.id) }
  }

  override fun invoke() = runNextStep()
}
