/*
 * Emits the data-less Loading state into a collector of HTML conversion results, so a caller can
 * signal progress before any Success or Error is emitted.
 */
package com.brimemex.dls.marble.moudle.ugc.article

import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.brimemex.dls.marble.common.im.result.NetWorkResult
import com.brimemex.dls.marble.moudle.ugc.article.model.HtmlConvertedEntity
import kotlinx.coroutines.flow.FlowCollector

/**
 * loading
 */
class NetWorkResultLoadingEmitter {
    suspend operator fun invoke(collector: FlowCollector<NetWorkResult<NetBaseBean<HtmlConvertedEntity>>>) {
        collector.emit(NetWorkResult.Loading)
    }

}
