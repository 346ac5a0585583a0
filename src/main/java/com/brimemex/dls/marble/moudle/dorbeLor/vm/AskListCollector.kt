/*
 * Handles a first-page response by publishing the page and its cursor to the view model, or only a
 * page status when the list is empty.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.vm

import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import app.certificate.AnswerPage
import kotlinx.coroutines.flow.FlowCollector

class AskListCollector(
    private val vm: AnswerAndAskViewModel
) : FlowCollector<NetBaseBean<AnswerPage>> {
    override suspend fun emit(value: NetBaseBean<AnswerPage>) {
        // A response with null data changes nothing.
        value.data?.let { data ->
            if (data.list.isNullOrEmpty()) {
                vm.pageStatusLiveData.value = 2
            } else {
                vm.pageStatusLiveData.value = 0
                vm.askLive.value = data
                vm.nextPageParam1 = data.nextPageParam
                //已经到底了
                if ((data.hasNext ?: 0) <= 0) {
                    vm.pageStatusLiveData.value = 3
                }
                vm.hasNextLive.value = data.hasNext
            }
        }
    }

}
