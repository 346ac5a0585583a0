/*
 * Handles a next-page response like AskListCollector, but with no empty-list check and no status
 * reset to 0: every non-null page goes to moreAskLive and updates the cursor.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.vm

import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import app.certificate.AnswerPage
import kotlinx.coroutines.flow.FlowCollector

class MoreAskCollector(
    private val vm: AnswerAndAskViewModel
) : FlowCollector<NetBaseBean<AnswerPage>> {
    override suspend fun emit(value: NetBaseBean<AnswerPage>) {
        value.data?.let { data ->
            vm.moreAskLive.value = data
            vm.nextPageParam1 = data.nextPageParam
            //已经到底了
            if ((data.hasNext ?: 0) <= 0) {
                vm.pageStatusLiveData.value = 3
            }
            vm.hasNextLive.value = data.hasNext
        }
    }

}
