/*
 * Pushes the Loading state into a collector of start-answer results, whose payload is an empty
 * Unit body.
 */
package com.brimemex.dls.marble.moudle.question

import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.brimemex.dls.marble.common.im.result.NetWorkResult
import kotlinx.coroutines.flow.FlowCollector

suspend inline fun FlowCollector<NetWorkResult<NetBaseBean<Unit>>>.emitStartAnswerLoading() {
    emit(NetWorkResult.Loading)
}
