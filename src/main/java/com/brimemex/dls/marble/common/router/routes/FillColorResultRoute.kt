/*
 * Route that holds the five string arguments for the fill-colour result screen and forwards each
 * of them to QLadderFillColorResultActivity.actionStart.
 */
package com.brimemex.dls.marble.common.router.routes

import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.common.router.Route
import com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.QLadderFillColorResultActivity

class FillColorResultRoute(
    override val id: String,
    private val ladderId: String,
    private val pointId: String,
    private val step: String,
    private val state: String,
) : Route {

    /**
     * All five values are Strings, so naming each argument keeps a positional slip from silently
     * swapping ladderId, pointId, step or state.
     */
    override fun start(starter: ActivityContext) {
        QLadderFillColorResultActivity.actionStart(starter.context, id = id, ladderId = ladderId, pointId = pointId,
            step = step, state = state)
    }

}
