/*
 * Route carrying only an id, which defaults to an empty string when omitted.
 */
package com.brimemex.dls.marble.common.router.routes

import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.common.router.Route

class PremiumBoughtRoute(override val id: String = "") : Route {
    override fun start(starter: ActivityContext) {
    }
}
