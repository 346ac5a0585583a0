package com.brimemex.dls.marble.moudle.question

import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.common.router.Route
import com.brimemex.dls.marble.moudle.question.result.ladder.HeavenLadderSectionMedalActivity

class HeavenSectionResultRoute(
    override val id: String
) : Route {

    override fun start(starter: ActivityContext) {
        // Only id, read as a Long (null when it is not a number), is passed; no source is forwarded.
        HeavenLadderSectionMedalActivity.actionStart(
            starter.context,
            id.toLongOrNull()
        )
    }

}
