/*
 * Route to an audiobook that opens either its detail page or its player, depending on type.
 * serialNum, when given, is forwarded to whichever activity opens. The other actions go through
 * RouteStarter.
 */
package com.brimemex.dls.marble.common.router.routes

import androidx.compose.runtime.internal.StabilityInferred
import app.deeplink.RouteStarter
import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.common.router.Route
import com.brimemex.dls.marble.moudle.audiobook.ui.AudioBookActivity
import com.brimemex.dls.marble.moudle.audiobook.ui.AudioPlayActivity

@StabilityInferred(parameters = 1)
class AudioBookRoute(override val id: String, val serialNum: Int? = null, val type: String?) : Route {
    override fun popInfo(activityContext: ActivityContext) {
        RouteStarter.start(this, activityContext)
    }

    override fun routeName(): String = RouteStarter.title(this)

    override fun start(starter: ActivityContext) {
        // A null type is treated like "detail", and "play" opens AudioPlayActivity. Any other
        // value matches no branch, so start opens nothing; for example, type "list" does nothing.
        when (type) {
            "detail", null -> AudioBookActivity.actionStart(
                starter.context,
                id,
                serialNum
            )
            "play" -> AudioPlayActivity.actionStart(starter.context, id, serialNum)
        }
    }

    override fun startInRoot(activityContext: ActivityContext) {
        RouteStarter.startWithHome(this,activityContext)
    }
}
