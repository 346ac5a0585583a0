/*
 * Cleanup for a Compose DisposableEffect: when the effect leaves composition it releases the fill
 * state's TTS job and unregisters the lifecycle observer.
 */
package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleOwner

/**
 * 释放时回收 TTS 任务并移除生命周期观察者：
 * - FillData：状态容器
 * - owner：当前 LifecycleOwner
 * - observer：需要移除的观察者
 */
class FillDisposableEffect(private val FillData: AIFillData, private val owner: LifecycleOwner, private val observer: FillLifecycleObserver) : DisposableEffectResult {

    override fun dispose() {
        // When ttsJob is null the release is skipped and only the observer is removed.
        FillData.ttsJob?.release()
        owner.lifecycle.removeObserver(observer)
    }
}
