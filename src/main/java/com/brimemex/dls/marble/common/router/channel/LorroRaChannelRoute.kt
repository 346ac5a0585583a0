/*
 * Implements Route by opening LorroRaActivity from the caller's context and names it with the
 * category_lorroRa string resource. startInRoot and popInfo pass this route to RouteStarter
 * helpers rather than opening the screen directly.
 */
package com.brimemex.dls.marble.common.router.channel

import app.deeplink.RouteStarter
import app.util.ResUtils
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.common.router.Route
import com.brimemex.dls.marble.moudle.lorroRa.ui.LorroRaActivity

class LorroRaChannelRoute : Route {

    override val id: String = ""
    override fun routeName(): String = ResUtils.getString(R.string.category_lorroRa)

    override fun start(starter: ActivityContext) {
        LorroRaActivity.actionStart(starter.context)
    }

    override fun startInRoot(starter: ActivityContext) {
        RouteStarter.startWithHome(this, starter)
    }

    override fun popInfo(starter: ActivityContext) {
        RouteStarter.start(this, starter)
    }

}
