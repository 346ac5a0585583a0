/*
 * Emits a single Loading result into the given collector; ResultCollector ignores Loading, so it
 * produces no LiveData value there.
 */
package com.brimemex.dls.marble.moudle.ugc.article

import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.brimemex.dls.marble.common.im.result.NetWorkResult
import com.brimemex.dls.marble.moudle.ugc.article.model.PostArticle
import kotlinx.coroutines.flow.FlowCollector

class LoadingEmitter {
    suspend operator fun invoke(flowCollector: FlowCollector<NetWorkResult<NetBaseBean<PostArticle>>>) {
        flowCollector.emit(NetWorkResult.Loading)

    }
}
