/*
 * Starts IM login when an app user is signed in, reusing the stored IM token while its expiry lies
 * ahead and otherwise fetching a new one from the remote. Each branch is reported to analytics.
 * With no signed-in user, the stored token is cleared and nothing else happens.
 */
package com.brimemex.dls.marble.common.im

import app.core.UserSession
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import logger.Logger2

/**
 * Makes sure user is logon im
 * if user has logon the app but not IM, he will perform an auto login
 * @param [force2UpdateToken] should drop the stored IM token and fetch a new one
 */

fun runEnsureImLogin(force2UpdateToken: Boolean) {
    // Any failure while reading the session counts as no signed-in user.
    val userId = runCatching {
        if (UserSession.getInstance().hasUserInfo()) {
            UserSession.getInstance().userInfo
        } else {
            null
        }?.userId
    }.getOrNull()
    if (userId == null) {
        Logger2.debug("User hasn't logon app yet. IM login was interrupted", "IM-LOGIN-INTERRUPTED")
        IM.imSp.imToken = null
        AnalysisApi.trackCustom(
            "IMLogin",
            "allPage",
            "",
            "",
            "loginInterrupted",
            "用户未登录app,IM登录中断",
        )
        return
    }
    // Clearing the token here sends the flow to the remote fetch below.
    if (force2UpdateToken) {
        IM.imSp.imToken = null
    }
    AnalysisApi.trackCustom(
        "IMLogin",
        "allPage",
        "",
        "",
        "IMToken",
        if (IM.imSp.imToken != null) "nonNull" else "null",
    )
    val imToken = IM.imSp.imToken
    if (imToken != null) {
        Logger2.debug(imToken.expire, "IM-LOGIN-TOKEN")

        // Expiry is in seconds. For example, expire 1000 with a current time of 999 gives 1 and
        // reuses the token, while at 1000 it gives 0 and fetches a new one.
        if (imToken.expire - System.currentTimeMillis() / 1000 > 0) {
            Logger2.debug("im token not expired", "IM-LOGIN-TOKEN")

            AnalysisApi.trackCustom(
                "IMLogin",
                "allPage",
                "",
                "",
                "IMTokenExpired",
                "false",
            )
            IM.startLoginIM(imToken.token ?: "")
        } else {
            Logger2.debug("im token expired", "IM-LOGIN-TOKEN")
            AnalysisApi.trackCustom(
                "IMLogin",
                "allPage",
                "",
                "",
                "IMTokenExpired",
                "true",
            )
            IM.fetchImTokenFromRemoteAndLogin()
        }
    } else {
        IM.fetchImTokenFromRemoteAndLogin()
    }
}
