package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui.dialog

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.MutableState
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import kotlinx.coroutines.delay

// Scrolls the text to the end, then reminds the user every 10 seconds while recording is running.
private suspend fun TextScrollLambda(
    isRecordStarted: MutableState<Boolean>,
    isRecordFinish: MutableState<Boolean>,
    textScrollState: ScrollState
) {
    // Skips both the scroll and the reminders if recording hasn't started or has already finished.
    if (!isRecordStarted.value || isRecordFinish.value) return
    textScrollState.animateScrollTo(textScrollState.maxValue)
    delay(10000)
    // The state is read again after each delay, so reminders stop within 10 seconds of recording
    // ending.
    while (isRecordStarted.value && !isRecordFinish.value) {
        AHToastUtils.showPlainToast("请大声一些")
        delay(10000)
    }
}
