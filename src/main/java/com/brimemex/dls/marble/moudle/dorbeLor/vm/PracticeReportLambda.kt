/*
 * Submits an exam report as a JSON body built from the news id and optional record id.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.vm

import com.alibaba.fastjson.JSONObject
import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import app.api2.MarbleApi
import app.certificate.ExamRecord

class PracticeReportLambda(private val newsId: Long, private val examRecordId: Long?){

    suspend operator fun invoke(
        api:MarbleApi
    ):NetBaseBean<ExamRecord>{
        val submitObj = JSONObject()
        submitObj.put("newsId",newsId)
        // A null id omits the key, so newsId 7 alone sends only {"newsId":7}.
        examRecordId?.apply { submitObj.put("examRecordId",this) }
        return api.reportNewsExam(submitObj)
    }

}
