/*
 * Opens PersonV2Activity for the given id with the starter's Context.
 */
package com.brimemex.dls.marble.common.router.routes

import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.common.router.Route
import com.brimemex.dls.marble.moudle.user.person.PersonV2Activity

class PersonRoute(override val id : String) : Route{

    override fun start(starter: ActivityContext) {
        // The id is handed over unchanged; empty ids are not filtered.
        PersonV2Activity.actionStart(starter.context,id)
    }
}
