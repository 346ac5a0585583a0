/*
 * Wraps each value it receives as NetWorkResult.Success and forwards it downstream, making one
 * emit for each value.
 */
package com.brimemex.dls.marble.moudle.question

import com.brimemex.dls.marble.common.im.result.NetWorkResult
import kotlinx.coroutines.flow.FlowCollector

class SpecialSuccessCollector<T>(
    private val downstream: FlowCollector<NetWorkResult<T>>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        downstream.emit(NetWorkResult.Success(value))
    }
}
