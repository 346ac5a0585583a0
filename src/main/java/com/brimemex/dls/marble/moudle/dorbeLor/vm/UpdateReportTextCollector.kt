/*
 * Flags the exam as submitted on every response, even one without data, and then stores any
 * returned exam record in the view model's practiceReportData.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.vm

import app.certificate.ExamRecord
import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import kotlinx.coroutines.flow.FlowCollector

class UpdateReportTextCollector(
    private val viewModel: NewsViewModel
) : FlowCollector<NetBaseBean<ExamRecord>> {

    override suspend fun emit(value: NetBaseBean<ExamRecord>) {
        viewModel.examSubmitted.setValue(true)
        value.data?.let { viewModel.practiceReportData.setValue(it) }
    }
}
