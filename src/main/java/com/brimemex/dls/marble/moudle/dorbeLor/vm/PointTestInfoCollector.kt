/*
 * Collects point quiz info responses and publishes any non-null data to pointStatusLive; a
 * response whose data is null is skipped, keeping the prior value.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.vm

import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import app.certificate.PointTestInfo
import kotlinx.coroutines.flow.FlowCollector

/**
 * 知识点的小测信息
 */
class PointTestInfoCollector(val viewModel: LearningProcessViewModel) :
    FlowCollector<NetBaseBean<PointTestInfo>> {
    override suspend fun emit(value: NetBaseBean<PointTestInfo>) {
        value.data?.let { viewModel.pointStatusLive.value = it }
    }
}
