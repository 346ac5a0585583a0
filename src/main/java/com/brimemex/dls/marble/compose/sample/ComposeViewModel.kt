/*
 * Holds ladder data for the sample screen. fetchData launches a request through suspendService,
 * passes the resulting flow through applyPageStatus, and copies each non-null payload into
 * ladderState, which the screen observes.
 */
package com.brimemex.dls.marble.compose.sample

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.brimemex.dls.marble.common.base.BaseViewModel
import com.brimemex.dls.marble.moudle.homepage.ladder.bean.MyLadderResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class ComposeViewModel : BaseViewModel() {

    val ladderState: MutableLiveData<MyLadderResult> by lazy {
        MutableLiveData()
    }

    val flow : Flow<String> by lazy {
        flow {

        }
    }

    fun fetchData() {
        // viewModelScope cancels the request when the view model is cleared. Its main-thread
        // dispatcher lets emit set LiveData.value directly.
        viewModelScope.launch {
            val flow = suspendService.launch {
                listMyLadders()
            }

            flow.applyPageStatus().collect(object : FlowCollector<NetBaseBean<MyLadderResult>> {
                override suspend fun emit(value: NetBaseBean<MyLadderResult>) {
                    // Responses whose data is null leave ladderState unchanged.
                    value.data?.apply {
                        ladderState.value = this
                    }
                }

            })
        }
    }
}
