/*
 * Adapts a flow of raw article-post responses into a flow of NetWorkResult values by collecting
 * the source through a PostWebArticleResultFlowCollector that wraps the downstream collector.
 */
package com.brimemex.dls.marble.moudle.ugc.article

import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.brimemex.dls.marble.common.im.result.NetWorkResult
import com.brimemex.dls.marble.moudle.ugc.article.model.ResponsePostArticle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PostWebArticleResultFlow(private val source: Flow<NetBaseBean<ResponsePostArticle>>) :
    Flow<NetWorkResult<NetBaseBean<ResponsePostArticle>>> {
    /**
     * Each collect call collects the source anew with a fresh wrapper, so separate collectors
     * share nothing.
     */
    override suspend fun collect(collector: FlowCollector<NetWorkResult<NetBaseBean<ResponsePostArticle>>>) {
        // 转换Flow到Flow<NetWorkResult>
        source.collect(PostWebArticleResultFlowCollector<NetBaseBean<ResponsePostArticle>>(collector as FlowCollector<NetWorkResult<*>>))
    }
}
