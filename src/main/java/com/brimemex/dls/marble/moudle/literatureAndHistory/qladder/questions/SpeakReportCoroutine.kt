/*
 * Suspending helper that resets the view model's voice to the default. It then plays the report's
 * analysis text through playTtsFromNetwork and stores the returned TtsManager in the shared state.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions

import androidx.compose.runtime.MutableState
import app.question2.ExamReport
import com.brimemex.dls.marble.compose.support.playTtsFromNetwork
import com.brimemex.dls.marble.moudle.dorbeLor.vm.DorbeLorViewModel

internal suspend fun SpeakReportCoroutine(ttsViewModel: DorbeLorViewModel,
                                          ttsManagerState: MutableState<DorbeLorViewModel.TtsManager?>,
                                          reportState: MutableState<ExamReport?>) {
    ttsViewModel.voice = DorbeLorViewModel.defaultVoice()
    // A missing report or analysis falls back to an empty string. ClearValueAction is passed along
    // so the state can be nulled again.
    ttsManagerState.value = playTtsFromNetwork(ttsViewModel, reportState.value?.reportAnalysis ?: "", ClearValueAction(ttsManagerState))
}
