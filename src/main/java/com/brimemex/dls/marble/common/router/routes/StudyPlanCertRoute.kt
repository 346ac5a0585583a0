/*
 * Parameterless route that starts MineCertificateActivity with an explicit Intent built from the
 * caller's context rather than through a static helper.
 */
package com.brimemex.dls.marble.common.router.routes

import android.content.Intent
import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.common.router.Route
import com.brimemex.dls.marble.moudle.studyplan.MineCertificateActivity

class StudyPlanCertRoute : Route {
    override val id: String
        get() = ""

    override fun start(starter: ActivityContext) {
        // The Intent carries no extras, so the activity receives no arguments from this route.
        starter.context.startActivity(
            Intent(
                starter.context,
                MineCertificateActivity::class.java
            )
        );
    }
}
