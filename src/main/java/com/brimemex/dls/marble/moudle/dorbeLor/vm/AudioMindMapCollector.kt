/*
 * Maps each emitted mind-map response to a load state and writes it into localStatus through
 * NewsViewModel.setAudioStatus.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.vm

import androidx.compose.runtime.MutableState
import app.certificate.MindMapLayout
import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.brimemex.dls.marble.compose.support.LoadState
import kotlinx.coroutines.flow.FlowCollector

class AudioMindMapCollector(
    private val localStatus: MutableState<LoadState>
) : FlowCollector<NetBaseBean<MindMapLayout>> {

    override suspend fun emit(value: NetBaseBean<MindMapLayout>) = handleResponse(value)

    private suspend fun handleResponse(bean: NetBaseBean<MindMapLayout>) {
        // Null data and a null or empty mindMap both give an error state with no message, so
        // success only carries a non-empty map.
        bean.data?.let {
            NewsViewModel.setAudioStatus(
                localStatus,
                if (it.mindMap.isNullOrEmpty()) LoadState.ErrorState(null) else LoadState.SuccessState(it)
            )
        } ?: run {
            NewsViewModel.setAudioStatus(localStatus, LoadState.ErrorState(null))
        }
    }
}
