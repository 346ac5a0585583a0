/*
 * Takes recognised speech text and stores it in tipState as a copy of data with inputText replaced
 * by the result.
 */
package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui

import com.brimemex.dls.marble.moudle.aiLadder.aiquestions.QLadderAITestViewModel

internal class SpeechResultCallback(
    private val viewModel: QLadderAITestViewModel,
    private val data: AIWriteViewData,
) : (String) -> Unit {
    override fun invoke(result: String) {
        viewModel.tipState.value = data.copy(inputText = result)
    }
}
