/*
 * Close-tap handler for the purchase popup: logs the tap, dismisses the dialog, then clears the
 * fragment's popup reference.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.trackItem
import com.brimemex.dls.marble.compose.support.ComposeKernelDialog

class ClosePurchasePopupAction(
    private val dialog: ComposeKernelDialog,
    private val fragment: NewsAudioPlayFragment
) : () -> Unit {
    override fun invoke() {
        AnalysisApi.trackItem("purchasePopup", "close")
        dialog.dismiss()
        // Cleared after dismissing, so the fragment keeps no reference to a closed dialog.
        fragment.purchasePopup = null
    }

}
