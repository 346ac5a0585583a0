/*
 * Acts as a no-argument function that records a recording-button click, sets the view model's
 * reset trigger, and then opens speech recognition seeded with the current input text, sending
 * results to a TextInputCallback.
 */
package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui

import com.brimemex.dls.marble.common.base.BaseActivity
import com.brimemex.dls.marble.moudle.aiLadder.aiquestions.QLadderAITestViewModel
import com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment.SpeechRecognitionParam

class StartRecordingAction(
    private val viewModel: QLadderAITestViewModel,
    private val activity: BaseActivity?,
    private val viewData: AIWriteViewData
) : () -> Unit {
    override fun invoke() {
        startRecording()
    }

    private fun startRecording() {
        viewModel.trackClick("recordingButton")
        viewModel.resetTrigger.intValue = 2
        // With a null activity, only the click tracking and trigger update take effect, and
        // recognition never starts.
        activity?.apply {
            startSpeechRecognition(
                this,
                viewModel,
                param = SpeechRecognitionParam(
                    viewData.inputText, textLimit = 300
                ),
                function = TextInputCallback(
                    viewModel, viewData
                )
            )
        }
    }
}
