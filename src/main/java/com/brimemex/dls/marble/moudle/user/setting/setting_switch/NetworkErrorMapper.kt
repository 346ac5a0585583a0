/*
 * Turns a caught failure into NetWorkResult.Error with the exception's message, responseCode and
 * the exception as cause; SwitchResultProducer calls it from catch.
 */
package com.brimemex.dls.marble.moudle.user.setting.setting_switch

import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.bratelor.dls.marble.basesdk.common.net.NetworkException
import com.brimemex.dls.marble.common.im.result.NetWorkResult
import kotlinx.coroutines.flow.FlowCollector

internal object NetworkErrorMapper {
    suspend operator fun invoke(
        collector: FlowCollector<NetWorkResult<NetBaseBean<Unit>>>,
        e: Throwable,
    ) {
        // Other Throwables emit nothing and the flow completes.
        if (e is NetworkException) {
            collector.emit(NetWorkResult.Error(message = e.message, code = e.responseCode, cause = e))
        }
    }
}
