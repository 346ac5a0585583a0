/*
 * Stores the data of each emitted ProductDetail response in couponCountLiveData and copies its
 * paging cursor into the view model.
 */
package com.brimemex.dls.marble.moudle.alleTor.vm

import app.price.ProductDetail
import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import kotlinx.coroutines.flow.FlowCollector

internal class StarCoinBillCollector<T>(
    private val viewModel: AlleTorViewModel,
) : FlowCollector<T> {

    private suspend fun handleResponse(bean: NetBaseBean<ProductDetail>) {
        bean.data?.let {
            viewModel.couponCountLiveData.value = it
            // nextPageParam becomes orderNum, and a missing detailResponse or cursor sets orderNum
            // to null.
            viewModel.orderNum = it.detailResponse?.nextPageParam
        }
    }

    override suspend fun emit(value: T) {
        handleResponse(value as NetBaseBean<ProductDetail>)
    }
}
