/*
 * Reports a failed web-article post as an Error result on the given collector, carrying the
 * message, the exception and its response code.
 */
package com.brimemex.dls.marble.moudle.ugc.article

import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.bratelor.dls.marble.basesdk.common.net.NetworkException
import com.brimemex.dls.marble.common.im.result.NetWorkResult
import com.brimemex.dls.marble.moudle.ugc.article.model.ResponsePostArticle
import kotlinx.coroutines.flow.FlowCollector

class PostWebArticleResultError {
    suspend fun emitError(collector: FlowCollector<NetWorkResult<NetBaseBean<ResponsePostArticle>>>, e: Throwable) {
        // Only a NetworkException emits; any other Throwable is neither emitted nor rethrown.
        if (e is NetworkException) {
            collector.emit(NetWorkResult.Error(message = e.message, cause = e, code = e.responseCode))
        }
    }
}
