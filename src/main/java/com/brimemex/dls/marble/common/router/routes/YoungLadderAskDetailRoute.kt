/*
 * Opens the ask-detail screen for a ladder position, forwarding ladderId, sectionNo, stageNo and
 * levelNo in that order. ladderId and sectionNo default to 0, while stageNo and levelNo have no
 * default. The id is always empty.
 */
package com.brimemex.dls.marble.common.router.routes

import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.common.router.Route
import com.brimemex.dls.marble.moudle.dorbeLor.ui.AskDetailActivity

/**
 * 有问必答
 */
class YoungLadderAskDetailRoute(
    val ladderId:Long = 0,
    val sectionNo:Int = 0,
    val stageNo:Int,
    val levelNo:Int
): Route {

    override val id: String
        get() = ""

    override fun start(starter: ActivityContext) {
        AskDetailActivity.launch(
            starter.context,
            ladderId,
            sectionNo,
            stageNo,
            levelNo
        )

    }

}
