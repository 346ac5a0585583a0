/*
 * Adapts a collector of NetWorkResult values so that it accepts raw values.
 */
package com.brimemex.dls.marble.moudle.ugc.article

import com.brimemex.dls.marble.common.im.result.NetWorkResult
import kotlinx.coroutines.flow.FlowCollector

/**
 * 将值包装为成功结果转发
 */
class NetWorkResultSuccessCollector<T>(
    private val collector: FlowCollector<NetWorkResult<T>>
) : FlowCollector<T> {
    /**
     * Each raw value becomes one Success, emitted in the same order.
     */
    override suspend fun emit(value: T) {
        collector.emit(NetWorkResult.Success(value))
    }
}
