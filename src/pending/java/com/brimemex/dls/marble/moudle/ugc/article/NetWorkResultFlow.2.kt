/*
 * Turns a flow of HTML conversion responses into a flow of NetWorkResult values. Each response is
 * wrapped as Success when this flow is collected.
 */
package com.brimemex.dls.marble.moudle.ugc.article

import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.brimemex.dls.marble.common.im.result.NetWorkResult
import com.brimemex.dls.marble.moudle.ugc.article.model.HtmlConvertedEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 网络请求结果转化并收集转发
 */
class NetWorkResultFlow(
        private val flow: Flow<NetBaseBean<HtmlConvertedEntity>>
) : Flow<NetWorkResult<NetBaseBean<HtmlConvertedEntity>>> {
    override suspend fun collect(collector: FlowCollector<NetWorkResult<NetBaseBean<HtmlConvertedEntity>>>) {
        // Upstream runs only when collect is called. Upstream exceptions are not caught here and
        // propagate to the caller.
        flow.collect(NetWorkResultSuccessCollector(collector))
    }
}
