/*
 * Terminal collector for system-message results: each emitted NetWorkResult, success or error, is
 * only logged under the IM-SEND-SYSTEM tag.
 */
package com.brimemex.dls.marble.common.im

import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.brimemex.dls.marble.common.im.result.NetWorkResult
import kotlinx.coroutines.flow.FlowCollector
import logger.Logger2

object SendSystemMsgCollector: FlowCollector<NetWorkResult<NetBaseBean<String>>> {
    override suspend fun emit(value: NetWorkResult<NetBaseBean<String>>) {
        Logger2.json(value, "IM-SEND-SYSTEM")
    }
}
