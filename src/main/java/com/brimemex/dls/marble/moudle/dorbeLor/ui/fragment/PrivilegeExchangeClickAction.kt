/*
 * Click handler for an exchange button in a dialog. It logs an analytics event, opens
 * AlleTorProductDetailActivity with the current exchange product and arguments, then dismisses the
 * dialog. Both states are read when the click happens.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.trackItem
import com.brimemex.dls.marble.compose.support.ComposeKernelDialog
import com.brimemex.dls.marble.moudle.alleTor.AlleTorProductDetailActivity
import app.certificate.ExchangeInfo

internal class PrivilegeExchangeClickAction(
    private val fragment: NewsHomePageFragment,
    private val dialog: ComposeKernelDialog,
    private val productState: MutableState<ExchangeInfo?>,
    private val argsState: State<ArrayList<String>>,
) : () -> Unit {

    override fun invoke() {
        performExchange()
    }

    fun performExchange() {
        AnalysisApi.trackItem(
            "purchasePopup",
            "exchangeButton",
        )
        // If the product or its starProduct is null, the id sent is 0.
        AlleTorProductDetailActivity.launch(
                fragment.requireActivity(),
                productState.value?.starProduct?.id ?: 0L,
                argsState.value,
        )
        dialog.dismiss()
    }
}
