/*
 * Describes a navigation target into the music screens. RouteStarter handles title, pop and root
 * start, and start hands id to MusicNavigator with a fixed index.
 */
package com.brimemex.dls.marble.common.router.routes

import app.deeplink.RouteStarter
import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.common.router.Route
import com.brimemex.dls.marble.moudle.music.ui.fragment.MusicNavigator

class MusicianRoute(override val id: String) : Route {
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
        // The index 4 is fixed, so every instance opens at the same index and only id varies.
        MusicNavigator.startWithIndex(starter.context, id, 4)
    }

}
