/*
 * Wraps a flow of raw response beans so that each bean, including null, reaches collectors as a
 * Success result; it adds no Loading or Error values itself.
 */
package com.brimemex.dls.marble.moudle.ugc.article

import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.brimemex.dls.marble.common.im.result.NetWorkResult
import com.brimemex.dls.marble.moudle.ugc.article.model.PostArticle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ToNetWorkResultFlow(
    private val source: Flow<NetBaseBean<PostArticle>?>
) : Flow<NetWorkResult<out NetBaseBean<PostArticle>?>> {
    override suspend fun collect(collector: FlowCollector<NetWorkResult<out NetBaseBean<PostArticle>?>>) {
        source.collect(ToSuccessCollector(collector)) // 传递装饰后的收集器
    }
}
