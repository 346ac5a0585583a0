/*
 * Forwards each upstream value to the wrapped collector as NetWorkResult.Success; it never
 * produces Loading or Error itself.
 */
package com.brimemex.dls.marble.moudle.teachassistant.landingpage

import com.brimemex.dls.marble.common.im.result.NetWorkResult
import kotlinx.coroutines.flow.FlowCollector

class SuccessWrapCollector<T>(private val collector: FlowCollector<NetWorkResult<T>>) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit(NetWorkResult.Success(value))
    }
}
