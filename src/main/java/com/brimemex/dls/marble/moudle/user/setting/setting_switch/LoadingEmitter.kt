/*
 * Emits a single NetWorkResult.Loading into the given collector; SwitchResultProducer calls it
 * from onStart so Loading comes before any network result.
 */
package com.brimemex.dls.marble.moudle.user.setting.setting_switch

import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.brimemex.dls.marble.common.im.result.NetWorkResult
import kotlinx.coroutines.flow.FlowCollector

internal object LoadingEmitter {
    suspend operator fun invoke(collector: FlowCollector<NetWorkResult<NetBaseBean<Unit>>>) {
        collector.emit(NetWorkResult.Loading)
    }
}
