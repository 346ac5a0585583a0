/*
 * Adapts a collector of results into a collector of plain values by wrapping every value in
 * NetWorkResult.Success before forwarding it.
 */
package com.brimemex.dls.marble.moudle.ugc.article

import com.brimemex.dls.marble.common.im.result.NetWorkResult
import kotlinx.coroutines.flow.FlowCollector

class ParseEntryResponseFlowCollector<T> constructor(
    private val downstream: FlowCollector<NetWorkResult<T>>,
):FlowCollector<T> {
    /**
     * Suspends until the downstream collector has handled the wrapped value.
     */
    override suspend fun emit(value: T) {
        downstream.emit(NetWorkResult.Success(value))
    }
}
