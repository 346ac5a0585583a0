/*
 * Wraps every body from the source flow in a Success result, one for one, so a stream of three
 * bodies yields three Successes.
 */
package com.brimemex.dls.marble.moudle.question

import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.brimemex.dls.marble.common.im.result.NetWorkResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class NetWorkResultFlow(private val source: Flow<NetBaseBean<Unit>>) : Flow<NetWorkResult<NetBaseBean<Unit>>> {
    override suspend fun collect(collector: FlowCollector<NetWorkResult<NetBaseBean<Unit>>>) {
        // Exceptions thrown by the source are not caught and reach the caller of collect.
        source.collect { value ->
            collector.emit(NetWorkResult.Success(value))
        }
    }

}
