/*
 * Stores the exam record returned by each response in the view model's practiceReportData; a
 * response with null data leaves the current value untouched.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.vm

import app.certificate.ExamRecord
import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import kotlinx.coroutines.flow.FlowCollector

class DeleteReportTextCollector(
    private val viewModel: NewsViewModel
) : FlowCollector<NetBaseBean<ExamRecord>> {

    override suspend fun emit(value: NetBaseBean<ExamRecord>) {
        value.data?.let { viewModel.practiceReportData.setValue(it) }
    }
}
