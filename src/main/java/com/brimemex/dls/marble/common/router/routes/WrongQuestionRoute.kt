/*
 * Opens the wrong-question analysis for one ladder. id is converted with toLongOrNull, so the
 * empty default id is passed as null.
 */
package com.brimemex.dls.marble.common.router.routes

import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.common.router.Route
import com.brimemex.dls.marble.moudle.stairs.ui.WrongQuestionActivity

/**
 * 错题解析
 */
class WrongQuestionRoute(override val id: String = "",val ladderId:Long): Route {

    override fun start(starter: ActivityContext) {
        WrongQuestionActivity.launch(starter.context,id.toLongOrNull(),ladderId)
    }
}
