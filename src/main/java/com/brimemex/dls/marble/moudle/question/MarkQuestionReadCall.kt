/*
 * Holds one question ID and, when invoked with an API instance, sends a mark-as-read request for
 * it, returning the raw response.
 */
package com.brimemex.dls.marble.moudle.question

import app.api2.MarbleApi
import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.brimemex.dls.marble.moudle.question.backend.MarkQuestionReadRequest

class MarkQuestionReadCall(
    private val questionId: Long//问题ID
) {
    suspend operator fun invoke(api: MarbleApi): NetBaseBean<Unit> {
        return api.markQuestionRead(MarkQuestionReadRequest(questionId))
    }
}
