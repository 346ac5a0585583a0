/*
 * Forwards the data payload of each network response to a callback, so the caller receives an
 * AiLadderPoint, or null when the response carries none.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.vm

import ai.model.AiLadderPoint
import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import kotlinx.coroutines.flow.FlowCollector

class CompleteAiLadderNewsCollector(
    private val onResult: (AiLadderPoint?) -> Unit
) : FlowCollector<NetBaseBean<AiLadderPoint>> {

    override suspend fun emit(value: NetBaseBean<AiLadderPoint>) {
        onResult(value.data)
    }
}
