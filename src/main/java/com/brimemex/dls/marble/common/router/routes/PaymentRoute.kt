package com.brimemex.dls.marble.common.router.routes

import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.common.router.Route
import com.brimemex.dls.marble.moudle.payment.ui.PaymentActivity

class PaymentRoute(override val id: String) : Route {
    /**
     * start opens the payment screen for a result; id is passed unchanged.
     */
    override fun start(starter: ActivityContext) = PaymentActivity.actionStartForResult(starter.context,id)
}
