/*
 * Turns a caught failure into a NetWorkResult.Error that carries the exception's message and
 * response code; toNetWorkResultFlow calls it from its catch operator.
 */
package com.brimemex.dls.marble.moudle.ugc.article

import com.bratelor.dls.marble.basesdk.common.net.NetworkException
import com.brimemex.dls.marble.common.im.result.NetWorkResult
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits an error state for network failures; other errors are ignored.
 */
suspend fun <T> FlowCollector<NetWorkResult<T>>.emitNetworkError(error: Throwable) {
    if (error is NetworkException) {
        // The exception itself is kept in the Error as well.
        emit(
            value = NetWorkResult.Error(
                message = error.message,
                exception = error,
                code = error.responseCode
            )
        )
    }
}
