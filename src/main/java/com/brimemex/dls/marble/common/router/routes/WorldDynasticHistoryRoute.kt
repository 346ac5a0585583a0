/*
 * Opens Top100HomeActivity with the fixed argument 2. The id overrides Route's property, but start
 * never reads it.
 */
package com.brimemex.dls.marble.common.router.routes

import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.common.router.Route
import com.brimemex.dls.marble.moudle.top100.home.ui.Top100HomeActivity

/**
 * 世界王朝页面
 */
class WorldDynasticHistoryRoute(override val id:String = ""): Route {

    override fun start(starter: ActivityContext) {
        Top100HomeActivity.actionStart(starter.context,2)
    }
}
