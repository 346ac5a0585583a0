/*
 * Turns a failure into an Error result on the search-result flow, carrying its message and
 * response code, but only for NetworkException; any other throwable emits nothing.
 */
package com.brimemex.dls.marble.moudle.ugc.article

import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.bratelor.dls.marble.basesdk.common.net.NetworkException
import com.brimemex.dls.marble.common.im.result.NetWorkResult
import com.brimemex.dls.marble.moudle.ugc.article.model.ResponseInsight
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<NetWorkResult<NetBaseBean<List<ResponseInsight>>>>.emitError(e : Throwable){
    if (e is NetworkException){
        emit(NetWorkResult.Error(message = e.message, exception = e, code = e.responseCode))
    }
}
