/*
 * Adapts a flow of raw switch responses into a flow of NetWorkResult. It collects the upstream
 * through SwitchSuccessWrapCollector, so each response reaches the downstream collector as a
 * Success.
 */
package com.brimemex.dls.marble.moudle.studyplan

import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.brimemex.dls.marble.common.im.result.NetWorkResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SwitchResultMappingFlow(
    private val upstream: Flow<NetBaseBean<Boolean>>,
) : Flow<NetWorkResult<NetBaseBean<Boolean>>> {
    override suspend fun collect(collector: FlowCollector<NetWorkResult<NetBaseBean<Boolean>>>) {
        upstream.collect(SwitchSuccessWrapCollector(collector))
    }
}
