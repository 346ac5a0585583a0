/*
 * Turns a caught throwable into an Error result on the receiving collector, copying the response
 * code and message from a NetworkException.
 */
package com.brimemex.dls.marble.moudle.question

import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.bratelor.dls.marble.basesdk.common.net.NetworkException
import com.brimemex.dls.marble.common.im.result.NetWorkResult
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<NetWorkResult<NetBaseBean<Unit>>>.emitCollectNetworkError(e: Throwable) {
    // Any other throwable type emits nothing.
    if (e is NetworkException) {
        this.emit(
            NetWorkResult.Error(
                code = e.responseCode,
                message = e.message,
                cause = e
            )
        )
    }
}
