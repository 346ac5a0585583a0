package com.brimemex.dls.marble.common.im

import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.im.result.NetWorkResult
import kotlinx.coroutines.flow.FlowCollector
import logger.Logger2

/**
 * Logs each connection state after init, and reports the outcome of the connection.
 */
class InitImConnectionAction : FlowCollector<NetWorkResult<Boolean>> {
    override suspend fun emit(value: NetWorkResult<Boolean>) {
        Logger2.json(value, "IM-CONNECTION")
        when (value) {
            is NetWorkResult.Success -> AnalysisApi.trackCustom("IMConnection", "allPage", "", "", "result", "success")
            is NetWorkResult.Error -> AnalysisApi.trackCustom(
                "IMConnection", "allPage", "", "", "result", "failed", "code", value.code.toString()
            )
            NetWorkResult.Loading -> Unit
        }
    }
}
