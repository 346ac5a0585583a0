/*
 * Lets a collector of wrapped results take raw responses with no data payload, wrapping each one
 * as a success before passing it downstream.
 */
package com.brimemex.dls.marble.moudle.question

import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.brimemex.dls.marble.common.im.result.NetWorkResult
import kotlinx.coroutines.flow.FlowCollector

class CollectResultFlowCollector<T : NetBaseBean<Unit>>(
  private val downstream: FlowCollector<NetWorkResult<NetBaseBean<Unit>>>,
) : FlowCollector<T> {

  /**
   * Every value is reported as Success, and no status check is made here.
   */
  override suspend fun emit(value: T) {
    return downstream.emit(NetWorkResult.Success(value))
  }
}
