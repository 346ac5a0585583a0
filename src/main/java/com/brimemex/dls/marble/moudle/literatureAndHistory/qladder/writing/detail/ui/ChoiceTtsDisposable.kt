/*
 * Cleanup result for a Compose DisposableEffect: when the effect leaves composition, it releases
 * the current TTS manager and detaches the lifecycle observer.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.writing.detail.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import com.brimemex.dls.marble.moudle.dorbeLor.vm.DorbeLorViewModel
import kotlin.jvm.internal.Ref

class ChoiceTtsDisposable(
    private val ttsManagerRef: Ref.ObjectRef<MutableState<DorbeLorViewModel.TtsManager?>>,
    private val lifecycleOwner: LifecycleOwner,
    private val observer: ChoiceTtsLifecycleObserver,
) : DisposableEffectResult {
    override fun dispose() {
        // The manager is read through the shared ref only at dispose time, so the latest one is
        // released, and a null one is skipped.
        ttsManagerRef.element.value?.release()
        lifecycleOwner.lifecycle.removeObserver(observer)
    }
}
