/*
 * Collects the user's answers for a list of questions into one request and submits it for the
 * given test id.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.vm

import app.api2.MarbleApi
import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.brimemex.dls.marble.moudle.question.QuestionSubmitRequest
import com.brimemex.dls.marble.moudle.question.entity.Question1
import com.brimemex.dls.marble.moudle.question.entity.QuestionResultInfo

/**
 * 提交答案api
 */
class LevelAnswerSubmitFetch constructor(
    private val id: Long,
    private val questions: List<Question1>?
) {
    suspend operator fun invoke(api: MarbleApi): NetBaseBean<QuestionResultInfo> {

        val qaList = hashMapOf<String, List<Long>>().apply {
            questions?.forEach {
                // Each question id becomes a string key; an unanswered question maps to an empty
                // list, and a repeated id keeps the later answer.
                put(it.questionId.toString(), it.userAnswer ?: mutableListOf())
            }
        }
        val questionSubmitRequest = QuestionSubmitRequest()
        questionSubmitRequest.id = id
        questionSubmitRequest.qaList = qaList
        return api.submitQuestionTest(questionSubmitRequest)
    }
}
