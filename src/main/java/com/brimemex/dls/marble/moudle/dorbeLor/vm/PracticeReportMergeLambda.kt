/*
 * Suspending step that returns the given report response as it is, whatever the animWaiting flag
 * holds.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.vm

import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import app.certificate.ExamRecord

class PracticeReportMergeLambda{

    suspend fun combineReport(bean: NetBaseBean<ExamRecord>,animWaiting:Boolean):NetBaseBean<ExamRecord>{
        //等待之后直接发送状态

        return bean
    }

}
