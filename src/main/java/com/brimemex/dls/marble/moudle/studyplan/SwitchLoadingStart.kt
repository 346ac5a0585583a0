/*
 * Emits the Loading state on a switch-result collector. SwitchResultLiveDataBlock calls it from
 * onStart, before any request result.
 */
package com.brimemex.dls.marble.moudle.studyplan

import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.brimemex.dls.marble.common.im.result.NetWorkResult
import kotlinx.coroutines.flow.FlowCollector

object SwitchLoadingStart {
    suspend fun FlowCollector<NetWorkResult<NetBaseBean<Boolean>>>.emitLoading() {
        emit(NetWorkResult.Loading)
    }
}
