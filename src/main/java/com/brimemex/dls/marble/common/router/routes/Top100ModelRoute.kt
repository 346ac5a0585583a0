/*
 * Route that opens the Top 100 category list, launching it with idInt and the optional type.
 */
package com.brimemex.dls.marble.common.router.routes

import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.common.router.Route
import com.brimemex.dls.marble.moudle.top100.categorylist.ui.Top100CategoryListActivity

class Top100ModelRoute(
    override val id: String,
    val idInt:Int,
    val type: Int?,
) : Route {

    override fun start(starter: ActivityContext) {
        val context = starter.context
        Top100CategoryListActivity.actionStart(context, idInt, type)
    }

}
