/*
 * Turns a failure from answer submission into an error result and emits it into the same result
 * collector that the success and loading states go to.
 */
package com.brimemex.dls.marble.moudle.question

import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.bratelor.dls.marble.basesdk.common.net.NetworkException
import com.brimemex.dls.marble.common.im.result.NetWorkResult
import com.brimemex.dls.marble.moudle.question.entity.QuestionResultInfo
import kotlinx.coroutines.flow.FlowCollector

class AnswerSubmitErrorLambda {

  suspend operator fun invoke(
    collector: FlowCollector<NetWorkResult<NetBaseBean<QuestionResultInfo>>>,
    e: Throwable,
  ) {
    // Only network failures are turned into an error result; other throwables emit nothing.
    if (e is NetworkException) {
      val code = e.responseCode
      val mes = e.message
      // The exception itself is kept as the cause, so the consumer can still check its type
      // alongside the response code and message.
      collector.emit(
        NetWorkResult.Error(
          code = code,
          message = mes,
          cause = e
        )
      )
    }
  }
}
