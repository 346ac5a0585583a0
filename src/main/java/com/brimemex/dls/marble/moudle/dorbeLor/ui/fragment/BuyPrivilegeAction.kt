/*
 * Buy-tap handler: logs the tap, opens payment for the product in productState with the selected
 * months, then closes the dialog.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.trackItem
import com.brimemex.dls.marble.compose.support.ComposeKernelDialog
import com.brimemex.dls.marble.moudle.payment.ui.PaymentActivity
import app.certificate.ExchangeInfo

class BuyPrivilegeAction(
    private val dialog: ComposeKernelDialog,
    private val productState: MutableState<ExchangeInfo?>,
    private val contentMonths: State<ArrayList<String>>,
) : () -> Unit {
    override fun invoke() {
        AnalysisApi.trackItem("purchasePopup", "buyButton")
        val context = dialog.requireContext()
        // A missing product or id yields an empty id rather than null.
        val productId = productState.value?.product?.id?.toString() ?: ""
        PaymentActivity.actionStartByProductId(
            context,
            productId,
            contentMonths.value
        )
        // Dismissed last, so the context above is read while the dialog is still showing.
        dialog.dismiss()
    }
}
