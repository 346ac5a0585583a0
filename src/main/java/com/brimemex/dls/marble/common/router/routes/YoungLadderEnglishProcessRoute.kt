/*
 * Opens the English ladder learning screen, reusing the parent route's pointId and action fields
 * but launching a different activity.
 */
package com.brimemex.dls.marble.common.router.routes

import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.moudle.dorbeLor.ui.english.LadderEnglishProcessActivity

class YoungLadderEnglishProcessRoute(pointId: String, action: String? = null) :
    com.brimemex.dls.marble.common.router.routes.YoungLadderProcessRoute(pointId, action) {

    /**
     * Null action or pointId is passed as an empty string.
     */
    override fun start(starter: ActivityContext) {
        LadderEnglishProcessActivity.startWithPointId(
            starter.context,
            action ?: "",
            pointId ?: ""
        )
    }
}
