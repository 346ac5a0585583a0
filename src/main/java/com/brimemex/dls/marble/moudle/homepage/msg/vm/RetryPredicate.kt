package com.brimemex.dls.marble.moudle.homepage.msg.vm

import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.brimemex.dls.marble.common.im.result.NetWorkResult
import com.brimemex.dls.marble.moudle.user.person.bean.User
import kotlinx.coroutines.flow.FlowCollector
import logger.Logger2

private class RetryPredicate :
    suspend (FlowCollector<NetWorkResult<NetBaseBean<User>>>, Throwable, Long) -> Boolean {
    /**
     * The attempt count starts at 0, so attempts 0, 1 and 2 return true. The "ZuulException" match
     * is case-insensitive and needs a non-null message.
     */
    override suspend fun invoke(
        p1: FlowCollector<NetWorkResult<NetBaseBean<User>>>,
        p2: Throwable,
        p3: Long
    ): Boolean {
        Logger2.debug("$p2 and retryAttempt == $p3", "OTHER-INFO-RETRY")
        // Zuul网关异常时一直重试，其余异常最多重试3次
        return p2.message?.contains("ZuulException", true) == true || p3 < 3
    }
}
