package com.brimemex.dls.marble.moudle.ugc.article

import com.brimemex.dls.marble.common.im.result.NetWorkResult
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the loading state before the request starts.
 */
suspend fun <T> FlowCollector<NetWorkResult<T>>.emitLoading() {
    // Call this before starting the request so observers see Loading first.
    emit(NetWorkResult.Loading)
}
