/*
 * Implements Route by opening ConstellationActivity from the caller's context. startInRoot and
 * popInfo do not open the screen themselves; they pass this route to RouteStarter helpers.
 */
package com.brimemex.dls.marble.common.router.channel

import app.deeplink.RouteStarter
import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.common.router.Route
import com.brimemex.dls.marble.moudle.constellation.ui.ConstellationActivity

class DrareTecChannelRoute : Route {

    override val id: String = ""
    /**
     * The display name comes from RouteStarter.title rather than from a string resource.
     */
    override fun routeName() = RouteStarter.title(this)

    override fun start(starter: ActivityContext) {
        ConstellationActivity.actionStart(starter.context)
    }

    override fun startInRoot(starter: ActivityContext) {
        RouteStarter.startWithHome(this, starter)
    }

    override fun popInfo(starter: ActivityContext) {
        RouteStarter.start(this, starter)
    }

}
