/*
 * Exposes the source flow as a result flow in which each response is wrapped as a Success as it is
 * collected.
 */
package com.brimemex.dls.marble.moudle.ugc.article

import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.brimemex.dls.marble.common.im.result.NetWorkResult
import com.brimemex.dls.marble.moudle.ugc.article.model.HtmlConvertedEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ToNetWorkResultFlow(
    private val source: Flow<NetBaseBean<HtmlConvertedEntity>>
) : Flow<NetWorkResult<out NetBaseBean<HtmlConvertedEntity>>> {
    /**
     * Unlike toNetWorkResultFlow, no Loading is emitted first and source exceptions are not
     * caught, so they reach the collector's caller.
     */
    override suspend fun collect(collector: FlowCollector<NetWorkResult<out NetBaseBean<HtmlConvertedEntity>>>) {
        // 委派到 SuccessWrappingCollector
        source.collect(SuccessWrappingCollector(collector))
    }
}
