/*
 * Decides whether the user-info request should be retried after a failure. It logs each cause
 * together with its attempt number.
 */
package com.brimemex.dls.marble.moudle.homepage.msg.vm

import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.brimemex.dls.marble.common.im.result.NetWorkResult
import com.brimemex.dls.marble.moudle.user.person.bean.User
import kotlinx.coroutines.flow.FlowCollector
import logger.Logger2

private class RetryPredicate :
    suspend (FlowCollector<NetWorkResult<NetBaseBean<User>>>, Throwable, Long) -> Boolean {
    override suspend fun invoke(
        collector: FlowCollector<NetWorkResult<NetBaseBean<User>>>,
        cause: Throwable,
        attempt: Long
    ): Boolean {
        Logger2.debug("$cause and retryAttempt == $attempt", "OTHER-INFO-RETRY")
        // Zuul网关异常时一直重试，其余异常最多重试3次
        return cause.message?.contains("ZuulException", true) == true || attempt < 3
    }
}
