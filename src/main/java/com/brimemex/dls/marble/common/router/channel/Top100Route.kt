/*
 * Implements Route by opening Top100HomeActivity from the caller's context and names it with the
 * top100 string resource. startInRoot and popInfo hand this route to RouteStarter helpers instead
 * of opening the screen directly.
 */
package com.brimemex.dls.marble.common.router.channel

import app.deeplink.RouteStarter
import app.util.ResUtils
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.common.router.Route
import com.brimemex.dls.marble.moudle.top100.home.ui.Top100HomeActivity

class Top100Route : Route {

    override val id: String = ""
    override fun routeName(): String = ResUtils.getString(R.string.top100)

    override fun start(starter: ActivityContext) {
        Top100HomeActivity.actionStart(starter.context)
    }

    override fun startInRoot(starter: ActivityContext) {
        RouteStarter.startWithHome(this, starter)
    }

    override fun popInfo(starter: ActivityContext) {
        RouteStarter.start(this, starter)
    }

}
