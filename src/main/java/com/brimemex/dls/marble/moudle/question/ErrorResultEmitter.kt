/*
 * Turns a caught throwable into an error result on the collector; only a NetworkException emits
 * anything, carrying reason Unknown, its message and its response code.
 */
package com.brimemex.dls.marble.moudle.question

import com.bratelor.dls.marble.basesdk.common.net.NetworkException
import com.brimemex.dls.marble.common.im.result.NetWorkResult
import kotlinx.coroutines.flow.FlowCollector

suspend fun <T> FlowCollector<NetWorkResult<T>>.errorResultEmitter(e: Throwable) {
    when (e) {
        is NetworkException -> {
            emit(NetWorkResult.Error(
                NetWorkResult.Error.Reason.Unknown,
                e.message,
                e,
                e.responseCode
            ))
        }
    }
}
