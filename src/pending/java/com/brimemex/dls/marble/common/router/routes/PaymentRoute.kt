package com.brimemex.dls.marble.common.router.routes

import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.common.router.Route
import com.brimemex.dls.marble.moudle.payment.ui.PaymentActivity

class PaymentRoute(override val id: String) : Route {
    /**
     * start's result is that of actionStartForResult2; id is passed unchanged.
     */
    override fun start(starter: ActivityContext) = PaymentActivity.actionStartForResult2(starter.context,id)
}
