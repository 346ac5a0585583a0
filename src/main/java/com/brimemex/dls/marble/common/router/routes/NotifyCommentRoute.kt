/*
 * Opens NotificationActivity on its COMMENT page, using only the starter's Context and a fixed
 * PageType.
 */
package com.brimemex.dls.marble.common.router.routes

import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.common.router.Route
import com.brimemex.dls.marble.moudle.homepage.msg.notice.NotificationActivity

/**
 * @Description: 通知-回复评论路由
 */
class NotifyCommentRoute : Route{
    /**
     * Fixed empty; the page is chosen by PageType, not by id.
     */
    override val id: String = ""

    override fun start(starter: ActivityContext) {
        NotificationActivity.start(starter.context,NotificationActivity.PageType.COMMENT)
    }
}
