/*
 * Adapts a downstream result collector so that plain values reach it wrapped as success results.
 */
package com.brimemex.dls.marble.moudle.ugc.article

import com.brimemex.dls.marble.common.im.result.NetWorkResult
import kotlinx.coroutines.flow.FlowCollector

internal class ToNetWorkResultCollector<T>(
    private val downstream: FlowCollector<NetWorkResult<out T>>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // No Error or Loading is produced here, and exceptions from the source pass through
        // uncaught.
        downstream.emit(NetWorkResult.Success(value))
    }
}
