/*
 * Wraps a flow of NetBaseBean responses and, when collected, puts each response inside
 * NetWorkResult.Success via SuccessMappingCollector, so callers see one result type.
 */
package com.brimemex.dls.marble.moudle.user.setting.setting_switch

import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.brimemex.dls.marble.common.im.result.NetWorkResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MappedResultFlow(
    private val source: Flow<NetBaseBean<Unit>>,
) : Flow<NetWorkResult<NetBaseBean<Unit>>> {
    override suspend fun collect(collector: FlowCollector<NetWorkResult<NetBaseBean<Unit>>>) {
        source.collect(SuccessMappingCollector(collector))
    }
}
