/*
 * Opens NotificationActivity on its LIKE page with the starter's Context.
 */
package com.brimemex.dls.marble.common.router.routes

import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.common.router.Route
import com.brimemex.dls.marble.moudle.homepage.msg.notice.NotificationActivity

class NotifyLikeRoute : Route{
    override val id: String = ""

    override fun start(starter: ActivityContext) {
        // Only the PageType argument tells this route apart from the comment and system
        // notification routes.
        NotificationActivity.start(starter.context,NotificationActivity.PageType.LIKE)
    }
}
