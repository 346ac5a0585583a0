/*
 * Converts any throwable into an Error result, so the collector receives a value instead of the
 * exception.
 */
package com.brimemex.dls.marble.moudle.homepage.msg.vm

import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.brimemex.dls.marble.common.im.result.NetWorkResult
import com.brimemex.dls.marble.moudle.user.person.bean.User
import kotlinx.coroutines.flow.FlowCollector

private class ErrorToResultMapper : suspend (FlowCollector<NetWorkResult<NetBaseBean<User>>>, Throwable) -> Unit {
    override suspend fun invoke(
        collector: FlowCollector<NetWorkResult<NetBaseBean<User>>>,
        cause: Throwable
    ) {
        // Only the wrapped exception is passed here; no code or message is set, unlike in the
        // NetworkException handler.
        collector.emit(NetWorkResult.Error(exception = Exception(cause)))
    }

}
