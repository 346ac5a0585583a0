/*
 * Sends the stored request to the API's submit call and returns the raw response.
 */
package com.brimemex.dls.marble.moudle.question

import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.brimemex.dls.marble.moudle.question.entity.QuestionResultInfo
import app.api2.MarbleApi

class AnswerSubmitLambda(val request: QuestionSubmitRequest?) {

  suspend operator fun invoke(api: MarbleApi): NetBaseBean<QuestionResultInfo> {
    // The request must be non-null by the time of the call; a null request throws
    // NullPointerException before any network call.
    return api.submitQuestionTest(request!!)
  }
}
