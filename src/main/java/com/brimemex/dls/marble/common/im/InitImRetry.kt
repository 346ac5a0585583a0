/*
 * Checks whether the IM SDK reports itself initialised; if not, it hands off to IM.initIM with one
 * fewer try. Once initialised, it records the stored and new device ids, saves the new id,
 * attaches listeners and collects the connection flow.
 */
package com.brimemex.dls.marble.common.im

import app.core.UserSession
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import logger.Logger2

suspend fun initImRetry(tryTimes: Int) {
    val imInit = IM.isImInit()
    if (!imInit.first) {
        if (tryTimes > 0) {
            IM.initIM(tryTimes - 1)
        }
        return
    }
    Logger2.json(imInit.second, "IM-INIT")
    val storedDeviceId = IM.imSp.imDeviceId
    val userId = kotlin.runCatching {
        if (UserSession.getInstance().hasUserInfo()) UserSession.getInstance().userInfo?.userId else null
    }.getOrNull()
    // Counts as logged in only when a user id was read without throwing.
    val userLoginStatus = if (userId != null) "已经登录" else "未登录"
    AnalysisApi.trackCustom(
        "IMInit", "allPage", "", "",
        *arrayOf(
            "storedDeviceId", storedDeviceId ?: "初始为空",
            "imInitDeviceId", imInit.second,
            "userLoginStatus", userLoginStatus
        )
    )
    // This is overwritten only after tracking, so the event can compare the previously stored id
    // with the new one.
    IM.imSp.imDeviceId = imInit.second
    IM.setSingleListener()
    IM.setSessionEventListener()
    // collect suspends until the connection flow completes, so sendSystemMsg runs only after that.
    IM.iMConnection.collect(InitImConnectionAction())
    IM.sendSystemMsg()
}
