/*
 * Handles replies to the completion report. A non-null string payload is passed to handleLink2,
 * and a null one is dropped. The object holds no state, so every call shares it.
 */
package com.brimemex.dls.marble.moudle.stairs.vm

import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.brimemex.dls.marble.common.extensions.handleLink2
import kotlinx.coroutines.flow.FlowCollector

object VideoPointCompleteCollector : FlowCollector<NetBaseBean<String>> {
    override suspend fun emit(value: NetBaseBean<String>) {
        val data = value.data
        if (data != null) {
            data.handleLink2()
        }
    }
}
