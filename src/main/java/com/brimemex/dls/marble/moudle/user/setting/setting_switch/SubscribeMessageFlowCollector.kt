package com.brimemex.dls.marble.moudle.user.setting.setting_switch

import com.brimemex.dls.marble.common.im.result.NetWorkResult
import kotlinx.coroutines.flow.FlowCollector

// Wraps every upstream value in a success result before passing it on.
class SubscribeMessageFlowCollector<T>(
    private val downstream: FlowCollector<NetWorkResult<T>>
) : FlowCollector<T> {

    /**
     * Never emits Loading or Error; only the separate loading and error helpers produce those.
     */
    override suspend fun emit(value: T) {
        downstream.emit(NetWorkResult.Success(value))
    }

}
