/*
 * Packages closing a recording as a no-argument callback: it stops speech recognition, logs a
 * close event, then requests dismissal.
 */
package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui.dialog

import com.brimemex.dls.marble.common.analysis.AnalysisTracker
import com.brimemex.dls.marble.common.extensions.trackEvent
import com.brimemex.dls.marble.moudle.literatureAndHistory.ui.fragment.VoiceDialogFragment
import com.brimemex.dls.marble.moudle.dorbeLor.vm.SttViewModel

/**
 * The view model arrives as a Lazy, so it does not have to exist yet when this action is built.
 */
private class CloseRecordAction(
    private val sttViewModelDelegate: Lazy<SttViewModel>,
    private val voiceDialogFragment: VoiceDialogFragment
) : () -> Unit {
    override fun invoke() {
        getSttViewModel(sttViewModelDelegate).stopRecognize()
        AnalysisTracker.trackEvent("voiceRecording", "close")
        onDismissRequested(voiceDialogFragment, sttViewModelDelegate)
    }
}
