/*
 * Callback that opens the redirect link from the view model's current result and does nothing when
 * the result or its redirectUrl is null.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import com.brimemex.dls.marble.common.extensions.openLink

private class RedirectAction(private val viewModel: FillColorQuestionViewModel) : () -> Unit {
  private fun openRedirect() {
    viewModel.resultState.value?.redirectUrl?.let { link ->
      link.openLink()
    }
  }

  override fun invoke() = openRedirect()
}
