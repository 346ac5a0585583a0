/*
 * Sends a practice answer, as text and voice, in a JSON object to one of two submit endpoints
 * chosen by enPoint.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.vm

import app.api2.MarbleApi
import com.alibaba.fastjson.JSONObject
import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean

internal suspend fun SubmitPracticeSuspendLambda(
    api: MarbleApi,
    enPoint: Boolean,
    practiceId: Long,
    userAnswerText: String,
    userAnswerVoice: String,
): NetBaseBean<Unit> {
    val json = JSONObject().also {
        it["practiceId"] = practiceId
        it["userAnswerText"] = userAnswerText
        it["userAnswerVoice"] = userAnswerVoice
    }
    // The same JSON body goes to either endpoint; only the API method called differs.
    return if (enPoint) {
        api.submitEnPointPractice(json)
    } else {
        api.submitYoungPracticeAnswer(json)
    }
}
