/*
 * Opens AIPortfolioDetailActivity for one work record given by ladder, test and record identifiers
 * plus three type codes.
 */
package com.brimemex.dls.marble.common.router.routes

import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.common.router.Route
import com.brimemex.dls.marble.moudle.aiLadder.bean.AiTypeEnum
import com.brimemex.dls.marble.moudle.aiLadder.portfolio.detail.AIPortfolioDetailActivity

class AiLadderWorkDetailRoute(
    val ladderId: Long,
    val testId: Long,
    val recordId: Long,
    val aiType: Int,
    val questionType: Int,
    val worksType: Int
) : Route {

    override val id: String
        get() = ""

    override fun start(starter: ActivityContext) {
        // aiType is converted with AiTypeEnum.fromInt, and the IntentParam takes questionType
        // before testId and recordId, unlike the constructor order.
        AIPortfolioDetailActivity.actionStart(
            starter.context,
            AIPortfolioDetailActivity.IntentParam(AiTypeEnum.fromInt(aiType), ladderId, questionType, testId, recordId, worksType)
        )
    }
}
