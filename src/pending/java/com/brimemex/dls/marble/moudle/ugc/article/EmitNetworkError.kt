package com.brimemex.dls.marble.moudle.ugc.article

import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.bratelor.dls.marble.basesdk.common.net.NetworkException
import com.brimemex.dls.marble.common.im.result.NetWorkResult
import com.brimemex.dls.marble.moudle.ugc.article.model.HtmlConvertedEntity
import kotlinx.coroutines.flow.FlowCollector

internal suspend inline fun FlowCollector<NetWorkResult<out NetBaseBean<HtmlConvertedEntity>>>.emitNetworkError(e: Throwable) {
    // Only a NetworkException becomes an Error. Any other throwable is dropped and the flow simply
    // completes.
    if (e is NetworkException) {
        emit(
            NetWorkResult.Error(
                code = e.responseCode,
                message = e.message,
                exception = e
            )
        )
    }
}
