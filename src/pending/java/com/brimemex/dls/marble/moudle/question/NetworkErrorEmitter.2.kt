package com.brimemex.dls.marble.moudle.question

import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.bratelor.dls.marble.basesdk.common.net.NetworkException
import com.brimemex.dls.marble.common.im.result.NetWorkResult
import kotlinx.coroutines.flow.FlowCollector

internal suspend inline fun FlowCollector<NetWorkResult<NetBaseBean<Unit>>>.emitNetworkError(e: Throwable) {
    // Only a NetworkException produces an Error result; any other throwable emits nothing.
    if (e is NetworkException) {
        emit(NetWorkResult.Error(errMsg = e.message, cause = e, errCode = e.responseCode))
    }
}
