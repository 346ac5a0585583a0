/*
 * Pushes NetWorkResult.Loading into the receiving collector, suspending until that collector has
 * handled it.
 */
package com.brimemex.dls.marble.moudle.question

import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.brimemex.dls.marble.common.im.result.NetWorkResult
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<NetWorkResult<NetBaseBean<Unit>>>.emitCollectLoading() {
    this.emit(NetWorkResult.Loading)
}
