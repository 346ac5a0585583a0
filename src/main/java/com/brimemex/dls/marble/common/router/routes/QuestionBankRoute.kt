/*
 * Route that opens QuestionBankActivity with an optional grade string; a null grade is passed
 * through as is, and the id is always empty.
 */
package com.brimemex.dls.marble.common.router.routes

import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.common.router.Route
import com.brimemex.dls.marble.moudle.literatureAndHistory.ui.QuestionBankActivity

class QuestionBankRoute(private val grade: String?) : Route {
    override val id: String
        get() = ""

    override fun start(starter: ActivityContext) {
        QuestionBankActivity.actionStart(starter.context, grade)
    }
}
