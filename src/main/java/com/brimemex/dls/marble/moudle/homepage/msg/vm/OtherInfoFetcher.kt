/*
 * Bound to one user id at construction, it fetches that user's info from the given MarbleApi when
 * invoked.
 */
package com.brimemex.dls.marble.moudle.homepage.msg.vm

import app.api2.MarbleApi
import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.brimemex.dls.marble.moudle.user.person.bean.User

private class OtherInfoFetcher constructor(private val userId: String) :
    suspend (MarbleApi) -> NetBaseBean<User> {
    override suspend fun invoke(api: MarbleApi): NetBaseBean<User> {
        // Any exception from the call reaches the caller unchanged.
        return api.getUserInfoById(userId)
    }
}
