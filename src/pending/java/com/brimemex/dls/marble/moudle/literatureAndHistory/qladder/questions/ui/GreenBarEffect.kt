package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.compose.runtime.IntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class GreenBarEffect(
    private val greenBarTtsState: IntState,
    private val questionViewModel: ReadQuestionViewModel,
    private val greenBarShow: MutableState<Boolean>,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Only acts when the state is not 1; it waits for TTS only when TTS is enabled.
        if (greenBarTtsState.intValue != 1) {
            // Launched separately so the one-second hide runs alongside the wait for TTS to
            // finish, not after it.
            scope.launch {
                HideGreenBarDelay(greenBarShow).invoke()
            }
            if (questionViewModel.isTtsEnabled()) {
                questionViewModel.awaitTtsFinish()
            }
        }
    }
}
