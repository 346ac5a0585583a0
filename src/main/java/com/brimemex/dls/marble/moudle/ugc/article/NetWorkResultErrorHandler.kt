/*
 * Turns a throwable caught during HTML conversion into an Error result and emits it into the
 * result collector.
 */
package com.brimemex.dls.marble.moudle.ugc.article

import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.bratelor.dls.marble.basesdk.common.net.NetworkException
import com.brimemex.dls.marble.common.im.result.NetWorkResult
import com.brimemex.dls.marble.moudle.ugc.article.model.HtmlConvertedEntity
import kotlinx.coroutines.flow.FlowCollector

/**
 * 错误处理
 */
class NetWorkResultErrorHandler {
    suspend operator fun invoke(
        collector: FlowCollector<NetWorkResult<NetBaseBean<HtmlConvertedEntity>>>,
        e: Throwable
    ) {
        // Only a NetworkException produces an Error. Any other throwable returns without emitting
        // anything, so the collector receives no value for it.
        if (e is NetworkException) {
            val code = e.responseCode
            val msg = e.message
            // The exception itself, its message and its response code are all carried into the
            // Error.
            collector.emit(NetWorkResult.Error(message = msg, exception = e, code = code))
        }
    }
}
