/*
 * Wraps each value it receives in NetWorkResult.Success and forwards it straight to the wrapped
 * collector, adding no other states.
 */
package com.brimemex.dls.marble.moudle.question

import com.brimemex.dls.marble.common.im.result.NetWorkResult
import kotlinx.coroutines.flow.FlowCollector

class ResultFlowCollector<T>(private val collector: FlowCollector<NetWorkResult<T>>) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit(NetWorkResult.Success(value))
    }
}
