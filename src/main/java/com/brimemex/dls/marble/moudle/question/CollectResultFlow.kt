/*
 * Wraps every value of an upstream response flow in NetWorkResult.Success, one result per value,
 * keeping their order.
 */
package com.brimemex.dls.marble.moudle.question

import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.brimemex.dls.marble.common.im.result.NetWorkResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CollectResultFlow(private val upstream: Flow<NetBaseBean<Unit>>) :
    Flow<NetWorkResult<NetBaseBean<Unit>>> {
    override suspend fun collect(collector: FlowCollector<NetWorkResult<NetBaseBean<Unit>>>) {
        // Upstream runs only when this flow is collected, and its exceptions propagate uncaught.
        upstream.collect {
            collector.emit(NetWorkResult.Success(it))
        }
    }
}
