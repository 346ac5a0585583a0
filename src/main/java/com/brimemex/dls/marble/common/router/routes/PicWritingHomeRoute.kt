/*
 * Opens QLadderPicWritingActivity for an integer grade; the Route id is derived from that grade as
 * text.
 */
package com.brimemex.dls.marble.common.router.routes

import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.common.router.Route
import com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.writing.list.QLadderPicWritingActivity

class PicWritingHomeRoute(val grade : Int): Route {
    /**
     * Recomputed on each read, so a grade of 3 yields "3".
     */
    override val id: String
        get() = grade.toString()

    override fun start(starter: ActivityContext) {
        QLadderPicWritingActivity.start(starter.context, grade)
    }
}
