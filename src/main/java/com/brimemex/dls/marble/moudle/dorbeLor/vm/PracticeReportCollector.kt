/*
 * Collects exam-report responses and publishes each non-null ExamRecord to the view model's
 * practiceReportData through setValue.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.vm

import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import app.certificate.ExamRecord
import kotlinx.coroutines.flow.FlowCollector

class PracticeReportCollector(private val viewModel: NewsViewModel) : FlowCollector<NetBaseBean<ExamRecord>> {

    override suspend fun emit(value: NetBaseBean<ExamRecord>) {
        onReportLoaded(value)
    }

    private fun onReportLoaded(bean: NetBaseBean<ExamRecord>) {
        // A response with null data is skipped, so a previously published report stays in place.
        bean.data?.run {
            viewModel.practiceReportData.setValue(this)
        }
    }

}
