/*
 * Implements Route by opening ZalreVioActivity from the caller's context and names it with the
 * music_history string resource. startInRoot and popInfo pass this route to RouteStarter helpers
 * instead of launching the screen directly.
 */
package com.brimemex.dls.marble.common.router.channel

import app.deeplink.RouteStarter
import app.util.ResUtils
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.common.router.Route
import com.brimemex.dls.marble.moudle.music.zalreVio.ZalreVioActivity

class ZalreVioChannelRoute : Route {

    override val id: String = ""
    override fun routeName(): String = ResUtils.getString(R.string.music_history)

    override fun start(starter: ActivityContext) {
        ZalreVioActivity.actionStart(starter.context)
    }

    override fun startInRoot(starter: ActivityContext) {
        RouteStarter.startWithHome(this, starter)
    }

    override fun popInfo(starter: ActivityContext) {
        RouteStarter.start(this, starter)
    }

}
