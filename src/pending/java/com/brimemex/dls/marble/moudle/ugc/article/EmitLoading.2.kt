package com.brimemex.dls.marble.moudle.ugc.article

import com.brimemex.dls.marble.common.im.result.NetWorkResult
import kotlinx.coroutines.flow.FlowCollector

/**
 * Signals a pending request; the live data collectors ignore it.
 */
internal suspend fun FlowCollector<NetWorkResult<out String>>.emitLoading() {
    emit(NetWorkResult.Loading)
}
