/*
 * Turns a failure raised while fetching entries into an Error result on the given collector. The
 * result carries the exception's message, the exception itself and its response code.
 */
package com.brimemex.dls.marble.moudle.ugc.article

import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.bratelor.dls.marble.basesdk.common.net.NetworkException
import com.brimemex.dls.marble.common.im.result.NetWorkResult
import com.brimemex.dls.marble.moudle.ugc.article.search.ResponseEntries
import kotlinx.coroutines.flow.FlowCollector

class ParseEntryResponseError  {
    suspend operator fun invoke(collector: FlowCollector<NetWorkResult<NetBaseBean<ResponseEntries>>>,e :Throwable){
        // Only a NetworkException produces output. Any other Throwable returns without emitting
        // anything.
        if (e is NetworkException) {
            collector.emit(NetWorkResult.Error(message = e.message, cause = e, code = e.responseCode))
        }
    }
}
