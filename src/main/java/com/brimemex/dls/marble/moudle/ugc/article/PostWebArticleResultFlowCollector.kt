/*
 * Wraps each value in NetWorkResult.Success and forwards it downstream. The downstream accepts
 * results of any type, so T is not tied to its type.
 */
package com.brimemex.dls.marble.moudle.ugc.article

import com.brimemex.dls.marble.common.im.result.NetWorkResult
import kotlinx.coroutines.flow.FlowCollector

class PostWebArticleResultFlowCollector <T> constructor(
    private val downstream: FlowCollector<NetWorkResult<*>>,
):FlowCollector<T> {
    override suspend fun emit(value: T) {
        downstream.emit(NetWorkResult.Success(value))
    }
}
