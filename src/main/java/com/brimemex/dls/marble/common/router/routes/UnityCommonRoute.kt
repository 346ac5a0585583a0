/*
 * Route that passes its id and a fastjson JSONObject payload as they are to
 * Unity3DActivity.startCommon, using the starter's context.
 */
package com.brimemex.dls.marble.common.router.routes

import com.alibaba.fastjson.JSONObject
import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.common.router.Route
import com.brimemex.dls.marble.moudle.monument.monumentDetail.ui.Unity3DActivity

class UnityCommonRoute(override val id: String, val data: JSONObject) : Route {

    override fun start(starter: ActivityContext) {
        Unity3DActivity.startCommon(starter.context, id, data)
    }
}
