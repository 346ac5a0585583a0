/*
 * Route with an empty id and no parameters that opens TeachAssistantActivity with a plain explicit
 * intent built from the caller's context, adding no extras.
 */
package com.brimemex.dls.marble.common.router.routes

import android.content.Intent
import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.common.router.Route
import com.brimemex.dls.marble.moudle.teachassistant.landingpage.TeachAssistantActivity

class TeachingAssistantRoute : Route {
    override val id = ""

    override fun start(starter: ActivityContext) {
        val context = starter.context
        val intent = Intent(context, TeachAssistantActivity::class.java)
        context.startActivity(intent)
    }

}
