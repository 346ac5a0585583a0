/*
 * Route that opens PremiumForFreeActivity with a product type and a category type, forwarding both
 * exactly as given.
 */
package com.brimemex.dls.marble.common.router.routes

import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.common.router.Route
import com.brimemex.dls.marble.moudle.premium.bean.PremiumContentProductType
import com.brimemex.dls.marble.moudle.premium.free.PremiumForFreeActivity

/**
 * Defaults are the AUDIO product type and category 0; both are nullable, so an explicit null
 * reaches launchWithTypes unchanged.
 */
class PremiumForFreeRoute
    (
    override val id: String = "",
    private val productType: Int? = PremiumContentProductType.AUDIO.type,
    private val categoryType: Int? = 0,
) : Route {
    override fun start(starter: ActivityContext) {
        PremiumForFreeActivity.launchWithTypes(starter.context, productType, categoryType)
    }
}
