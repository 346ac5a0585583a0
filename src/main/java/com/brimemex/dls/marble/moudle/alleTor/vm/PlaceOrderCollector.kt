/*
 * Copies the data of each emitted OrderPayResult response into orderPayResultLiveData.
 */
package com.brimemex.dls.marble.moudle.alleTor.vm

import app.price.OrderPayResult
import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import kotlinx.coroutines.flow.FlowCollector

internal class PlaceOrderCollector<T>(
    private val viewModel: AlleTorViewModel,
) : FlowCollector<T> {

    private suspend fun handleResponse(bean: NetBaseBean<OrderPayResult>) {
        // There is no null check here, so a response without data sets the LiveData to null for
        // its observers.
        viewModel.orderPayResultLiveData.value = bean.data
    }

    override suspend fun emit(value: T) {
        handleResponse(value as NetBaseBean<OrderPayResult>)
    }
}
