/*
 * Value-change callback that sends the view model a copy of the captured writeData with only value
 * replaced, always starting from that same snapshot.
 */
package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui

import com.brimemex.dls.marble.moudle.aiLadder.aiquestions.AIDigitalHumanViewModel

private class ValueChangeHandler(
    private val viewModel: AIDigitalHumanViewModel,
    private val writeData: AIWriteData,
) : (String) -> Unit {
    override fun invoke(value: String) {
        viewModel.updateWriteData(writeData.copy(value = value))
    }
}
