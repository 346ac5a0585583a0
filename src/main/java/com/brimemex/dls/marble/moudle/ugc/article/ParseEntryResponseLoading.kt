/*
 * Emits the Loading state once per call to a collector of entry-response results. The
 * entry-response Flow wrapper emits only Success values.
 */
package com.brimemex.dls.marble.moudle.ugc.article

import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.brimemex.dls.marble.common.im.result.NetWorkResult
import com.brimemex.dls.marble.moudle.ugc.article.search.ResponseEntries
import kotlinx.coroutines.flow.FlowCollector

class ParseEntryResponseLoading {
    suspend  operator fun invoke(collector: FlowCollector<NetWorkResult<NetBaseBean<ResponseEntries>>>){
        collector.emit(NetWorkResult.Loading)
    }
}
