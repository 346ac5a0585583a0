package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.trackItem
import com.brimemex.dls.marble.compose.support.ComposeKernelDialog
import com.brimemex.dls.marble.moudle.payment.ui.PaymentActivity
import app.certificate.ExchangeInfo

class BuyPrivilegeAction(
    val dialog: ComposeKernelDialog,
    val exchangeState: MutableState<ExchangeInfo?>,
    val monthsState: State<ArrayList<String>>
) : () -> Unit {
    override fun invoke() = onBuyClicked()
    /**
     * Records the click, then starts payment with the selected months. requireContext runs before
     * dismiss, so the dialog is still attached when its context is read.
     */
    fun onBuyClicked() {
        AnalysisApi.trackItem("purchasePopup", "buyButton")
        PaymentActivity.actionStartByProductIdWithMonths(
            context = dialog.requireContext(),
            productId = exchangeState.value?.product?.id?.toString() ?: "",
            months = monthsState.value
        )
        // Dismissal comes last, after the payment screen has been requested.
        dialog.dismiss()
    }
}
