/*
 * Collects question-detail responses and publishes non-null data to the view model's point list
 * live data.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.vm

import app.certificate.QuestionRecord
import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import kotlinx.coroutines.flow.FlowCollector

internal class QuestionDetailCollector(private val viewModel: LearningProcessViewModel):FlowCollector<NetBaseBean<QuestionRecord>> {
    override suspend fun emit(value: NetBaseBean<QuestionRecord>) { handleQuestionDetail(value) }
    /**
     * Null data is skipped, so a response without a body keeps the previously published record.
     */
    private fun handleQuestionDetail(bean: NetBaseBean<QuestionRecord>): Unit? =bean.data?.run { viewModel.pointListLive.setValue(this) }

}
