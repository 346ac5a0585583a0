/*
 * Adapts the result collector to accept any value type, casting each value to the search response
 * type and emitting it as Success.
 */
package com.brimemex.dls.marble.moudle.ugc.article

import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.brimemex.dls.marble.common.im.result.NetWorkResult
import com.brimemex.dls.marble.moudle.ugc.article.model.ResponseInsight
import kotlinx.coroutines.flow.FlowCollector

class SearchResultNetWorkFlowCollector<T> (private val collector: FlowCollector<NetWorkResult<NetBaseBean<List<ResponseInsight>>>>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A value that is not a NetBaseBean throws ClassCastException here.
        collector.emit(NetWorkResult.Success(value as NetBaseBean<List<ResponseInsight>>))
    }
}
