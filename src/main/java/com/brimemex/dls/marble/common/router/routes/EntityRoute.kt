/*
 * Offers two entry points for one id. start opens RentaFenNodeDetailActivity with the id and the
 * fixed value 162. popInfo ignores the starter and shows InternalLinkPopup for the id.
 */
package com.brimemex.dls.marble.common.router.routes

import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.common.router.Route
import com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.detail.ui.RentaFenNodeDetailActivity
import internallink.InternalLinkPopup

class EntityRoute : Route {

    override val id: String

    constructor(id: String) {
        this.id = id
    }

    override fun start(starter: ActivityContext) {
        RentaFenNodeDetailActivity.actionStart(starter.context, id, 162)
    }

    override fun popInfo(starter: ActivityContext) {
        InternalLinkPopup.show(id)
    }
}
