/*
 * Wraps each value collected from an upstream flow in NetWorkResult.Success and forwards it to the
 * downstream collector.
 */
package com.brimemex.dls.marble.moudle.ugc.article

import com.brimemex.dls.marble.common.im.result.NetWorkResult
import kotlinx.coroutines.flow.FlowCollector

class NetWorkSuccessCollector<T>(
    private val downstream: FlowCollector<NetWorkResult<T>>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        downstream.emit(value = NetWorkResult.Success(value))
    }
}
