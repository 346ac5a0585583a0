/*
 * Runs a one-second ticker for an active recording and submits through onSubmitClick once the loop
 * ends, forwarding the same state that FinishRecordAction forwards.
 */
package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui.dialog

import androidx.compose.runtime.a9_2
import androidx.compose.runtime.r4_2
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.ComposeView
import com.brimemex.dls.marble.common.base.BaseActivity
import com.brimemex.dls.marble.moudle.aiLadder.bean.UserVoiceResponse
import com.brimemex.dls.marble.moudle.literatureAndHistory.ui.fragment.VoiceDialogFragment
import com.brimemex.dls.marble.moudle.dorbeLor.vm.SttViewModel
import com.brimemex.dls.marble.other.upload.AudioUploadViewModel
import kotlinx.coroutines.delay

// Counts recorded seconds and submits once the allowed duration is exceeded.
private suspend fun RecordTimerLambda(
    isRecordFinish: MutableState<Boolean>,
    recordTime: r4_2,
    recordParam: RecordDialogArgs,
    isResume: a9_2<Boolean>,
    receiveText: a9_2<String>,
    composeView: ComposeView,
    activity: BaseActivity,
    listener: (UserVoiceResponse) -> Unit,
    voiceDialogFragment: VoiceDialogFragment,
    sttViewModelDelegate: Lazy<SttViewModel>,
    audioUploadViewModelDelegate: Lazy<AudioUploadViewModel>
) {
    // This is checked only on entry: if the recording has already finished or isResume.value is
    // false, nothing ticks and nothing is submitted.
    if (!isRecordFinish.value && isResume.value) {
        // The comparison is inclusive, and isRecordFinish is not rechecked inside, so only the
        // time condition ends the loop normally.
        while (recordTime.g() <= recordParam.maxRecordSeconds()) {
            delay(1000)
            recordTime.b(recordTime.g() + 1)
        }
        // This is reached only after a normal loop exit; cancelling the coroutine during delay
        // throws out before this submit.
        onSubmitClick(
            isRecordFinish, receiveText, recordTime, recordParam, composeView, activity,
            listener, voiceDialogFragment, sttViewModelDelegate, audioUploadViewModelDelegate
        )
    }
}
