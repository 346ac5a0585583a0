/*
 * Starts the question TTS when the step index read from the state is 0 and stops it when the index
 * is 1, each only if TTS is enabled; any other index does nothing.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.compose.runtime.IntState

class ShowStateEffect(private val questionViewModel: ReadQuestionViewModel, private val showStateValue: IntState) {
    suspend operator fun invoke() {
        when (showStateValue.readStepIndexValue()) {
            0 -> {
                if (questionViewModel.isTtsEnabled()) {
                    questionViewModel.playQuestionTts()
                }
            }
            1 -> {
                if (questionViewModel.isTtsEnabled()) {
                    questionViewModel.stopQuestionTts()
                }
            }
        }
    }
}
