/*
 * Emits a single Loading state into the user-info result collector. Its type equals a suspend
 * FlowCollector receiver lambda, so it can be passed where Flow.onStart expects one.
 */
package com.brimemex.dls.marble.moudle.homepage.msg.vm

import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.brimemex.dls.marble.common.im.result.NetWorkResult
import com.brimemex.dls.marble.moudle.user.person.bean.User
import kotlinx.coroutines.flow.FlowCollector

private class ApiOtherInfoLoadingFunction : suspend (FlowCollector<NetWorkResult<NetBaseBean<User>>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<NetWorkResult<NetBaseBean<User>>>) {
         collector.emit(NetWorkResult.Loading)
    }

}
