/*
 * Route that starts a medal challenge from picked items, forwarding pickIds together with the
 * module and pick type codes unchanged to the activity.
 */
package com.brimemex.dls.marble.common.router.routes

import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.common.router.Route
import com.brimemex.dls.marble.moudle.dorbeLor.ui.LadderMedalChallengeActivity

class YoungLadderExamRoute(
    private val pickIds: String,
    private val moduleType: Int,
    private val pickType: Int
) : Route {
    override val id: String
        get() = ""

    /**
     * Arguments keep constructor order: pickIds, moduleType, then pickType.
     */
    override fun start(starter: ActivityContext) {
        LadderMedalChallengeActivity.actionStart(
            starter.context,
            pickIds,
            moduleType,
            pickType
        )
    }
}
