/*
 * Emits a single NetWorkResult.Loading into the given collector and nothing else; LiveDataEmitter
 * ignores this value, so it causes no LiveData update there.
 */
package com.brimemex.dls.marble.moudle.ugc.article

import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.brimemex.dls.marble.common.im.result.NetWorkResult
import com.brimemex.dls.marble.moudle.ugc.article.model.PostArticle
import kotlinx.coroutines.flow.FlowCollector

class LoadingFlowBuilder :
    suspend (FlowCollector<NetWorkResult<NetBaseBean<PostArticle>>>) -> Unit {

    override suspend fun invoke(
        collector: FlowCollector<NetWorkResult<NetBaseBean<PostArticle>>>,
    ) {
        collector.emit(NetWorkResult.Loading)
    }
}
