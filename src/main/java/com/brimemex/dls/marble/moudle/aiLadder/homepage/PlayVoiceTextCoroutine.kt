/*
 * Starts network TTS for the current point guide's voice text using the activity's DorbeLor view
 * model and stores the returned TtsManager in ttsManagerState.
 */
package com.brimemex.dls.marble.moudle.aiLadder.homepage

import androidx.compose.runtime.MutableState
import ai.model.AIPointGuide
import com.brimemex.dls.marble.compose.support.playTtsFromNetwork
import com.brimemex.dls.marble.moudle.dorbeLor.vm.DorbeLorViewModel
import kotlinx.coroutines.CoroutineScope

suspend fun playVoiceTextCoroutine(
    activity: AILadderHomePageActivity,
    ttsManagerState: MutableState<DorbeLorViewModel.TtsManager?>,
    pointGuideState: MutableState<AIPointGuide?>,
    scope: CoroutineScope
) {
    // The voice is reset to the default before each playback, overriding any earlier choice on the
    // shared view model.
    activity.dorbeLorViewModel.voice = DorbeLorViewModel.defaultVoice()
    ttsManagerState.value = playTtsFromNetwork(
        activity.dorbeLorViewModel,
        text = pointGuideState.value?.voiceText ?: "",
        callback = ClearTtsStateAction(ttsManagerState, activity, scope, pointGuideState)
    )
}
