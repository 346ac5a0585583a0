/*
 * Route with an empty id that opens the live class screen for a grade and semester.
 */
package com.brimemex.dls.marble.common.router.routes

import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.common.router.Route
import com.brimemex.dls.marble.moudle.literatureAndHistory.ui.WsLadderLiveClassActivity

class WSLadderLiveClassRoute(val grade : Int, private val semester : Int): Route{
    override val id: String = ""
    override fun start(starter: ActivityContext) {
        // The semester is shifted down by one, so 1 arrives as 0.
        WsLadderLiveClassActivity.actionStart(starter.context,grade,semester-1)
    }

}
