/*
 * Collects practice detail responses and publishes non-null data to practiceDetailLive; null data
 * is dropped, so observers see no update for that response.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.vm

import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.brimemex.dls.marble.moudle.stairs.bean.PracticeDetailBean
import kotlinx.coroutines.flow.FlowCollector

/**
 * 练习详情
 */
class PracticeCollector(val viewModel: LearningProcessViewModel) :
    FlowCollector<NetBaseBean<PracticeDetailBean>> {
    override suspend fun emit(value: NetBaseBean<PracticeDetailBean>) {
        value.data?.let { viewModel.practiceDetailLive.value = it }
    }
}
