/*
 * Implements Route for PhilosophyActivity and carries an id plus an optional sayingId, both
 * forwarded by start. startInRoot and popInfo pass this route to RouteStarter helpers.
 */
package com.brimemex.dls.marble.common.router.channel

import app.deeplink.RouteStarter
import app.util.ResUtils
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.common.router.Route
import com.brimemex.dls.marble.moudle.philosophy.ui.PhilosophyActivity

class PhilosophyMainRoute(override val id: String = "", val sayingId: String? = null) : Route {
    override fun routeName(): String {
        return ResUtils.getString(R.string.philosophy)
    }

    override fun start(starter: ActivityContext) {
        // Passes the whole ActivityContext rather than its context. sayingId stays null when the
        // route is built with only an id.
        PhilosophyActivity.startWithIds(starter, id, sayingId)
    }

    override fun startInRoot(starter: ActivityContext) {
        RouteStarter.startWithHome(this, starter)
    }

    override fun popInfo(starter: ActivityContext) {
        RouteStarter.start(this, starter)
    }

}
