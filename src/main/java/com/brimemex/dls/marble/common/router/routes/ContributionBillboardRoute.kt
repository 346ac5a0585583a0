/*
 * Opens ContributorListActivity with only the starter's context, so the stored id, which defaults
 * to empty, is never passed on. @JvmOverloads gives Java callers a no-argument constructor.
 */
package com.brimemex.dls.marble.common.router.routes

import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.common.router.Route
import com.brimemex.dls.marble.moudle.ugc.list.ContributorListActivity

class ContributionBillboardRoute : Route {

    override val id: String

    @JvmOverloads
    constructor(
        id: String = ""
    ) {
        this.id = id
    }

    override fun start(starter: ActivityContext) {
        ContributorListActivity.startActivity(starter.context)
    }
}
