/*
 * Describes a navigation target that asks the user to sign in. RouteStarter handles title, pop and
 * root start, and start opens the transparent auth screen only when the session is not logged in.
 */
package com.brimemex.dls.marble.common.router.routes

import app.core.UserSession
import app.deeplink.RouteStarter
import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.common.router.Route
import com.brimemex.dls.marble.moudle.auth.ui.AuthActivity

class LoginRoute : Route {
    override fun routeName(): String {
        return RouteStarter.title(this)
    }


    override fun popInfo(starter: ActivityContext) {
        RouteStarter.start(this, starter)
    }

    override fun startInRoot(starter: ActivityContext) {
        RouteStarter.startWithHome(this, starter)
    }

    override val id: String
        get() = ""

    override fun start(starter: ActivityContext) {
        // A logged-in session makes start return without opening any screen.
        if (UserSession.getInstance().isLoggedIn) {
            return
        }
        AuthActivity.startAuthTransparent(starter.context)
    }


}
