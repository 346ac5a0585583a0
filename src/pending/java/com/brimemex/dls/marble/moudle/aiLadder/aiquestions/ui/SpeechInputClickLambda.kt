/*
 * Each click stops the speech controller, reports an edit event, then calls startSpeechInput
 * starting from the selected option. The returned text replaces that option and sets
 * runCardState1.
 */
package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui

import androidx.compose.runtime.MutableState
import com.brimemex.dls.marble.common.base.BaseActivity
import com.brimemex.dls.marble.common.speech.SpeechController
import com.brimemex.dls.marble.moudle.aiLadder.aiquestions.AIDigitalHumanViewModel
import com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment.SpeechRecognitionParam

// 点击编辑：打开输入面板编辑当前备选项，结果写回列表并同步显示文本。
internal class SpeechInputClickLambda(
    private val v: AIDigitalHumanViewModel,
    private val baseActivity: BaseActivity?,
    private val options: OptionState,
    private val runCardState1: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        SpeechController.stop()
        v.reportEvent("editText")
        // With a null activity no input starts and nothing is written back, though the stop and
        // report have already run.
        baseActivity?.let { activity ->
            startSpeechInput(activity, v, SpeechRecognitionParam(options.choices[options.selectedIndex.value], SpeechRecognitionParam.InputType.IME, 200, 10)) {
                // The index is read again when the callback runs, so the text goes to whichever
                // option is selected at that moment.
                options.choices[options.selectedIndex.value] = it
                setWorkText(runCardState1, it)
            }
        }
    }
}
