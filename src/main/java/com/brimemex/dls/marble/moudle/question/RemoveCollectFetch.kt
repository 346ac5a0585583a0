/*
 * Sends only the pair's request to removeExamFavorite; the Int in the pair is not used by this
 * call.
 */
package com.brimemex.dls.marble.moudle.question

import app.api2.MarbleApi
import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.brimemex.dls.marble.moudle.teachassistant.backend.QuestionCollectRequest

suspend fun MarbleApi.removeCollectFetch(pair: Pair<QuestionCollectRequest, Int>): NetBaseBean<Unit> =
    removeExamFavorite(pair.first)
