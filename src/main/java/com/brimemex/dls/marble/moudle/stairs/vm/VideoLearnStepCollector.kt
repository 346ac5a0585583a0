/*
 * Maps each video learn-step reply onto NewStairVideoViewModel. A non-null payload sets status 0
 * and fills videoLiveData, and a null payload sets status 2.
 */
package com.brimemex.dls.marble.moudle.stairs.vm

import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import app.stairs.PointDetail

class VideoLearnStepCollector(
    val scope: CoroutineScope,
    val viewModel: NewStairVideoViewModel
) : FlowCollector<NetBaseBean<PointDetail>> {

    override suspend fun emit(value: NetBaseBean<PointDetail>) {
        val data = value.data
        // The reply's other fields are ignored, so any reply that carries data counts as loaded.
        if (data != null) {
            viewModel.pageStatusLiveData.value = 0
            viewModel.videoLiveData.value = data
        } else {
            viewModel.pageStatusLiveData.value = 2
        }
    }
}
