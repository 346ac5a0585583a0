/*
 * Opens the exam result screen for the wrong answers on one ladder.
 */
package com.brimemex.dls.marble.common.router.routes

import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.common.router.Route
import com.brimemex.dls.marble.moudle.question.result.ladder.HeavenLadderDotWrongExamResultActivity

/**
 * 所有错题解析
 */
class WrongQuestionResultRoute(override val id: String = "",val ladderId: Long): Route {

    override fun start(starter: ActivityContext) {
        // id is parsed with toLongOrNull, so an empty or non-numeric id reaches the activity as
        // null.
        HeavenLadderDotWrongExamResultActivity.actionStart(starter.context,id.toLongOrNull(),ladderId.toLong())
    }
}
