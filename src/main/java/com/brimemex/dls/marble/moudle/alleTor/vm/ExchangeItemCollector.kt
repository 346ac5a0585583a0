/*
 * Receives emitted responses, treats each as a wrapped ExchangeItem and publishes its data to
 * exchangeItemLiveData.
 */
package com.brimemex.dls.marble.moudle.alleTor.vm

import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.brimemex.dls.marble.moudle.alleTor.bean.ExchangeItem
import kotlinx.coroutines.flow.FlowCollector

internal class ExchangeItemCollector<T>(
    private val viewModel: AlleTorViewModel,
) : FlowCollector<T> {

    private suspend fun handleResponse(bean: NetBaseBean<ExchangeItem>) {
        // A null data field leaves the previous LiveData value in place instead of clearing it.
        bean.data?.let {
            viewModel.exchangeItemLiveData.value = it
        }
    }

    override suspend fun emit(value: T) {
        handleResponse(value as NetBaseBean<ExchangeItem>)
    }
}
