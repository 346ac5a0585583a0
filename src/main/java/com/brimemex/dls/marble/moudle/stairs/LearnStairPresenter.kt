/*
 * Builds a fresh VLadderApi client from RetrofitManager on each call and returns its handler for
 * stair detail, tab state or score submission. The presenter itself keeps no state between calls.
 */
package com.brimemex.dls.marble.moudle.stairs

import app.api2.MarbleApiService
import com.brimemex.dls.marble.common.integration.RetrofitManager
import com.brimemex.dls.marble.common.mvp.RepositoryPresenter
import app.stairs.LearnTabInfo
import app.stairs.LearningPoint2
import app.stairs.PointReview
import app.stairs.PointStarSummary
import app.network.callback.NetworkResultHandler

class LearnStairPresenter : RepositoryPresenter() {

    fun getKnowledgeStairDetail2(id: String?): NetworkResultHandler<LearningPoint2> =
        RetrofitManager.create(MarbleApiService.VLadderApi::class.java).getKnowledgeStairDetail(id)

    fun getState2(id: String?): NetworkResultHandler<LearnTabInfo> =
        RetrofitManager.create(MarbleApiService.VLadderApi::class.java).getState(id)

    /**
     * Unlike the two fetches, the declared result is nullable, so callers must handle a null
     * handler.
     */
    fun submitStair(stair: PointStarSummary?): NetworkResultHandler<PointReview>? =
        RetrofitManager.create(MarbleApiService.VLadderApi::class.java).saveUserScore(stair)

}
