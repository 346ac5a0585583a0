/*
 * Builds a JSON body holding examRecordId and key, and sends it to the delete-report-text endpoint
 * when invoked.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.vm

import app.api2.MarbleApi
import com.alibaba.fastjson.JSONObject

class DeleteReportTextRequest(
    private val recordId: Long,
    private val key: String
) {
    suspend operator fun invoke(api: MarbleApi) =
        api.deleteNewsReportText(JSONObject().apply {
            put("examRecordId", recordId)
            put("key", key)
        })
}
