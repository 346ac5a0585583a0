/*
 * Emits the Loading state once per call to a collector of post-article results. The post-article
 * Flow wrapper emits only Success values.
 */
package com.brimemex.dls.marble.moudle.ugc.article

import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.brimemex.dls.marble.common.im.result.NetWorkResult
import com.brimemex.dls.marble.moudle.ugc.article.model.ResponsePostArticle
import kotlinx.coroutines.flow.FlowCollector

class PostArticleResultLoading {
    suspend  operator fun invoke(collector: FlowCollector<NetWorkResult<NetBaseBean<ResponsePostArticle>>>){
        collector.emit(NetWorkResult.Loading)
    }
}
