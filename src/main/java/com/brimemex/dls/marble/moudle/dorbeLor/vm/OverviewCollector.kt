/*
 * Collects questionnaire-overview responses from a flow and publishes any non-null data to the
 * view model's questionOverviewLive; a response without data is ignored, so the previous value
 * stays.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.vm

import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.brimemex.dls.marble.moudle.question.entity.QuestionOverView
import kotlinx.coroutines.flow.FlowCollector

/**
 * 问卷列表 collector
 */
class OverviewCollector(private val viewModel: LearningProcessViewModel) :
    FlowCollector<NetBaseBean<QuestionOverView>> {
    override suspend fun emit(value: NetBaseBean<QuestionOverView>) {
        value.data?.let { viewModel.questionOverviewLive.value = it }
    }
}
