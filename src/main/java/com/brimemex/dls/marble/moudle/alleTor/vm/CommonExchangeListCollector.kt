/*
 * Receives exchange list responses and copies each non-null data page into statusLiveData; an
 * emission with null data is skipped, so the previous value stays in place.
 */
package com.brimemex.dls.marble.moudle.alleTor.vm

import app.price.ExchangeItemPage
import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import kotlinx.coroutines.flow.FlowCollector

class CommonExchangeListCollector(
    private val viewModel: AlleTorViewModel
) : FlowCollector<NetBaseBean<ExchangeItemPage>> {

    override suspend fun emit(value: NetBaseBean<ExchangeItemPage>) {
        handleCommonExchangeList(value)
    }

    private fun handleCommonExchangeList(bean: NetBaseBean<ExchangeItemPage>) {
        bean.data?.let { viewModel.statusLiveData.value = it }
    }
}
