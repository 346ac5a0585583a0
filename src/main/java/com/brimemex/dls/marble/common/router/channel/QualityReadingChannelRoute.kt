/*
 * Implements Route by opening ReadFeedActivity from the caller's context and takes its name from
 * RouteStarter.title. startInRoot and popInfo pass this route to RouteStarter helpers instead of
 * opening the screen directly.
 */
package com.brimemex.dls.marble.common.router.channel

import app.deeplink.RouteStarter
import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.common.router.Route
import com.brimemex.dls.marble.moudle.homepage.homepage.ui.ReadFeedActivity

class QualityReadingChannelRoute : Route {

    override val id: String = ""
    override fun routeName() = RouteStarter.title(this)

    override fun start(starter: ActivityContext) {
        ReadFeedActivity.actionStart(starter.context)
    }

    override fun startInRoot(starter: ActivityContext) {
        RouteStarter.startWithHome(this, starter)
    }

    override fun popInfo(starter: ActivityContext) {
        RouteStarter.start(this, starter)
    }

}
