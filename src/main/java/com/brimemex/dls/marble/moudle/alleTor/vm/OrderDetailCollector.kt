/*
 * Assigns each order detail response's data straight to orderDetailLiveData, including null, so a
 * response lacking data replaces any detail already held.
 */
package com.brimemex.dls.marble.moudle.alleTor.vm

import app.price.ExchangeOrderDetail
import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import kotlinx.coroutines.flow.FlowCollector

class OrderDetailCollector(
    private val viewModel: AlleTorViewModel
) : FlowCollector<NetBaseBean<ExchangeOrderDetail>> {

    override suspend fun emit(value: NetBaseBean<ExchangeOrderDetail>) {
        handleOrderDetail(value)
    }

    private fun handleOrderDetail(bean: NetBaseBean<ExchangeOrderDetail>) {
        viewModel.orderDetailLiveData.value = bean.data
    }

}
