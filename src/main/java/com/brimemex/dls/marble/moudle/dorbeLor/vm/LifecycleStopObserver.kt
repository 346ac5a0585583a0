/*
 * Lifecycle observer that stops the TTS session held in a shared reference when its owner stops,
 * if a session is present.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.vm

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.jvm.internal.Ref

internal class LifecycleStopObserver(
    private val ref: Ref.ObjectRef<TtsViewModel.TtsSession>
) : DefaultLifecycleObserver {
    override fun onStop(owner: LifecycleOwner) {
        ref.element?.stop()
    }
}
