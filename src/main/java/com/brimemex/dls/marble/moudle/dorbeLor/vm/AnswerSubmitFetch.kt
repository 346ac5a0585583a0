/*
 * Builds a request holding one question's answers for a test id and submits it through the given
 * MarbleApi when invoked.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.vm

import app.api2.MarbleApi
import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.brimemex.dls.marble.moudle.question.QuestionSubmitRequest
import com.brimemex.dls.marble.moudle.question.entity.QuestionResultInfo

/**
 * 文件说明：submitQuestionTest
 *
 */
class AnswerSubmitFetch constructor(
    private val id: Long,
    private val questionId: String?,
    private val selectedList: List<Long>?
) {
    suspend operator fun invoke(api: MarbleApi): NetBaseBean<QuestionResultInfo> {
        val qaList = hashMapOf<String, List<Long>>().apply {
            // If either questionId or selectedList is null, the map stays empty and the request is
            // still sent, just with no answers.
            if (questionId != null && selectedList != null) {
                put(questionId, selectedList)
            }
        }
        val questionSubmitRequest = QuestionSubmitRequest()
        questionSubmitRequest.id = id
        questionSubmitRequest.qaList = qaList
        return api.submitQuestionTest(questionSubmitRequest)
    }
}
