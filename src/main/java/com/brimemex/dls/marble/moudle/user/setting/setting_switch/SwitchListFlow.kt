/*
 * Adapts a raw stream of switch-list responses into a stream of results. Each item from source
 * reaches the collector as a success, by way of SwitchListFlowCollector.
 */
package com.brimemex.dls.marble.moudle.user.setting.setting_switch

import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.brimemex.dls.marble.common.im.result.NetWorkResult
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SwitchListFlow(
    private val source: Flow<NetBaseBean<List<CheckInSwitchRequest>>>
) : Flow<NetWorkResult<NetBaseBean<List<CheckInSwitchRequest>>>> {

    @InternalCoroutinesApi
    override suspend fun collect(collector: FlowCollector<NetWorkResult<NetBaseBean<List<CheckInSwitchRequest>>>>) {
        // Each collect call collects source anew, through a fresh wrapper around this collector.
        source.collect(SwitchListFlowCollector(collector))
    }

}
