/*
 * Sends examRecordId, key and the new text together as one JSON body to the update-report-text
 * endpoint when the object is invoked.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.vm

import app.api2.MarbleApi
import com.alibaba.fastjson.JSONObject

class UpdateReportTextRequest(
    private val recordId: Long,
    private val key: String,
    private val text: String
) {
    suspend operator fun invoke(api: MarbleApi) =
        api.updateNewsReportText(JSONObject().apply {
            put("examRecordId", recordId)
            put("key", key)
            put("text", text)
        })
}
