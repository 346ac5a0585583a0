/*
 * Turns a flow of raw responses with no data into a flow of results by collecting the source
 * through the wrapping collector, so each value arrives as a success.
 */
package com.brimemex.dls.marble.moudle.question

import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.brimemex.dls.marble.common.im.result.NetWorkResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CollectResultFlowTransform(private val source: Flow<NetBaseBean<Unit>>) :
  Flow<NetWorkResult<NetBaseBean<Unit>>> {

  override suspend fun collect(collector: FlowCollector<NetWorkResult<NetBaseBean<Unit>>>) {
    source.collect(CollectResultFlowCollector(collector))
  }
}
