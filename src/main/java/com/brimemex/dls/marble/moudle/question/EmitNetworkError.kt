/*
 * Converts a throwable into an Error result on the receiving collector, taking code and message
 * from a NetworkException and keeping it as cause.
 */
package com.brimemex.dls.marble.moudle.question

import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.bratelor.dls.marble.basesdk.common.net.NetworkException
import com.brimemex.dls.marble.common.im.result.NetWorkResult
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<NetWorkResult<NetBaseBean<Unit>>>.emitNetworkError(e: Throwable) {
    // Other throwables are dropped without emitting.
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
