/*
 * Asks MarbleApi to create a question test from the picked ids, module type and pick type, and
 * returns the questionnaire overview response.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.vm

import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.brimemex.dls.marble.moudle.question.entity.QuestionOverView
import app.api2.MarbleApi
import app.stairs.ExamPreCheckRequest

/**
 * 正常的网络请求。获取问卷列表
 */
suspend fun QuestionsRequest(
    marbleApi: MarbleApi,
    pickIds: java.util.ArrayList<String>?,
    moduleType: Int?,
    pickType: Int?,
): NetBaseBean<QuestionOverView> {
    // Null pickIds yields a null request object; a missing moduleType or pickType defaults to 0.
    val checkRequest =
        pickIds?.run { ExamPreCheckRequest(moduleType ?: 0, this, pickType ?: 0, true) }
    return marbleApi.createQuestionTestByForm(checkRequest)
}
