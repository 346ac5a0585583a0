/*
 * Close handler for the purchase popup: it records a close event under the purchasePopup item,
 * dismisses the dialog, then calls the fragment's page tracking with null.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.trackItem
import com.brimemex.dls.marble.compose.support.ComposeKernelDialog

class CloseDialogAction(val dialog: ComposeKernelDialog, val fragment: NewsHomePageFragment) : () -> Unit{
    override fun invoke() = onCloseClicked()
    fun onCloseClicked() {
        AnalysisApi.trackItem("purchasePopup", "close")
        dialog.dismiss()
        fragment.trackPage(null)
    }
}
