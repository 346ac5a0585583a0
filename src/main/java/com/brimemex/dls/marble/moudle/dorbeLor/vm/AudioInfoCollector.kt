/*
 * Copies the data of each emitted audio-info response into the view model's audioInfoData state.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.vm

import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.brimemex.dls.marble.moudle.dorbeLor.bean.NewsAudioInfo
import kotlinx.coroutines.flow.FlowCollector

class AudioInfoCollector(
    private val viewModel: NewsViewModel
) : FlowCollector<NetBaseBean<NewsAudioInfo>> {

    override suspend fun emit(value: NetBaseBean<NewsAudioInfo>) = handleResponse(value)

    private suspend fun handleResponse(bean: NetBaseBean<NewsAudioInfo>) {
        // Null data is skipped, so the previous value stays in place instead of being cleared.
        bean.data?.let {
            viewModel.audioInfoData.value = it
        }
    }
}
