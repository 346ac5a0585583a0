/*
 * Receives section exam result responses from a flow and pushes them into the view model. Each
 * emission resets page status to 0, and the result is published only when the response carries
 * data.
 */
package com.brimemex.dls.marble.moudle.stairs.vm

import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.brimemex.dls.marble.moudle.stairs.bean.SectionExamResult
import kotlinx.coroutines.flow.FlowCollector

@Suppress("EXPERIMENTAL_API_USAGE")
class CheckSectionExamResultCollector(private val viewModel: KnowledgeStairsViewModel) :
    FlowCollector<NetBaseBean<SectionExamResult>> {

    override suspend fun emit(value: NetBaseBean<SectionExamResult>) {
        handleResult(value)
    }

    private suspend fun handleResult(bean: NetBaseBean<SectionExamResult>) {
        viewModel.pageStatusLiveData.value = 0
        // A response with null data leaves sectionExamResultLiveData holding its previous value.
        bean.data?.let { viewModel.sectionExamResultLiveData.value = it }
    }

}
