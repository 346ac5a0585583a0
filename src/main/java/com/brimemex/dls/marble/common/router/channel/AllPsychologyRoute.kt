/*
 * Route that opens PsychologyHomeActivity, handing it the whole ActivityContext rather than just
 * its context, and keeps the Route interface's routeName.
 */
package com.brimemex.dls.marble.common.router.channel

import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.common.router.Route
import com.brimemex.dls.marble.moudle.psychology.PsychologyHomeActivity

class AllPsychologyRoute : Route {
    override val id: String
        get() = ""

    override fun start(starter: ActivityContext) {
        PsychologyHomeActivity.start(starter)
    }
}
