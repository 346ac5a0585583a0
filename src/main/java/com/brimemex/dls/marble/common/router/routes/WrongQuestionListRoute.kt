/*
 * Opens the wrong-question list for one ladder, passing only ladderId. The id defaults to empty,
 * and start does not read it.
 */
package com.brimemex.dls.marble.common.router.routes

import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.common.router.Route
import com.brimemex.dls.marble.moudle.stairs.ui.WrongQuestionListActivity

/**
 * 错题解析列表
 */
class WrongQuestionListRoute(override val id: String = "",val ladderId: Long): Route {

    override fun start(starter: ActivityContext) {
        WrongQuestionListActivity.launch(starter.context,ladderId)
    }
}
