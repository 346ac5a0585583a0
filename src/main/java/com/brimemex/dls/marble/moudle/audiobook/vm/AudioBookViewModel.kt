/*
 * Fetches a transcript for an audiobook id and reports progress through pageStatusLiveData: 1
 * while loading, -1 if the flow fails, 2 when the returned data is null or empty, and 0 on
 * success, when the text is also posted to documentLiveData. getAudioDocument runs the request in
 * viewModelScope and passes each emitted response to DocumentCollector.
 */
package com.brimemex.dls.marble.moudle.audiobook.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.brimemex.dls.marble.common.base.BaseViewModel

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class AudioBookViewModel : BaseViewModel() {

   val documentLiveData = MutableLiveData<String>()

    fun getAudioDocument(id: String) {
        viewModelScope.launch {
            // loading
            pageStatusLiveData.value = 1
            suspendService.launch {
                getContentTranscript(id)
            }.catch {
                // Error
                pageStatusLiveData.value = -1
            }.collect(DocumentCollector(this@AudioBookViewModel))
        }
    }


    private class DocumentCollector(
        private val viewModel: AudioBookViewModel
    ) : FlowCollector<NetBaseBean<String>> {
        override suspend fun emit(value: NetBaseBean<String>) {
            // Null and empty strings both count as empty, so documentLiveData keeps its previous
            // value in that case.
            if (value.data.isNullOrEmpty()) {
                // Empty
                viewModel.pageStatusLiveData.value = 2
            } else {
                // Success
                viewModel.pageStatusLiveData.value = 0
                viewModel.documentLiveData.value = value.data
            }
        }
    }



}
