package com.brimemex.dls.marble.moudle.ugc.article

import com.bratelor.dls.marble.basesdk.common.net.NetworkException
import com.brimemex.dls.marble.common.im.result.NetWorkResult
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<NetWorkResult<out String>>.emitNetworkError(e: Throwable) {
    // Only a NetworkException yields an Error, carrying its HTTP response code; other throwables
    // emit nothing.
    when (e) {
        is NetworkException -> emit(
            NetWorkResult.Error(
                message = e.message,
                cause = e,
                code = e.responseCode,
            ),
        )
    }
}
