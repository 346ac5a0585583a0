/*
 * Emits exactly one Loading result into the given collector, without waiting or completing the
 * flow, so other emissions can follow.
 */
package com.brimemex.dls.marble.moudle.question

import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.brimemex.dls.marble.common.im.result.NetWorkResult
import kotlinx.coroutines.flow.FlowCollector

internal class FeedBackLoadingEmitter {

    suspend operator fun invoke(collector: FlowCollector<NetWorkResult<NetBaseBean<Unit>>>) {
        collector.emit(NetWorkResult.Loading)
    }

}
