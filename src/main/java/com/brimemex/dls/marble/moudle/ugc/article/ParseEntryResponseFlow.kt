/*
 * Wraps a flow of entry responses so that each upstream value reaches the collector as a Success
 * result. No work happens until collect is called.
 */
package com.brimemex.dls.marble.moudle.ugc.article

import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.brimemex.dls.marble.common.im.result.NetWorkResult
import com.brimemex.dls.marble.moudle.ugc.article.search.ResponseEntries
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ParseEntryResponseFlow constructor(
    private val source: Flow<NetBaseBean<ResponseEntries>>,

    ): Flow<NetWorkResult<NetBaseBean<ResponseEntries>>> {
    override suspend fun collect(collector: FlowCollector<NetWorkResult<NetBaseBean<ResponseEntries>>>) {
        // Each collect call collects the source again through a fresh adapter. Exceptions from the
        // source propagate out of collect unchanged.
        source.collect(ParseEntryResponseFlowCollector(collector))

    }

}
