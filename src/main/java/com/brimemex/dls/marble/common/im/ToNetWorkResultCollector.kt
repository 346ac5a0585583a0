/*
 * Wraps each value from an upstream flow in NetWorkResult.Success and passes it to the wrapped
 * collector.
 */
package com.brimemex.dls.marble.common.im

import com.brimemex.dls.marble.common.im.result.NetWorkResult
import kotlinx.coroutines.flow.FlowCollector

class ToNetWorkResultCollector<T>(private val unsafeFlow: FlowCollector<NetWorkResult<T>>) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        unsafeFlow.emit(NetWorkResult.Success(value))
    }
}
