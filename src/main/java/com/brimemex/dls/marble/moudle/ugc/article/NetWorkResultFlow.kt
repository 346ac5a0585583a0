/*
 * Lifts a flow of detail responses into NetWorkResult by routing it through
 * NetWorkResultCollector, so each response becomes Success; exceptions from the source propagate
 * to the caller unchanged.
 */
package com.brimemex.dls.marble.moudle.ugc.article

import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.brimemex.dls.marble.common.im.result.NetWorkResult
import com.brimemex.dls.marble.moudle.ugc.article.model.PostArticle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NetWorkResultFlow(
    private val source: Flow<NetBaseBean<PostArticle>>,
) : Flow<NetWorkResult<NetBaseBean<PostArticle>>> {

    override suspend fun collect(
        collector: FlowCollector<NetWorkResult<NetBaseBean<PostArticle>>>,
    ) {
        source.collect(NetWorkResultCollector(collector))
    }
}
