/*
 * Packages finishing a recording as a no-argument callback that logs a finish event and hands all
 * its captured dialog state to onSubmitClick. RecordTimerLambda and VoiceCollectLambda call the
 * same function with the same arguments, so manual and automatic finishing converge there.
 */
package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui.dialog

import androidx.compose.runtime.a9_2
import androidx.compose.runtime.r4_2
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.ComposeView
import com.brimemex.dls.marble.common.analysis.AnalysisTracker
import com.brimemex.dls.marble.common.base.BaseActivity
import com.brimemex.dls.marble.common.extensions.trackEvent
import com.brimemex.dls.marble.moudle.aiLadder.bean.UserVoiceResponse
import com.brimemex.dls.marble.moudle.literatureAndHistory.ui.fragment.VoiceDialogFragment
import com.brimemex.dls.marble.moudle.dorbeLor.vm.SttViewModel
import com.brimemex.dls.marble.other.upload.AudioUploadViewModel

/**
 * Fields are captured at construction and forwarded unchanged, in this exact order, on each
 * invocation.
 */
private class FinishRecordAction(
    private val isRecordFinish: MutableState<Boolean>,
    private val receiveText: a9_2<String>,
    private val recordTime: r4_2,
    private val recordParam: RecordDialogArgs,
    private val composeView: ComposeView,
    private val activity: BaseActivity,
    private val listener: (UserVoiceResponse) -> Unit,
    private val voiceDialogFragment: VoiceDialogFragment,
    private val sttViewModelDelegate: Lazy<SttViewModel>,
    private val audioUploadViewModelDelegate: Lazy<AudioUploadViewModel>
) : () -> Unit {
    override fun invoke() {
        // The event is logged before submitting, so it is recorded even if the submission throws.
        AnalysisTracker.trackEvent("voiceRecording", "finish")
        onSubmitClick(
            isRecordFinish, receiveText, recordTime, recordParam, composeView, activity,
            listener, voiceDialogFragment, sttViewModelDelegate, audioUploadViewModelDelegate
        )
    }
}
