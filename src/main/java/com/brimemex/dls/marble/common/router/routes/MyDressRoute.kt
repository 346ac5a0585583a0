/*
 * Opens CommonMyDressActivity by passing the starter's Context to its start method; the route
 * carries no identifier.
 */
package com.brimemex.dls.marble.common.router.routes

import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.common.router.Route
import com.brimemex.dls.marble.moudle.alleTor.CommonMyDressActivity

/**
 * @Description: 我的装扮（路由）
 */
class MyDressRoute : Route {
    /**
     * Always empty; start never reads it.
     */
    override val id: String
        get() = ""

    override fun start(starter: ActivityContext) {
        val context = starter.context
        CommonMyDressActivity.start(context)
    }
}
