/*
 * Collects network responses for the view model: each emitted value is cast to a wrapped
 * ExchangeItemPage, and a non-null page is written to statusLiveData, where a null page is
 * ignored.
 */
package com.brimemex.dls.marble.moudle.alleTor.vm

import app.price.ExchangeItemPage
import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import kotlinx.coroutines.flow.FlowCollector

internal class CertificationListCollector<T>(
    private val viewModel: AlleTorViewModel,
) : FlowCollector<T> {

    private suspend fun handleResponse(bean: NetBaseBean<ExchangeItemPage>) {
            bean.data?.let {
                viewModel.statusLiveData.value = it
            }
    }

    override suspend fun emit(value: T) {
        handleResponse(value as NetBaseBean<ExchangeItemPage>)
    }
}
