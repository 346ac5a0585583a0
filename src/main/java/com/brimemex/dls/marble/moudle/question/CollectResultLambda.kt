/*
 * Sends the request held in the pair to the API's exam-favorite call and returns the raw response.
 */
package com.brimemex.dls.marble.moudle.question

import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.brimemex.dls.marble.moudle.teachassistant.backend.QuestionCollectRequest
import app.api2.MarbleApi

class CollectResultLambda(val pair: Pair<QuestionCollectRequest, Int>) {

  suspend operator fun invoke(api: MarbleApi): NetBaseBean<Unit> {
    // Only the pair's first element is used; the Int second element is not read here.
    return api.addExamFavorite(pair.first)
  }
}
