/*
 * Text change callback that stores each new input in tipState as a copy of data with inputText
 * replaced.
 */
package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui

import com.brimemex.dls.marble.moudle.aiLadder.aiquestions.QLadderAITestViewModel

internal class TextInputCallback(
    private val viewModel: QLadderAITestViewModel,
    private val data: AIWriteViewData,
) : (String) -> Unit {
    override fun invoke(it: String) {
        viewModel.tipState.value = data.copy(inputText = it)
    }
}
