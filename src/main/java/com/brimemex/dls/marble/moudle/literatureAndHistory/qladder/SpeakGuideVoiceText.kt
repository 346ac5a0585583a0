/*
 * Extension that plays network TTS for the current guide and stores the returned manager in
 * ttsManagerState.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder

import androidx.compose.runtime.MutableState
import com.brimemex.dls.marble.common.extensions.handleLink2
import com.brimemex.dls.marble.compose.support.playTtsFromNetwork
import com.brimemex.dls.marble.moudle.dorbeLor.vm.DorbeLorViewModel
import app.question2.LearningPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Reads the guide's voice text aloud; when playback ends, opens the guide's link
 * and clears the guide shortly afterwards.
 */
suspend fun QLadderHomePageActivity.speakGuideVoiceText(
    ttsManagerState: MutableState<DorbeLorViewModel.TtsManager?>,
    guideInfoState: MutableState<LearningPoint?>,
    scope: CoroutineScope
) {
    // The voice is reset before every playback, overriding any earlier choice.
    ladderViewModel.voice = DorbeLorViewModel.defaultVoice()
    // A null guide or null voice text plays an empty string.
    ttsManagerState.value = ladderViewModel.playTtsFromNetwork(guideInfoState.value?.voiceText ?: "") {
        // The manager is cleared as soon as playback completes.
        ttsManagerState.value = null
        // Link handling and the delayed clear are posted to the UI thread.
        runOnUiThread {
            guideInfoState.value?.linkUrl?.handleLink2()
            scope.launch {
                // The guide is read again after 500 ms, so a guide set within that window is also
                // cleared.
                delay(500)
                guideInfoState.value = null
            }
        }
    }
}
