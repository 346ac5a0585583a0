/*
 * Click handler for the popup's skip button. It logs a "skip" event, closes the dialog, sets the
 * shared skip flag, and then tells the view model to skip. The flag is written before skip() runs,
 * so anything reading it during skip already sees true.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.compose.runtime.MutableState
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.trackItem
import com.brimemex.dls.marble.compose.support.ComposeKernelDialog

internal class SkipClickAction(
    private val dialog: ComposeKernelDialog,
    private val questionViewModel: ReadQuestionViewModel,
    private val skipDelegate: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        AnalysisApi.trackItem("retentionPop-up", "skip")
        dialog.dismiss()
        skipDelegate.value = true
        questionViewModel.skip()
    }
}
