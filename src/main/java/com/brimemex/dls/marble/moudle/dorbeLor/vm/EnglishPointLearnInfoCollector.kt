/*
 * Pushes a fetched point-info response into the view model's LiveData and marks loading as
 * finished.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.vm

import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import kotlinx.coroutines.flow.FlowCollector
import app.certificate.PointVideos

private class EnglishPointLearnInfoCollector(
    private val viewModel: LearningProcessViewModel,
) : FlowCollector<NetBaseBean<PointVideos>> {

    override suspend fun emit(bean: NetBaseBean<PointVideos>) {
        // A null payload leaves the previous pointInfoLive value in place.
        bean.data?.let {
            viewModel.pointInfoLive.value = it
        }
        // Set to 0 even when the data was null, while the matching error handler sets -1.
        viewModel.progressLive.value = 0
    }
}
