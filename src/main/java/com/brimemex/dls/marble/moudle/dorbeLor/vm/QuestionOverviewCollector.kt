/*
 * Collects question-overview responses and publishes non-null data to the view model's overview
 * live data.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.vm

import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.brimemex.dls.marble.moudle.question.entity.QuestionOverView
import kotlinx.coroutines.flow.FlowCollector

internal class QuestionOverviewCollector(
    private val viewModel: LearningProcessViewModel) :FlowCollector<NetBaseBean<QuestionOverView>> {
    override suspend fun emit(value: NetBaseBean<QuestionOverView>)= onOverviewLoaded(value)
    private suspend fun onOverviewLoaded(bean: NetBaseBean<QuestionOverView>){
        // Null data leaves the previous overview in place, and nothing is published for it.
        bean.data?.run { viewModel.questionOverviewLive.setValue(this) }
    }

}
