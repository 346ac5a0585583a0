/*
 * Turns a flow of IM token responses into a flow of NetWorkResult values by wrapping each item as
 * Success while it is collected.
 */
package com.brimemex.dls.marble.common.im

import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.brimemex.dls.marble.common.im.result.NetWorkResult
import com.brimemex.dls.marble.moudle.homepage.msg.backend.model.ImTokenResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ToNetWorkResultFlow(private val unsafeTransform: Flow<NetBaseBean<ImTokenResponse>>) :
    Flow<NetWorkResult<NetBaseBean<ImTokenResponse>>> {
    override suspend fun collect(collector: FlowCollector<NetWorkResult<NetBaseBean<ImTokenResponse>>>) {
        // No Loading or error result is added here; only items from the source appear, each as
        // Success.
        unsafeTransform.collect(ToNetWorkResultCollector(collector))
    }
}
