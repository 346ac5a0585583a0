/*
 * Adapts a view model into a no-argument click action; invoking it calls the view model's
 * onTipConfirm().
 */
package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui

import com.brimemex.dls.marble.moudle.aiLadder.aiquestions.QLadderAITestViewModel

class ReadTtsAction(private val viewModel: QLadderAITestViewModel) : Function0<Unit> {
    private fun stopTts() {
        viewModel.onTipConfirm()
    };

    override fun invoke() {
        stopTts()
    }
}
