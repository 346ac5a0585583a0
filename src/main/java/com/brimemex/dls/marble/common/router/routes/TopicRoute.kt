/*
 * Route that opens the topic main screen for a topic id, handing the id string to
 * TopicMainActivity.launch unchanged with the caller's context.
 */
package com.brimemex.dls.marble.common.router.routes

import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.common.router.Route
import com.brimemex.dls.marble.moudle.homepage.square.topic.TopicMainActivity

class TopicRoute(override val id: String) : Route {

    override fun start(starter: ActivityContext) {
        val context = starter.context
        TopicMainActivity.launch(context, id)
    }

}
