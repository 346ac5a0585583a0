/*
 * Emits NetWorkResult.Loading to the receiving collector and suspends until the collector has
 * taken it.
 */
package com.brimemex.dls.marble.moudle.question

import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.brimemex.dls.marble.common.im.result.NetWorkResult
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<NetWorkResult<NetBaseBean<Unit>>>.emitLoading() {
    this.emit(NetWorkResult.Loading)
}
