/*
 * Error handler for the exam-report flow; it emits nothing to the collector and shows the
 * throwable's message as a plain toast.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.vm

import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import app.certificate.ExamRecord
import kotlinx.coroutines.flow.FlowCollector

class PracticeReportErrorLambda{

    suspend operator fun invoke(collector: FlowCollector<NetBaseBean<ExamRecord>>, e:Throwable){
        AHToastUtils.showPlainToast(e.message)
    }

}
