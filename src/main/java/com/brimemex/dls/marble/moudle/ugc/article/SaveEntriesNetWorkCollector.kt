package com.brimemex.dls.marble.moudle.ugc.article

import com.brimemex.dls.marble.common.im.result.NetWorkResult
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector in charge of processing acceptance of values once they are transformed.
 */
class SaveEntriesNetWorkCollector<T>(private val collector: FlowCollector<NetWorkResult<T>>) : FlowCollector<T> {
    /**
     * Every upstream value becomes Success. Failures never reach this method; they propagate as
     * exceptions.
     */
    override suspend fun emit(value: T) {
        collector.emit(NetWorkResult.Success(value))
    }
}
