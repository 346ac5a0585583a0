/*
 * Turns a network failure in the user-info result flow into an Error carrying the response code,
 * message and exception. Its shape matches a catch handler that takes the collector and the cause.
 */
package com.brimemex.dls.marble.moudle.homepage.msg.vm

import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.bratelor.dls.marble.basesdk.common.net.NetworkException
import com.brimemex.dls.marble.common.im.result.NetWorkResult
import com.brimemex.dls.marble.moudle.user.person.bean.User
import kotlinx.coroutines.flow.FlowCollector

private class ApiOtherInfoErrorFunction : suspend (FlowCollector<NetWorkResult<NetBaseBean<User>>>, Throwable) -> Unit{
    override suspend fun invoke(collector: FlowCollector<NetWorkResult<NetBaseBean<User>>>, cause: Throwable) {
        (cause as? NetworkException)?.let {
            collector.emit(NetWorkResult.Error(code = it.responseCode, message = it.message, exception = it))
        }
    }

}
