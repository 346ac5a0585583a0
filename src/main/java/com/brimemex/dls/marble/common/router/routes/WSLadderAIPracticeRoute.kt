/*
 * Route with an empty id that starts QLadderAITestActivity in practice mode, using the mutable
 * aiType as it stands when start runs.
 */
package com.brimemex.dls.marble.common.router.routes

import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.common.router.Route
import com.brimemex.dls.marble.moudle.aiLadder.aiquestions.QLadderAITestActivity

class WSLadderAIPracticeRoute(var aiType : Int): Route{
    override val id: String get()  = ""

    override fun start(starter: ActivityContext) {
        QLadderAITestActivity.actionStart4Practice(starter.context, aiType)
    }
}
