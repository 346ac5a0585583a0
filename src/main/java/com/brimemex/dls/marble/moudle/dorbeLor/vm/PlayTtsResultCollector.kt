/*
 * Flow collector for playTTS token responses. When a response carries data, it builds a TtsSession
 * from the texts and token and stores the initialized session on the view model. It also makes
 * that session clear itself from the model when it finishes. A response without data only logs the
 * network-error message.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.vm

import app.util.ResUtils as ResourceUtils
import logger.Logger as LogUtils
import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.brimemex.dls.marble.R
import kotlinx.coroutines.flow.FlowCollector
import app.certificate.ShareTextInfo

internal class PlayTtsResultCollector(
    private val model: TtsViewModel
) : FlowCollector<NetBaseBean<ShareTextInfo>> {
    override suspend fun emit(value: NetBaseBean<ShareTextInfo>) {
        handleFetchResult(value)
    }

    private suspend fun handleFetchResult(
        value: NetBaseBean<ShareTextInfo>
    ) {
        value.data?.let {
            model.ttsSession = model.TtsSession(it.texts, it.token).initializedSession
            model.ttsSession?.onFinished = ClearSessionAction(model)
        } ?: LogUtils.e(ResourceUtils.getString(R.string.teen_ladder_network_error_toast))
    }
}
