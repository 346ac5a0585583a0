/*
 * Cold flow that collects its upstream again on every collect call, routing each value through
 * ResultFlowCollector so downstream sees only Success results.
 */
package com.brimemex.dls.marble.moudle.question

import com.brimemex.dls.marble.common.im.result.NetWorkResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ResultFlowMapper<T>(private val upstream: Flow<T>) : Flow<NetWorkResult<T>> {
    override suspend fun collect(collector: FlowCollector<NetWorkResult<T>>) {
        upstream.collect(ResultFlowCollector(collector))
    }
}
