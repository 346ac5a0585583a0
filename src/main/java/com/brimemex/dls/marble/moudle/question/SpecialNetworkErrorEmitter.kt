/*
 * Turns a caught throwable into an Error result on the question-overview collector, carrying the
 * exception's message, the throwable itself and its response code.
 */
package com.brimemex.dls.marble.moudle.question

import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.bratelor.dls.marble.basesdk.common.net.NetworkException
import com.brimemex.dls.marble.common.im.result.NetWorkResult
import com.brimemex.dls.marble.moudle.question.entity.QuestionOverView
import kotlinx.coroutines.flow.FlowCollector

/**
 * 网络异常
 */
suspend inline fun FlowCollector<NetWorkResult<NetBaseBean<QuestionOverView>>>.emitSpecialNetworkError(e: Throwable) {
    // Any other throwable type emits nothing.
    if (e is NetworkException) {
        emit(NetWorkResult.Error(message = e.message, cause = e, code = e.responseCode))
    }
}
