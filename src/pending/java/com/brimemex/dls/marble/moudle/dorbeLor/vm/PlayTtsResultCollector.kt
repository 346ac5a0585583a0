package com.brimemex.dls.marble.moudle.dorbeLor.vm

import util2.ResourceUtils
import logger.Logger as LogUtils
import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.brimemex.dls.marble.R
import kotlinx.coroutines.flow.FlowCollector
import entity.TtsData

internal class PlayTtsResultCollector(
    private val model: TtsViewModel
) : FlowCollector<NetBaseBean<TtsData>> {
    override suspend fun emit(value: NetBaseBean<TtsData>) {
        handleFetchResult(value)
    }

    private suspend fun handleFetchResult(
        value: NetBaseBean<TtsData>
    ) {
        // Replaces ttsSession with the new session, or with null if the engine failed to start.
        // Missing data is only logged and leaves ttsSession unchanged.
        value.data?.let {
            model.ttsSession = com.brimemex.dls.marble.moudle.dorbeLor.vm.TtsSession(it.texts, it.token).initializedSession
            model.ttsSession?.onFinished = ClearSessionAction(model)
        } ?: LogUtils.e(ResourceUtils.getString(R.string.teen_ladder_network_error_toast))
    }
}
