/*
 * Handles the exchange button in a purchase dialog. It logs an analytics event, opens the product
 * detail screen, then dismisses the dialog. As a no-argument function, an instance can serve
 * directly as a click handler. Both states are read at click time, not at construction.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.certificate.ExchangeInfo
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.trackItem
import com.brimemex.dls.marble.compose.support.ComposeKernelDialog
import com.brimemex.dls.marble.moudle.alleTor.AlleTorProductDetailActivity

// 兑换按钮点击：打点、跳转商品详情并关闭弹窗
class PurchaseButtonClick(
    private val fragment: NewsAudioPlayFragment,
    private val dialog: ComposeKernelDialog,
    private val exchangeInfoState: MutableState<ExchangeInfo?>,
    private val productList: State<ArrayList<String>>
) : () -> Unit {
    private fun onExchangeClicked() {
        AnalysisApi.trackItem(
            "purchasePopup",
            "exchangeButton"
        )

        // requireActivity() throws if the fragment is detached. productId falls back to 0 when
        // exchange info or its star product is null.
        AlleTorProductDetailActivity.launch(
            context = fragment.requireActivity(),
            productId = exchangeInfoState.value?.starProduct?.id ?: 0,
            contentMonths = productList.value,
        )
        dialog.dismiss()
    }

    override fun invoke() {
        onExchangeClicked()
    }
}
