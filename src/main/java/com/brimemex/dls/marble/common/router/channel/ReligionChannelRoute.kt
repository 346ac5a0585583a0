/*
 * Implements Route by opening ReligionActivity, with its name from RouteStarter.title. startInRoot
 * and popInfo delegate to RouteStarter with this route.
 */
package com.brimemex.dls.marble.common.router.channel

import app.deeplink.RouteStarter
import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.common.router.Route
import com.brimemex.dls.marble.moudle.religion.ReligionActivity

class ReligionChannelRoute : Route {
    /**
     * Declared as a getter, so the value is produced on each read and has no backing field.
     */
    override val id: String
        get() = ""

    override fun routeName() = RouteStarter.title(this)

    override fun start(starter: ActivityContext) {
        ReligionActivity.actionStart(starter.context)
    }

    override fun startInRoot(starter: ActivityContext) {
        RouteStarter.startWithHome(this, starter)
    }

    override fun popInfo(starter: ActivityContext) {
        RouteStarter.start(this, starter)
    }
}
