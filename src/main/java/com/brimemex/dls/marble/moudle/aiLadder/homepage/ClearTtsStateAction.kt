/*
 * Callback handed to playTtsFromNetwork by playVoiceTextCoroutine: it drops the stored TtsManager,
 * then posts OpenLinkRunnable to the activity's UI thread.
 */
package com.brimemex.dls.marble.moudle.aiLadder.homepage

import androidx.compose.runtime.MutableState
import ai.model.AIPointGuide
import com.brimemex.dls.marble.moudle.dorbeLor.vm.DorbeLorViewModel
import kotlinx.coroutines.CoroutineScope

class ClearTtsStateAction(
    private val ttsManagerState: MutableState<DorbeLorViewModel.TtsManager?>,
    private val activity: AILadderHomePageActivity,
    private val scope: CoroutineScope,
    private val pointGuideState: MutableState<AIPointGuide?>
) : Function0<Unit> {
    override fun invoke() {
        ttsManagerState.value = null
        // Link handling and the delayed guide reset go through runOnUiThread, so they run on the
        // main thread whatever thread invokes this callback.
        activity.runOnUiThread(OpenLinkRunnable(scope, pointGuideState))
    }
}
