/*
 * Passes each practice detail emitted by a flow to the view model's practiceDetailLive.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.vm

import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.brimemex.dls.marble.moudle.stairs.bean.PracticeDetailBean
import kotlinx.coroutines.flow.FlowCollector

class PracticeDetailCollector<T>(private val viewModel: LearningProcessViewModel) :
    FlowCollector<NetBaseBean<PracticeDetailBean>> {
    override suspend fun emit(value: NetBaseBean<PracticeDetailBean>) {
        // Responses without data are dropped and leave the previous value in place.
        value.data?.let { viewModel.practiceDetailLive.value = it }
    }
}
