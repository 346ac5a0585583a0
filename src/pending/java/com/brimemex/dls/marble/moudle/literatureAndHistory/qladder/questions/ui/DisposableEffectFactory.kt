/*
 * Pairs attach and detach: invoking it calls viewModel.onAttach(), and the returned
 * ReadQuestionDisposeResult calls onDetach() when disposed.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.compose.runtime.DisposableEffectScope

class DisposableEffectFactory(
    private val viewModel: ReadQuestionViewModel
) : (DisposableEffectScope) -> androidx.compose.runtime.DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): androidx.compose.runtime.DisposableEffectResult {
        viewModel.onAttach()
        return ReadQuestionDisposeResult(viewModel)
    }
}
