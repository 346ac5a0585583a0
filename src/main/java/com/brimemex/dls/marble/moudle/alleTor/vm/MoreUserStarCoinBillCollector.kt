/*
 * Applies one page of star coin bill details to virtualListLiveData and saves that page's cursor
 * in orderNum, where MoreUserStarCoinBillRequest reads it back on the next call.
 */
package com.brimemex.dls.marble.moudle.alleTor.vm

import app.price.ProductDetail
import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import kotlinx.coroutines.flow.FlowCollector

class MoreUserStarCoinBillCollector(
    private val viewModel: AlleTorViewModel
) : FlowCollector<NetBaseBean<ProductDetail>> {

    override suspend fun emit(value: NetBaseBean<ProductDetail>) {
        handleMoreCoinBill(value)
    }

    private fun handleMoreCoinBill(bean: NetBaseBean<ProductDetail>) {
        bean.data?.let {
            viewModel.virtualListLiveData.value = it
            // Null data skips both updates and keeps the old cursor, while a missing
            // detailResponse or nextPageParam stores null.
            viewModel.orderNum = it.detailResponse?.nextPageParam
        }

    }
}
