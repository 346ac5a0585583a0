/*
 * Turns a throwable from the subscribe-message request into an error result, passing the
 * exception's response code, message and the exception itself to the given collector.
 */
package com.brimemex.dls.marble.moudle.user.setting.setting_switch

import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.bratelor.dls.marble.basesdk.common.net.NetworkException
import com.brimemex.dls.marble.common.im.result.NetWorkResult
import kotlinx.coroutines.flow.FlowCollector

class SubscribeMessageErrorFlow {

    // Only network failures become an error result; any other throwable is dropped.
    suspend operator fun invoke(
        collector: FlowCollector<NetWorkResult<NetBaseBean<SubscribeMessageParam>>>,
        e: Throwable
    ) {
        if (e is NetworkException) {
            // Emitting suspends until the collector has handled the error result.
            collector.emit(
                NetWorkResult.Error(
                    code = e.responseCode,
                    message = e.message,
                    exception = e
                )
            )
        }
    }

}
