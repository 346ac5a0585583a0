/*
 * Opens NotificationActivity on its NOTICE page with the starter's Context; no id is involved.
 */
package com.brimemex.dls.marble.common.router.routes

import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.common.router.Route
import com.brimemex.dls.marble.moudle.homepage.msg.notice.NotificationActivity

/**
 * @Description: 通知-系统消息路由
 */
class NotifySystemRoute : Route{
    /**
     * Empty for every instance; start does not use it.
     */
    override val id: String = ""

    override fun start(starter: ActivityContext) {
        NotificationActivity.start(starter.context,NotificationActivity.PageType.NOTICE)
    }
}
