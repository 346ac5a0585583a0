/*
 * Logs network results that carry a question overview instead of passing them on. A success logs
 * the unwrapped payload, and an error logs the fallback given at construction when there is one. A
 * result that is neither succeeded nor error is ignored.
 */
package com.brimemex.dls.marble.moudle.question

import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.brimemex.dls.marble.common.im.result.NetWorkResult
import com.brimemex.dls.marble.common.im.result.data
import com.brimemex.dls.marble.common.im.result.isError
import com.brimemex.dls.marble.common.im.result.succeeded
import com.brimemex.dls.marble.moudle.question.entity.QuestionOverView
import kotlinx.coroutines.flow.FlowCollector
import logger.Logger

class PaperResultCollector<T>(
    private val fallback: Any?
) : FlowCollector<NetWorkResult<NetBaseBean<T>>> {
    override suspend fun emit(value: NetWorkResult<NetBaseBean<T>>) {
        if (value.succeeded) {
            // The payload is logged even when it is missing or unreadable
            val data = value.data?.let { runCatching { it.data }.getOrNull() }
            // The cast holds only when T is QuestionOverView; any other payload type throws
            // ClassCastException here.
            Logger.verbose(data as QuestionOverView?, "RESULT====")
        } else if (value.isError) {
            if (fallback != null) {
                Logger.verbose(fallback as QuestionOverView, "RESULT====")
            }
        }
    }
}
