/*
 * Opens AITeacherConversationActivity for the given tid.
 */
package com.brimemex.dls.marble.common.router.routes

import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.common.router.Route
import com.brimemex.dls.marble.moudle.aiTeacher.conversation.AITeacherConversationActivity

/**
 * 与ai老师对话
 */
class AITeacherConversationRoute(private val tid: Long) : Route {

    override val id: String
        get() = ""

    override fun start(starter: ActivityContext) {
        // The route holds no state besides tid, so each start call opens the same conversation.
        AITeacherConversationActivity.actionStart(starter.context, tid)
    }
}
