/*
 * Emits the single Loading state into a collector of answer-submission results; it carries no
 * payload and makes no network call.
 */
package com.brimemex.dls.marble.moudle.question

import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.brimemex.dls.marble.common.im.result.NetWorkResult
import com.brimemex.dls.marble.moudle.question.entity.QuestionResultInfo
import kotlinx.coroutines.flow.FlowCollector

class AnswerSubmitLoadingLambda {

  suspend operator fun invoke(collector: FlowCollector<NetWorkResult<NetBaseBean<QuestionResultInfo>>>) {
    collector.emit(NetWorkResult.Loading)
  }
}
