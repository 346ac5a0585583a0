/*
 * Pushes the Loading state into a collector of question-overview results, so the caller can show
 * progress before any response arrives.
 */
package com.brimemex.dls.marble.moudle.question

import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.brimemex.dls.marble.common.im.result.NetWorkResult
import com.brimemex.dls.marble.moudle.question.entity.QuestionOverView
import kotlinx.coroutines.flow.FlowCollector

suspend inline fun FlowCollector<NetWorkResult<NetBaseBean<QuestionOverView>>>.emitSpecialLoading() {
    emit(NetWorkResult.Loading)
}
