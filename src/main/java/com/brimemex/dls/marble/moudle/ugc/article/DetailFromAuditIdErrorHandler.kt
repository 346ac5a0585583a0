/*
 * Maps a failure from the audit-id detail flow onto an Error result, copying the
 * NetworkException's response code and message and keeping it as the cause.
 */
package com.brimemex.dls.marble.moudle.ugc.article

import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.bratelor.dls.marble.basesdk.common.net.NetworkException
import com.brimemex.dls.marble.common.im.result.NetWorkResult
import com.brimemex.dls.marble.moudle.ugc.article.model.PostArticle
import kotlinx.coroutines.flow.FlowCollector

class DetailFromAuditIdErrorHandler {
    suspend operator fun invoke(
        emit: FlowCollector<NetWorkResult<NetBaseBean<PostArticle>>>,
        e: Throwable,
    ) {
        // Other Throwable types fall through the when with no emission and are not rethrown here.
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
