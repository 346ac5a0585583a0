/*
 * Maps each value of an upstream response flow to NetWorkResult.Success in order, re-running
 * upstream on every collection.
 */
package com.brimemex.dls.marble.moudle.question

import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.brimemex.dls.marble.common.im.result.NetWorkResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SuccessFlow(private val upstream: Flow<NetBaseBean<Unit>>) :
    Flow<NetWorkResult<NetBaseBean<Unit>>> {
    override suspend fun collect(collector: FlowCollector<NetWorkResult<NetBaseBean<Unit>>>) {
        // Upstream failures are not caught here.
        upstream.collect {
            collector.emit(NetWorkResult.Success(it))
        }
    }
}
