/*
 * Emits the Loading state into the search-result flow; it takes no input and sends exactly one
 * value per call.
 */
package com.brimemex.dls.marble.moudle.ugc.article

import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.brimemex.dls.marble.common.im.result.NetWorkResult
import com.brimemex.dls.marble.moudle.ugc.article.model.ResponseInsight
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<NetWorkResult<NetBaseBean<List<ResponseInsight>>>>.emitLoading(){
    emit(NetWorkResult.Loading)
}
