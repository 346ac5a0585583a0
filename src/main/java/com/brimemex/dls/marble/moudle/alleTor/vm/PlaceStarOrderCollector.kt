/*
 * Publishes the data of each emitted OrderInfo response to dressListLiveData.
 */
package com.brimemex.dls.marble.moudle.alleTor.vm

import app.price.OrderInfo
import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import kotlinx.coroutines.flow.FlowCollector

internal class PlaceStarOrderCollector<T>(
    private val viewModel: AlleTorViewModel,
) : FlowCollector<T> {

    private suspend fun handleResponse(bean: NetBaseBean<OrderInfo>) {
        // Assigned even when the response carries no data, so observers can receive null.
        viewModel.dressListLiveData.value = bean.data
    }

    override suspend fun emit(value: T) {
        handleResponse(value as NetBaseBean<OrderInfo>)
    }
}
