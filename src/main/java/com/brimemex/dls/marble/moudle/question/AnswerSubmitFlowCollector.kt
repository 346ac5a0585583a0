/*
 * Lets a collector of wrapped results take raw submit responses, wrapping each one in a success
 * result before passing it downstream.
 */
package com.brimemex.dls.marble.moudle.question

import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.brimemex.dls.marble.common.im.result.NetWorkResult
import com.brimemex.dls.marble.moudle.question.entity.QuestionResultInfo
import kotlinx.coroutines.flow.FlowCollector

class AnswerSubmitFlowCollector<T : NetBaseBean<QuestionResultInfo>>(
  private val downstream: FlowCollector<NetWorkResult<NetBaseBean<QuestionResultInfo>>>,
) : FlowCollector<T> {

  /**
   * Every value becomes a Success, and the response body's own status is not checked here.
   */
  override suspend fun emit(value: T) {
    return downstream.emit(NetWorkResult.Success(value))
  }
}
