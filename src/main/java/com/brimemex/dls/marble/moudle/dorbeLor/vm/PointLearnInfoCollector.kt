/*
 * Publishes point learning material to pointInfoLive when the response carries data.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.vm

import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import app.certificate.PointVideos
import kotlinx.coroutines.flow.FlowCollector

/**
 * 知识点学习资料
 */
class PointLearnInfoCollector(val viewModel: LearningProcessViewModel) :
    FlowCollector<NetBaseBean<PointVideos>> {
    override suspend fun emit(value: NetBaseBean<PointVideos>) {
        value.data?.let { viewModel.pointInfoLive.value = it }
        // Runs on every emission, even when data is null; the error handler in this package sets
        // -1 instead.
        viewModel.progressLive.value = 0
    }
}
