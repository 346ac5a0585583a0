/*
 * Calls the feedback-saving API with the held request and returns its response body.
 */
package com.brimemex.dls.marble.moudle.question

import app.api2.MarbleApi
import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.brimemex.dls.marble.moudle.question.entity.request.QuestionFeedBackRequest

internal class SubmitFeedBackFlow(private val request: QuestionFeedBackRequest?) {

    /**
     * The request must be non-null; !! throws NullPointerException otherwise.
     */
    suspend operator fun invoke(api: MarbleApi): NetBaseBean<Unit> = api.saveQuestionFeedback(request!!)

}
