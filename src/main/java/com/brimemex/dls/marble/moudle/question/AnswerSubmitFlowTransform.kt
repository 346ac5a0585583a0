/*
 * Turns a flow of raw submit responses into a flow of results by collecting the source through the
 * wrapping collector, so each upstream value reaches downstream as a success.
 */
package com.brimemex.dls.marble.moudle.question

import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.brimemex.dls.marble.common.im.result.NetWorkResult
import com.brimemex.dls.marble.moudle.question.entity.QuestionResultInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AnswerSubmitFlowTransform(private val source: Flow<NetBaseBean<QuestionResultInfo>>) :
  Flow<NetWorkResult<NetBaseBean<QuestionResultInfo>>> {

  /**
   * The source is collected only when this flow is collected, and any exception from upstream
   * reaches the caller unchanged.
   */
  override suspend fun collect(collector: FlowCollector<NetWorkResult<NetBaseBean<QuestionResultInfo>>>) {
    source.collect(AnswerSubmitFlowCollector(collector))
  }
}
