/*
 * Emits the Loading state into a collector of results whose responses carry no data; it makes no
 * network call.
 */
package com.brimemex.dls.marble.moudle.question

import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.brimemex.dls.marble.common.im.result.NetWorkResult
import kotlinx.coroutines.flow.FlowCollector

class CollectResultLoadingLambda {

  suspend operator fun invoke(collector: FlowCollector<NetWorkResult<NetBaseBean<Unit>>>) {
    collector.emit(NetWorkResult.Loading)
  }
}
