/*
 * Turns a caught throwable into an Error result carrying its message, cause and response code, but
 * only when it is a NetworkException.
 */
package com.brimemex.dls.marble.moudle.question

import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.bratelor.dls.marble.basesdk.common.net.NetworkException
import com.brimemex.dls.marble.common.im.result.NetWorkResult
import kotlinx.coroutines.flow.FlowCollector

internal class FeedBackNetworkErrorEmitter {

    suspend operator fun invoke(collector: FlowCollector<NetWorkResult<NetBaseBean<Unit>>>, e: Throwable) {
        // Any other throwable is swallowed: nothing is emitted and it is not rethrown.
        if (e is NetworkException) {
            collector.emit(
                NetWorkResult.Error(
                    message = e.message,
                    cause = e,
                    code = e.responseCode,
                )
            )
        }
    }

}
