/*
 * Ties automatic submission to the speech-to-text view model: its finish LiveData is turned into a
 * flow, and each emission triggers onSubmitClick with the dialog state.
 */
package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui.dialog

import androidx.compose.runtime.a9_2
import androidx.compose.runtime.r4_2
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.asFlow
import com.brimemex.dls.marble.common.base.BaseActivity
import com.brimemex.dls.marble.moudle.aiLadder.bean.UserVoiceResponse
import com.brimemex.dls.marble.moudle.literatureAndHistory.ui.fragment.VoiceDialogFragment
import com.brimemex.dls.marble.moudle.dorbeLor.vm.SttViewModel
import com.brimemex.dls.marble.other.upload.AudioUploadViewModel

// Submits the recording whenever the speech-to-text view model signals the end of input.
private suspend fun VoiceCollectLambda(
    sttViewModelDelegate: Lazy<SttViewModel>,
    isRecordFinish: MutableState<Boolean>,
    receiveText: a9_2<String>,
    recordTime: r4_2,
    recordParam: RecordDialogArgs,
    composeView: ComposeView,
    activity: BaseActivity,
    listener: (UserVoiceResponse) -> Unit,
    voiceDialogFragment: VoiceDialogFragment,
    audioUploadViewModelDelegate: Lazy<AudioUploadViewModel>
) {
    // collect never returns by itself, so this function suspends until its coroutine is cancelled.
    // LiveData hands a new observer its current value, so a value that is already set submits as
    // soon as collection starts. The emitted value itself is ignored.
    getSttViewModel(sttViewModelDelegate).finishEvent().asFlow().collect {
        onSubmitClick(
            isRecordFinish, receiveText, recordTime, recordParam, composeView, activity,
            listener, voiceDialogFragment, sttViewModelDelegate, audioUploadViewModelDelegate
        )
    }
}
