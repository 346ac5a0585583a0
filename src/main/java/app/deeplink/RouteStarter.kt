/*
 * Launches routes, either directly or on top of the home page.
 */
package app.deeplink

import android.content.Intent

import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.common.base.IntentCatcher
import com.brimemex.dls.marble.common.router.Route
import com.brimemex.dls.marble.moudle.homepage.HomePageActivity

object RouteStarter {
    @JvmStatic
    fun start(route: Route, starter: ActivityContext) {
        route.start(starter)
    }

    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun title(route: Route): String {
        // The route is ignored; every route gets an empty string.
        return ""
    }

    /**
     * 以主页为底启动路由页面
     */
    @JvmStatic
    fun startWithHome(route: Route, starter: ActivityContext) {
        // The route is started into the catcher so its intent can be read from catcher.intent.
        // startActivities then launches the home page and that intent together, with the route's
        // screen on top of home.
        val intent = Intent(starter.context, HomePageActivity::class.java)
        val catcher = IntentCatcher(starter.context)
        route.start(catcher)
        starter.context.startActivities(arrayOf(intent, catcher.intent))
    }
}
