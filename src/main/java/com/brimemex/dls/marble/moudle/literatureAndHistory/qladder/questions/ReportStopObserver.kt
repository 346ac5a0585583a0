/*
 * Lifecycle observer that, each time its owner stops, releases whatever TTS manager the shared
 * state holds at that moment; a null value makes the stop do nothing.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions

import androidx.compose.runtime.MutableState
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.brimemex.dls.marble.moudle.dorbeLor.vm.DorbeLorViewModel

class ReportStopObserver( val ttsManagerState:MutableState<DorbeLorViewModel.TtsManager?>) : DefaultLifecycleObserver {
    override fun onStop(owner: LifecycleOwner) {
        ttsManagerState.value?.release()
    }
}
