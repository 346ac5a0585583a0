/*
 * Decorates a collector so every emitted value is wrapped in a Success result before being passed
 * downstream.
 */
package com.brimemex.dls.marble.moudle.ugc.article

import com.brimemex.dls.marble.common.im.result.NetWorkResult
import kotlinx.coroutines.flow.FlowCollector

class ToSuccessCollector<T>(
    private val downstream: FlowCollector<NetWorkResult<out T>>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        downstream.emit(NetWorkResult.Success(value))
    }
}
