/*
 * Route that opens a single insight's detail screen, converting the string id to a Long and
 * passing the audit flag along.
 */
package com.brimemex.dls.marble.common.router.routes

import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.common.router.Route
import com.brimemex.dls.marble.moudle.user.content.detail.SingleInsightDetailActivity

class InsightDetailRoute(override val id: String = "",
                         val audit: Boolean) :
    Route {
    override fun start(starter: ActivityContext) {
        // id must be a decimal number such as "42"; toLong throws NumberFormatException for any
        // other text.
        SingleInsightDetailActivity.start(starter.context, id.toLong(), audit)
    }

}
