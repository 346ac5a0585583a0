/*
 * Pushes the Loading marker for an article post onto the given collector, once per call and with
 * no data.
 */
package com.brimemex.dls.marble.moudle.ugc.article

import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.brimemex.dls.marble.common.im.result.NetWorkResult
import com.brimemex.dls.marble.moudle.ugc.article.model.ResponsePostArticle
import kotlinx.coroutines.flow.FlowCollector

class PostWebArticleResultLoading {
    suspend fun emitLoading(collector: FlowCollector<NetWorkResult<NetBaseBean<ResponsePostArticle>>>) {
        collector.emit(NetWorkResult.Loading)
    }
}
