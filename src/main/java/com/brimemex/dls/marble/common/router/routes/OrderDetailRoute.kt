/*
 * Opens OrderDetailActivity for one order, passing the constructor id unchanged along with the
 * starter's Context.
 */
package com.brimemex.dls.marble.common.router.routes

import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.common.router.Route
import com.brimemex.dls.marble.moudle.user.order.OrderDetailActivity

/**
 * @Description: 订单详情
 */
class OrderDetailRoute (override val id : String) : Route {
    override fun start(starter: ActivityContext) {
        val context = starter.context
        // No check is made on id here; it is forwarded as given.
        OrderDetailActivity.actionStart(context, id)
    }
}
