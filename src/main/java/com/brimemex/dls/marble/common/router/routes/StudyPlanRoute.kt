/*
 * Route with an empty id that sets a preferences flag and then opens the study plan screen from
 * the caller's context.
 */
package com.brimemex.dls.marble.common.router.routes

import android.content.Intent
import app.util.PrefsUtils
import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.common.router.Route
import com.brimemex.dls.marble.moudle.studyplan.StudyPlanActivity

class StudyPlanRoute : Route {
    override val id = ""

    override fun start(starter: ActivityContext) {
        // Stores true under these two names before the screen is started.
        PrefsUtils.putBoolean(
            "showStudyEntranceInfo", "showStudyEntranceTips",
            true
        )
        val context = starter.context
        val intent = Intent(context, StudyPlanActivity::class.java)
        context.startActivity(intent)
    }

}
