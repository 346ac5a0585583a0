package com.brimemex.dls.marble.moudle.ugc.article

import com.brimemex.dls.marble.common.im.result.NetWorkResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Wraps every value of the source [Flow] in a [NetWorkResult.Success].
 */
internal class NetWorkResultFlow(
    private val source: Flow<String>,
) : Flow<NetWorkResult<out String>> {
    override suspend fun collect(collector: FlowCollector<NetWorkResult<out String>>) {
        // Each collect re-collects the source; Loading and Error never come from here, and
        // exceptions propagate.
        source.collect(ToNetWorkResultCollector(collector))
    }
}
