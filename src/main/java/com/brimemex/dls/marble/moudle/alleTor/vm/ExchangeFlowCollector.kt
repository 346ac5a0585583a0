/*
 * Stores each purchase-instruction response's ContactInfo in homeDataLiveData; unlike the list
 * collectors it also assigns null data, so a response without data clears the previous value.
 */
package com.brimemex.dls.marble.moudle.alleTor.vm

import app.price.ContactInfo
import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import kotlinx.coroutines.flow.FlowCollector

class ExchangeFlowCollector(
    private val viewModel: AlleTorViewModel
) : FlowCollector<NetBaseBean<ContactInfo>> {

    override suspend fun emit(value: NetBaseBean<ContactInfo>) {
        handleExchangeFlow(value)
    }

    private fun handleExchangeFlow(bean: NetBaseBean<ContactInfo>) {
        viewModel.homeDataLiveData.value = bean.data
    }
}
