/*
 * Plays one writing step's items in order. A title item is shown through itemsState and blocks,
 * polling every 500 ms, until its topState turns true. Any other item is spoken by TTS, and the
 * loop polls until onComplete marks it done. The item's ttsManagerState holds the active player,
 * and cancellation in the finally block stops and releases it. A ChoiceStep finally turns on
 * speakingState.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.writing.detail

import com.brimemex.dls.marble.compose.support.playTtsWithCallbacks
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive

suspend fun CoroutineScope.runWritingStep(
    step: WritingStep,
    activity: QLadderPicWritingDetailActivity,
    scope: CoroutineScope
) {
    // Cancels the scope that was passed in, which need not be the receiver whose isActive and
    // ensureActive are checked below.
    fun clearItemAndCancel(item: TtsTextItem) {
        item.ttsManagerState?.value = null
        scope.cancel("停止播放")
    }

    step.items.forEach { item ->
        if (item.text.isEmpty()) {
            return@forEach
        }
        // Set before the title check, so title items also switch the voice.
        activity.ladderViewModel.voice = item.voiceType
        if (item.isTitle) {
            item.topState?.value = false
            step.itemsState.value = item
            // A title item without a topState is shown and cleared at once, with no waiting.
            item.topState?.let { topState ->
                while (!topState.value) {
                    ensureActive()
                    delay(500)
                }
            }
            step.itemsState.value = null
            return@forEach
        }

        step.itemsState.value = null

        // Returning here ends the whole step, skipping the remaining items and the ChoiceStep
        // tail, while any item still holds a player.
        if (step.items.any { it.ttsManagerState?.value != null }) {
            return
        }

        // Only onComplete sets this. After onError, the loop below ends only through cancellation.
        var isFinish = false
        val playingTtsState = playTtsWithCallbacks(
            activity.ladderViewModel,
            item.text,
            onError = {
                clearItemAndCancel(item)
            },
            onComplete = {
                isFinish = true
                item.ttsManagerState?.value = null
            }
        )

        item.ttsManagerState?.value = playingTtsState
        if (!isActive) {
            // 已经取消，终止播放
            playingTtsState?.release()
        }

        try {
            while (!isFinish) {
                ensureActive()
                delay(500)
            }
        } finally {
            if (!isFinish) {
                // 已经取消，终止播放
                // The stop callback is dropped first: its onError would cancel the step
                // collector's scope, and with it every later step.
                item.ttsManagerState?.value = null
                playingTtsState?.stopCallback = null
                playingTtsState?.release()
            }
        }
    }
    when (step) {
        is WritingStep.ChoiceStep -> {
            // This runs only after every item has finished, and waits 500 ms before enabling
            // speaking.
            delay(500)
            step.speakingState.value = true
        }
        else -> {

        }
    }
}
