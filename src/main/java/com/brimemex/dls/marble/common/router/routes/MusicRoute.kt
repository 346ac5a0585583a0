/*
 * Describes a navigation target into the music screens. RouteStarter handles title, pop and root
 * start, and start hands id to MusicNavigator as a type key.
 */
package com.brimemex.dls.marble.common.router.routes

import app.deeplink.RouteStarter
import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.common.router.Route
import com.brimemex.dls.marble.moudle.music.ui.fragment.MusicNavigator

class MusicRoute(override val id: String) : Route {
    override fun routeName(): String {
        return RouteStarter.title(this)
    }

    override fun popInfo(starter: ActivityContext) {
        RouteStarter.start(this, starter)
    }

    override fun startInRoot(starter: ActivityContext) {
        RouteStarter.startWithHome(this, starter)
    }

    override fun start(starter: ActivityContext) {
        // This uses the same navigator as MusicBoardRoute, but id goes through startWithTypeKey,
        // so the two routes read the same id differently.
        MusicNavigator.startWithTypeKey(starter.context, id)
    }


}
