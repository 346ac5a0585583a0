/*
 * Reads the TTS manager state through readFeedbackValue and passes the result to the view model's
 * updateNorLine each time it is invoked.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.compose.runtime.MutableState
import com.brimemex.dls.marble.moudle.dorbeLor.vm.DorbeLorViewModel

class TtsPlaybackEffect(
    private val questionViewModel: ReadQuestionViewModel,
    private val ttsManager: MutableState<DorbeLorViewModel.TtsManager?>,
) {
    suspend operator fun invoke() {
        questionViewModel.updateNorLine(ttsManager.readFeedbackValue())
    }
}
