/*
 * Click callback for the ban popup: records a "blockPopup"/"confirm" analytics item first, then
 * dismisses the dialog it was built with.
 */
package com.brimemex.dls.marble.other.globalpopup

import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.trackItem
import com.brimemex.dls.marble.compose.support.ComposeKernelDialog

class DismissAction(private val dialog: ComposeKernelDialog) : () -> Unit {
    override fun invoke() {
        AnalysisApi.trackItem("blockPopup", "confirm")
        dialog.dismiss()
    }
}
