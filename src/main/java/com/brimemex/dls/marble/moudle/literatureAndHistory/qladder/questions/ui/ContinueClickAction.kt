/*
 * Click handler for the popup's keep-reading button. It logs a "continue" event under the
 * retention popup key, then closes the dialog without skipping.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.trackItem
import com.brimemex.dls.marble.compose.support.ComposeKernelDialog

internal class ContinueClickAction(
    private val dialog: ComposeKernelDialog,
) : () -> Unit {
    override fun invoke() {
        AnalysisApi.trackItem("retentionPop-up", "continue")
        dialog.dismiss()
    }
}
