/*
 * Route that opens the genealogy screen for one id, passing that id unchanged to
 * GenealogyActivity.actionStart with the starter's context.
 */
package com.brimemex.dls.marble.common.router.routes

import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.common.router.Route
import com.brimemex.dls.marble.moudle.drareTecNative.GenealogyActivity

class FamilyRoute(override val id: String) : Route {
    override fun start(starter: ActivityContext) {
        GenealogyActivity.actionStart(starter.context, id)
    }

}
