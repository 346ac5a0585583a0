/*
 * Route that opens the ladder dot-level exam result screen with its id, ladderId and source.
 */
package com.brimemex.dls.marble.moudle.question

import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.common.router.Route
import com.brimemex.dls.marble.moudle.question.result.ladder.HeavenLadderDotLevelExamResultActivity

class HeavenDotLevelResultRoute(
    override val id: String,
    private val ladderId: String,
    private val source: String
) : Route {

    override fun start(starter: ActivityContext) {
        // A non-numeric id becomes null, but a non-numeric ladderId makes toLong() throw
        // NumberFormatException.
        HeavenLadderDotLevelExamResultActivity.actionStart(
            starter.context,
            id.toLongOrNull(),
            ladderId.toLong(),
            source
        )
    }

}
