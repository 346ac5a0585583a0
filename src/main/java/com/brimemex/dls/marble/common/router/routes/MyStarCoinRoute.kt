/*
 * Opens UserStarCoinDetailActivity with the starter's Context; the route carries no identifier, so
 * every instance behaves the same.
 */
package com.brimemex.dls.marble.common.router.routes

import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.common.router.Route
import com.brimemex.dls.marble.moudle.alleTor.UserStarCoinDetailActivity

/**
 * @Description: 我的星币
 */
class MyStarCoinRoute : Route{
    /**
     * Always empty; start never reads it.
     */
    override val id: String
        get() = ""

    override fun start(starter: ActivityContext) {
        val context = starter.context
        UserStarCoinDetailActivity.start(context)
    }
}
