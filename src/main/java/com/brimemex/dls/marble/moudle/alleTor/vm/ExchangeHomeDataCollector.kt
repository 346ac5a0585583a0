/*
 * Pushes the star home payload from each response into productListLiveData, skipping emissions
 * whose data is null so the last loaded home data is kept.
 */
package com.brimemex.dls.marble.moudle.alleTor.vm

import app.price.ExchangeHome
import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import kotlinx.coroutines.flow.FlowCollector

class ExchangeHomeDataCollector(
    private val viewModel: AlleTorViewModel
) : FlowCollector<NetBaseBean<ExchangeHome>> {

    override suspend fun emit(value: NetBaseBean<ExchangeHome>) {
        handleExchangeHomeData(value)
    }

    private fun handleExchangeHomeData(bean: NetBaseBean<ExchangeHome>) {
        bean.data?.let { viewModel.productListLiveData.value = it }
    }
}
