/*
 * Extracts only the order list from each response and assigns it to myExchangeListLiveData; null
 * data or a null list sets the value to null.
 */
package com.brimemex.dls.marble.moudle.alleTor.vm

import app.price.OrderListPage
import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import kotlinx.coroutines.flow.FlowCollector

class MyExchangeCollector(
    private val viewModel: AlleTorViewModel
) : FlowCollector<NetBaseBean<OrderListPage>> {

    override suspend fun emit(value: NetBaseBean<OrderListPage>) {
        handleMyExchange(value)
    }

    private fun handleMyExchange(bean: NetBaseBean<OrderListPage>) {
        viewModel.myExchangeListLiveData.value = bean.data?.list
    }
}
