/*
 * Wraps a flow of raw search responses so that each response reaches the downstream collector as a
 * Success result.
 */
package com.brimemex.dls.marble.moudle.ugc.article

import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.brimemex.dls.marble.common.im.result.NetWorkResult
import com.brimemex.dls.marble.moudle.ugc.article.model.ResponseInsight
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SearchResultNetWorkFlow (private val upstream : Flow<NetBaseBean<List<ResponseInsight>>>) : Flow<NetWorkResult<NetBaseBean<List<ResponseInsight>>>> {
    override suspend fun collect(collector: FlowCollector<NetWorkResult<NetBaseBean<List<ResponseInsight>>>>) {
        // The upstream starts only when this flow is collected, and exceptions it throws are not
        // caught here.
        upstream.collect(SearchResultNetWorkFlowCollector(collector))
    }
}
