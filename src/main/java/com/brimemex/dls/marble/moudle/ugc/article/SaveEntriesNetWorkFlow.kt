/*
 * Adapts a flow of raw save-entries responses into a flow of NetWorkResult values, wrapping every
 * upstream value as Success through SaveEntriesNetWorkCollector.
 */
package com.brimemex.dls.marble.moudle.ugc.article

import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.brimemex.dls.marble.common.im.result.NetWorkResult
import com.brimemex.dls.marble.moudle.ugc.article.search.ResponseSaveEntries
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SaveEntriesNetWorkFlow(private val source: Flow<NetBaseBean<ResponseSaveEntries>>) :
    Flow<NetWorkResult<NetBaseBean<ResponseSaveEntries>>> {
    /**
     * Each collect call collects the source anew; upstream exceptions are not turned into Error
     * here and reach the caller.
     */
    override suspend fun collect(collector: FlowCollector<NetWorkResult<NetBaseBean<ResponseSaveEntries>>>) {
        // 转换Flow到Flow<NetWorkResult>
        source.collect(SaveEntriesNetWorkCollector<NetBaseBean<ResponseSaveEntries>>(collector))
    }
}
