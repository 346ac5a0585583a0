/*
 * Unwraps each emitted PurchaseInfo response and stores the settlement details in
 * settleInfoLiveData; fetchSettleOrderInfo produces these responses.
 */
package com.brimemex.dls.marble.moudle.alleTor.vm

import app.price.PurchaseInfo
import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import kotlinx.coroutines.flow.FlowCollector

internal class SettleOrderInfoCollector<T>(
    private val viewModel: AlleTorViewModel,
) : FlowCollector<T> {

    private suspend fun handleResponse(bean: NetBaseBean<PurchaseInfo>) {
        // Null data is ignored, so the previous settlement info stays visible.
        bean.data?.let {
            viewModel.settleInfoLiveData.value = it
        }
    }

    override suspend fun emit(value: T) {
        handleResponse(value as NetBaseBean<PurchaseInfo>)
    }
}
