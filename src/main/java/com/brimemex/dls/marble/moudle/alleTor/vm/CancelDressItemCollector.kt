/*
 * Collects the cancel-virtual-item response and, on each emission, writes the cancelled item's id
 * into the view model's couponCount without reading the response bean.
 */
package com.brimemex.dls.marble.moudle.alleTor.vm

import app.price.VirtualItem
import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import kotlinx.coroutines.flow.FlowCollector

class CancelDressItemCollector(
    private val viewModel: AlleTorViewModel,
    private val item: VirtualItem
) : FlowCollector<NetBaseBean<Unit>> {

    override suspend fun emit(value: NetBaseBean<Unit>) {
        handleCancelDressResult(value)
    }

    private fun handleCancelDressResult(bean: NetBaseBean<Unit>) {
        viewModel.couponCount.value = item.id
    }
}
