/*
 * Adapts a plain flow into a flow of NetWorkResult by wrapping each upstream value as Success
 * through SuccessWrapCollector at collection time.
 */
package com.brimemex.dls.marble.moudle.teachassistant.landingpage

import com.brimemex.dls.marble.common.im.result.NetWorkResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NetWorkResultFlow<T>(private val flow: Flow<T>) :
    Flow<NetWorkResult<T>> {
    override suspend fun collect(collector: FlowCollector<NetWorkResult<T>>) {
        flow.collect(SuccessWrapCollector(collector))
    }
}
