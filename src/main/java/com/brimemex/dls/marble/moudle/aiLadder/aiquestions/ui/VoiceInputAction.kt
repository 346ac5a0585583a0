/*
 * Input-area tap handler: unless completeState is 1 or 2, it logs the tap and sets resetTrigger to
 * 2. It then starts speech recognition when an activity is present, and resetTrigger is still set
 * when the activity is null.
 */
package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui

import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseActivity
import com.brimemex.dls.marble.common.extensions.trackItem
import com.brimemex.dls.marble.moudle.aiLadder.aiquestions.QLadderAITestViewModel
import com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment.SpeechRecognitionParam

internal class VoiceInputAction(
    private val data: AIWriteViewData,
    private val viewModel: QLadderAITestViewModel,
    private val activity: BaseActivity?,
) : () -> Unit {
    override fun invoke() {
        if (data.completeState != 2 && data.completeState != 1) {
            AnalysisApi.trackItem("", "inputArea")
            viewModel.resetTrigger.intValue = 2
            if (activity != null) {
                // Recognition starts from the current inputText with InputType.IME, and its result
                // comes back as a tipState copy of this same data through SpeechResultCallback.
                startSpeechRecognition(
                    activity, viewModel, SpeechRecognitionParam(
                        data.inputText, SpeechRecognitionParam.InputType.IME, 300
                    ), SpeechResultCallback(viewModel, data)
                )
            }
        }
    }
}
