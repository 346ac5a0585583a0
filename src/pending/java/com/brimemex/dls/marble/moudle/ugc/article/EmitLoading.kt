package com.brimemex.dls.marble.moudle.ugc.article

import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.brimemex.dls.marble.common.im.result.NetWorkResult
import com.brimemex.dls.marble.moudle.ugc.article.model.HtmlConvertedEntity
import kotlinx.coroutines.flow.FlowCollector

/**
 * The receiver type matches onStart's collector, so the onStart block can call this directly.
 */
internal suspend inline fun FlowCollector<NetWorkResult<out NetBaseBean<HtmlConvertedEntity>>>.emitLoading() {
    emit(NetWorkResult.Loading)
}
