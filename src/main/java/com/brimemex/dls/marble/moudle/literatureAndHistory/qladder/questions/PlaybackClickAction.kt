/*
 * Click handler that toggles spoken playback of a report's analysis text. Each click is logged to
 * analytics. When no TtsManager is held, it launches SpeakReportCoroutine in the given scope,
 * which stores the new manager. Otherwise it releases the current one.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions

import androidx.compose.runtime.MutableState
import app.question2.ExamReport
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.trackItem
import com.brimemex.dls.marble.moudle.dorbeLor.vm.DorbeLorViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class PlaybackClickAction(
    private val ttsManagerState: MutableState<DorbeLorViewModel.TtsManager?>,
    private val scope: CoroutineScope,
    private val ttsViewModel: DorbeLorViewModel,
    private val reportState: MutableState<ExamReport?>
) : () -> Unit {
    override fun invoke() {
        AnalysisApi.trackItem("", "voicePlayback")
        // The null check is the toggle. ClearValueAction, handed to playTtsFromNetwork, is what
        // sets the state back to null.
        if (ttsManagerState.value == null) {
            scope.launch {
                SpeakReportCoroutine(ttsViewModel, ttsManagerState, reportState)
            }
        } else {
            ttsManagerState.value?.release()
        }
    }
}
