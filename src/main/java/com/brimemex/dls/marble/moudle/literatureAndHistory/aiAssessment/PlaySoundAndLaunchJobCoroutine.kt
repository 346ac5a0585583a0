/*
 * Plays the ladder sound effect, then starts a timer coroutine and hands its Job to the caller
 * through setJob.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.aiAssessment

import androidx.compose.runtime.MutableState
import com.brimemex.dls.marble.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import sound.SoundManager

/**
 * 播放音效并启动协程
 * 3秒后清除能力弹窗信息并重置状态
 */
fun PlaySoundAndLaunchJobCoroutine(
    scope: CoroutineScope,
    viewModel: AiTestViewModel,
    capabilityDialogInfo: MutableState<Pair<String, Int>?>,
    setJob: (Job?) -> Unit
) {
    // If no config is registered under this name, the safe call skips playback, but the timer
    // still starts.
    SoundManager.getConfig("WS_LADDER_SOUND_POOL_NAME")?.play(
        "WS_LADDER_SOUND_POOL_NAME",
        R.raw.sound_ai_test_wonderful
    )
    // After three seconds the coroutine clears the dialog, notifies the view model, and resets the
    // job to null. If it is cancelled during the delay, none of these steps run.
    setJob(scope.launch {
        delay(3000L)
        capabilityDialogInfo.value = null
        viewModel.onResultDialogDismissed()
        setJob(null)
    })
}
