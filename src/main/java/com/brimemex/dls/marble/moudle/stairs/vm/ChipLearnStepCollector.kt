/*
 * Turns each chip learn-step reply into view-model state. A non-null payload goes into
 * chipLiveData with page status 0, and a null payload sets page status 2.
 */
package com.brimemex.dls.marble.moudle.stairs.vm

import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import app.stairs.PointDetail2

class ChipLearnStepCollector(val scope: CoroutineScope, val viewModel: NewStairChipViewModel) :
    FlowCollector<NetBaseBean<PointDetail2>> {
    override suspend fun emit(value: NetBaseBean<PointDetail2>) {
        val data = value.data
        // Only the payload is checked. A reply without data still arrives here, so it is kept
        // apart from the -1 that the catching flow sets.
        if (data != null) {
            viewModel.pageStatusLiveData.value = 0
            viewModel.chipLiveData.value = data
        } else {
            viewModel.pageStatusLiveData.value = 2
        }
    }
}
