/*
 * Stores the data of each emitted audio-list response in the view model's audioCardsData state.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.vm

import app.certificate.AudioListResponse
import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import kotlinx.coroutines.flow.FlowCollector

class CardDataCollector(
    private val viewModel: NewsViewModel
) : FlowCollector<NetBaseBean<AudioListResponse>> {

    override suspend fun emit(value: NetBaseBean<AudioListResponse>) = handleResponse(value)

    private suspend fun handleResponse(bean: NetBaseBean<AudioListResponse>) {
        // Responses with null data are ignored, so the list stored before stays in place.
        bean.data?.let {
            viewModel.audioCardsData.value = it
        }
    }
}
