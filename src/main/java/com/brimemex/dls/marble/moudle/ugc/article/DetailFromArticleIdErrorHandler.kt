/*
 * Turns a caught flow error into an Error result on the given collector, carrying the exception's
 * response code, message and the exception itself.
 */
package com.brimemex.dls.marble.moudle.ugc.article

import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.bratelor.dls.marble.basesdk.common.net.NetworkException
import com.brimemex.dls.marble.common.im.result.NetWorkResult
import com.brimemex.dls.marble.moudle.ugc.article.model.PostArticle
import kotlinx.coroutines.flow.FlowCollector

class DetailFromArticleIdErrorHandler {
    suspend operator fun invoke(
        emit: FlowCollector<NetWorkResult<NetBaseBean<PostArticle>>>,
        e: Throwable,
    ) {
        // Only NetworkException emits; any other Throwable is neither emitted nor rethrown, so the
        // flow ends without a result.
        when(e){
            is NetworkException -> {
                emit.emit(
                    NetWorkResult.Error(
                        code = e.responseCode,
                        message = e.message,
                        cause = e
                    )
                )
            }
        }
    }
}
