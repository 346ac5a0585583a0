/*
 * Route to an artist's page: start opens ArtistActivity for the id, while popInfo, routeName and
 * startInRoot go through RouteStarter.
 */
package com.brimemex.dls.marble.common.router.routes

import androidx.compose.runtime.internal.StabilityInferred
import app.deeplink.RouteStarter
import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.common.router.Route
import com.brimemex.dls.marble.moudle.allPainting.artist.ui.ArtistActivity

@StabilityInferred(parameters = 1)
class ArtistRoute(override val id: String) : Route {
    override fun popInfo(activityContext: ActivityContext) {
        RouteStarter.start(this, activityContext)
    }

    override fun routeName(): String = RouteStarter.title(this)

    override fun start(starter: ActivityContext) {
        // The third argument is always null here, so this route opens the activity from the id
        // alone.
        ArtistActivity.actionStart(starter.context, id, null)
    }

    override fun startInRoot(activityContext: ActivityContext) {
        RouteStarter.startWithHome(this,activityContext)
    }
}
