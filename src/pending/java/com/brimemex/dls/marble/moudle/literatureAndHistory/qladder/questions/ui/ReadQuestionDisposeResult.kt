/*
 * Calls viewModel.onDetach() when disposed, ending the onAttach() made by DisposableEffectFactory.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

class ReadQuestionDisposeResult(
    private val viewModel: ReadQuestionViewModel
) : androidx.compose.runtime.DisposableEffectResult {
    override fun dispose() {
        viewModel.onDetach()
    }
}
