/*
 * Ties text-to-speech for a choice step to the host lifecycle. On stop it clears the manager's
 * callbacks and stops speech in a coroutine. On resume it replays speech only if the busy flag was
 * left true.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.writing.detail.ui

import androidx.compose.runtime.MutableState
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.writing.detail.WritingStep
import com.brimemex.dls.marble.moudle.dorbeLor.vm.DorbeLorViewModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ChoiceTtsLifecycleObserver(
    private val ttsManagerRef: Ref.ObjectRef<MutableState<DorbeLorViewModel.TtsManager?>>,
    private val scope: CoroutineScope,
    private val choiceStep: WritingStep.ChoiceStep,
) : DefaultLifecycleObserver {
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // Only an exact true triggers a replay, so false or null does nothing. The flag is cleared
        // before playTts, so a later resume replays again only if it is set to true again.
        if (choiceStep.ttsBusyState.value == true) {
            choiceStep.ttsBusyState.value = false
            choiceStep.playTts()
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        // The callbacks are detached before stopping, so the manager keeps no stop or finish
        // handler from this screen.
        ttsManagerRef.element.value?.stopCallback = null
        ttsManagerRef.element.value?.finishCallback = null
        // stopTts suspends, so it runs in the given scope, and onStop returns without waiting for
        // it.
        scope.launch {
            choiceStep.stopTts(false)
        }
    }
}
