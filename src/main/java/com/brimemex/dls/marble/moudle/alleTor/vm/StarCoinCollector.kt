/*
 * Handles the star coin overview response and acts only when bean.isOk is true: it then publishes
 * the data and updates the view model's type field.
 */
package com.brimemex.dls.marble.moudle.alleTor.vm

import app.price.StarCoinOverview
import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import kotlinx.coroutines.flow.FlowCollector

internal class StarCoinCollector<T>(
    private val viewModel: AlleTorViewModel,
) : FlowCollector<T> {

    private suspend fun handleResponse(bean: NetBaseBean<StarCoinOverview>) {
            if (bean.isOk) {
                viewModel.userInfoLiveData.value = bean.data
                // type takes starCoinNum, and falls back to 0 when data or the number is null; a
                // response that is not ok leaves both fields unchanged.
                viewModel.type = bean.data?.starCoinNum ?: 0
            }
    }

    override suspend fun emit(value: T) {
        handleResponse(value as NetBaseBean<StarCoinOverview>)
    }
}
