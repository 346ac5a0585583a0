/*
 * Builds completion parameters from the point id, the action and the skipped flag, and sends them
 * to one of two API endpoints. It returns the wrapped response unchanged so a collector can unpack
 * it.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.vm

import app.timeline7.ActionBean
import app.api2.MarbleApi
import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.brimemex.dls.marble.moudle.dorbeLor.bean.CompleteActionParams

internal suspend fun CompleteActionSuspendLambda(
    api: MarbleApi,
    pointId: Long,
    action: String,
    skipped: Boolean,
    enPoint: Boolean,
): NetBaseBean<ActionBean> {
    val params = CompleteActionParams().also {
        it.pointId = pointId
        it.userAction = action
        it.setSkipped(skipped)
    }
    // Uses completeEnAction when enPoint is true and completeYoungPointAction otherwise; both
    // receive the same params object.
    return if (enPoint) {
        api.completeEnAction(params)
    } else {
        api.completeYoungPointAction(params)
    }
}
