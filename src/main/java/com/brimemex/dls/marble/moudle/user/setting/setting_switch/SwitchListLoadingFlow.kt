/*
 * Emits one loading result for the switch-list request to the collector it is given, each time it
 * is invoked.
 */
package com.brimemex.dls.marble.moudle.user.setting.setting_switch

import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.brimemex.dls.marble.common.im.result.NetWorkResult
import kotlinx.coroutines.flow.FlowCollector

class SwitchListLoadingFlow {

    suspend operator fun invoke(collector: FlowCollector<NetWorkResult<NetBaseBean<List<CheckInSwitchRequest>>>>) {
        collector.emit(NetWorkResult.Loading)
    }

}
