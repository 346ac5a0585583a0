/*
 * Turns the share data response into view model state. When the LearningOverview is null, page
 * status becomes 2. Otherwise status is set to 0 first, and then the overview is stored in
 * shareDataLiveData.
 */
package com.brimemex.dls.marble.moudle.stairs.vm

import app.stairs.LearningOverview
import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import kotlinx.coroutines.flow.FlowCollector

@Suppress("EXPERIMENTAL_API_USAGE")
class KnowledgeStairsShareDataCollector(private val viewModel:KnowledgeStairsViewModel) :
    FlowCollector<NetBaseBean<LearningOverview>> {

    override suspend fun emit(value: NetBaseBean<LearningOverview>) {
        handleResult(value)
    }

    private suspend fun handleResult(bean: NetBaseBean<LearningOverview>) {
        if (bean.data == null) {
            viewModel.pageStatusLiveData.value = 2
        } else {
            viewModel.pageStatusLiveData.value = 0
            bean.data?.let { viewModel.shareDataLiveData.value = it }
        }
    }

}
