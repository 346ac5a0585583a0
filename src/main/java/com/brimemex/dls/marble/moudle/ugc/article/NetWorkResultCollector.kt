/*
 * Adapts a NetWorkResult collector to plain values by wrapping every emitted value in
 * NetWorkResult.Success before passing it on.
 */
package com.brimemex.dls.marble.moudle.ugc.article

import com.brimemex.dls.marble.common.im.result.NetWorkResult
import kotlinx.coroutines.flow.FlowCollector

class NetWorkResultCollector<T>(
    private val downstream: FlowCollector<NetWorkResult<T>>,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        downstream.emit(NetWorkResult.Success(value))
    }
}
