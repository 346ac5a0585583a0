/*
 * Implements Route for PaintingHomeActivity and names it with the all_painting string resource.
 * start opens the activity directly, whereas startInRoot and popInfo hand this route to
 * RouteStarter.
 */
package com.brimemex.dls.marble.common.router.channel

import app.deeplink.RouteStarter
import app.util.ResUtils
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.common.router.Route
import com.brimemex.dls.marble.moudle.allPainting.paintingHome.ui.PaintingHomeActivity

class PaintingHomeChannelRoute : Route {

    override val id: String = ""
    override fun routeName(): String = ResUtils.getString(R.string.all_painting)

    override fun start(starter: ActivityContext) {
        // Unlike most routes here, this screen is opened through start rather than actionStart.
        PaintingHomeActivity.start(starter.context)
    }

    override fun startInRoot(starter: ActivityContext) {
        RouteStarter.startWithHome(this, starter)
    }

    override fun popInfo(starter: ActivityContext) {
        RouteStarter.start(this, starter)
    }

}
