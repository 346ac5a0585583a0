/*
 * Loads the question overview for the given exam id through getExamTest and returns the wrapped
 * response as is.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.vm

import app.api2.MarbleApi
import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.brimemex.dls.marble.moudle.question.entity.QuestionOverView

internal suspend fun ExamResultSuspendLambda(api: MarbleApi, id: Long): NetBaseBean<QuestionOverView> {
    return api.getExamTest(id)
}
