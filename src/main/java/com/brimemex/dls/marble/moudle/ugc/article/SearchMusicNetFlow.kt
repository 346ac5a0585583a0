/*
 * Adapts the music search flow so that collectors receive NetWorkResult values. Collecting it
 * collects the upstream and routes every value through NetWorkSuccessCollector.
 */
package com.brimemex.dls.marble.moudle.ugc.article

import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.brimemex.dls.marble.common.im.result.NetWorkResult
import com.brimemex.dls.marble.moudle.ugc.article.search.ArticleItemMusic
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SearchMusicNetFlow(private val upstream: Flow<NetBaseBean<List<ArticleItemMusic>>>) :
    Flow<NetWorkResult<NetBaseBean<List<ArticleItemMusic>>>> {
    override suspend fun collect(collector: FlowCollector<NetWorkResult<NetBaseBean<List<ArticleItemMusic>>>>) {
        // Upstream exceptions are not caught here and reach the caller of collect unwrapped.
        upstream.collect(NetWorkSuccessCollector(collector))
    }
}
