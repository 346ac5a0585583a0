/*
 * Fetches the logged-in user's profile from the API by the session's user id.
 */
package com.brimemex.dls.marble.moudle.homepage.msg.vm

import app.core.UserSession
import app.api2.MarbleApi
import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.brimemex.dls.marble.moudle.user.person.bean.User

/**
 * 获取当前登录用户信息。
 */
class MineGetUser(private val api: MarbleApi) {
    suspend fun run(): NetBaseBean<User> {
        // A session error or missing user info leaves the id null, and the API call is still made
        // with null.
        val userId = runCatching {
            if (UserSession.getInstance().hasUserInfo()) {
                UserSession.getInstance().getUserInfo()?.getUserId()
            } else null
        }.getOrNull()
        return api.getUserInfoById(userId)
    }
}
