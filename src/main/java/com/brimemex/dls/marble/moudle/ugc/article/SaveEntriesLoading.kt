/*
 * Pushes the Loading marker for an entries save onto the given collector, once per call and with
 * no data.
 */
package com.brimemex.dls.marble.moudle.ugc.article

import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.brimemex.dls.marble.common.im.result.NetWorkResult
import com.brimemex.dls.marble.moudle.ugc.article.search.ResponseSaveEntries
import kotlinx.coroutines.flow.FlowCollector

class SaveEntriesLoading {
    suspend fun emitLoading(collector: FlowCollector<NetWorkResult<NetBaseBean<ResponseSaveEntries>>>) {
        collector.emit(NetWorkResult.Loading)
    }
}
