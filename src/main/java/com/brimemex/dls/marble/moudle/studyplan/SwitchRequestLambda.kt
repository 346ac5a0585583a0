/*
 * Holds the requested checked state, which may be null, and builds a MarbleApi block that sends it
 * through updateCalendarState inside a SwitchRequest.
 */
package com.brimemex.dls.marble.moudle.studyplan

import app.api2.MarbleApi
import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.brimemex.dls.marble.moudle.studyplan.backend.SwitchRequest

class SwitchRequestLambda(private val checked: Boolean?) {
    val block: suspend MarbleApi.() -> NetBaseBean<Boolean> = {
        updateCalendarState(SwitchRequest(checked))
    }
}
