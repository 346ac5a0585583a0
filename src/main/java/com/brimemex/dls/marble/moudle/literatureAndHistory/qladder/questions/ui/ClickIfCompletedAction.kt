/*
 * Click action that reports index 1 to onClick, but only while state.completed is true; otherwise
 * a click does nothing.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui.scratchcard.ScratchcardState

private class ClickIfCompletedAction constructor(
    private val state: ScratchcardState,
    private val onClick: (Int) -> Unit
) : () -> Unit {
    override fun invoke() {
        if (state.completed) onClick(1)
    }
}
