/*
 * Route with an empty id that hands its constructor's product type and module id straight to
 * StudyVipActivity's launch helper, using the caller's context.
 */
package com.brimemex.dls.marble.common.router.routes

import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.common.router.Route
import com.brimemex.dls.marble.moudle.premium.StudyVipActivity

class StudyVipModuleRouter(private val productType:Int, private val moduleId:Long) : Route {
    override val id = ""

    override fun start(starter: ActivityContext) {
        val context = starter.context
        StudyVipActivity.startWithParams(context, productType, moduleId)
    }

}
