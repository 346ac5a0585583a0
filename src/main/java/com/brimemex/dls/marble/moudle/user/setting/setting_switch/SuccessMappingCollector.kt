/*
 * Adapter used by MappedResultFlow that forwards each response inside NetWorkResult.Success
 * without checking isOk; SwitchResultCollector checks that afterwards.
 */
package com.brimemex.dls.marble.moudle.user.setting.setting_switch

import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.brimemex.dls.marble.common.im.result.NetWorkResult
import kotlinx.coroutines.flow.FlowCollector

internal class SuccessMappingCollector(
    private val collector: FlowCollector<NetWorkResult<NetBaseBean<Unit>>>,
) : FlowCollector<NetBaseBean<Unit>> {
    override suspend fun emit(value: NetBaseBean<Unit>) {
        collector.emit(NetWorkResult.Success(value))
    }
}
