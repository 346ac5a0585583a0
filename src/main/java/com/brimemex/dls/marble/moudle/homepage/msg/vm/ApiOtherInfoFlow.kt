/*
 * Wraps a flow of raw user-info responses so that each element reaches the collector as a Success
 * result.
 */
package com.brimemex.dls.marble.moudle.homepage.msg.vm

import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.brimemex.dls.marble.common.im.result.NetWorkResult
import com.brimemex.dls.marble.moudle.user.person.bean.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map

private class ApiOtherInfoFlow(private val source: Flow<NetBaseBean<User>>) :
    Flow<NetWorkResult<NetBaseBean<User>>> {
    override suspend fun collect(
        collector: FlowCollector<NetWorkResult<NetBaseBean<User>>>
    ) {
        // Wrapping happens anew on each collect. Exceptions from the source are not wrapped and
        // propagate to whoever calls collect.
        source.map { NetWorkResult.Success(it) }
            .collect(collector)
    }
}
