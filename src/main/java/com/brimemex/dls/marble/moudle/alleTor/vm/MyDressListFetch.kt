/*
 * Requests the user's virtual dress list with no parameters and returns the raw wrapped response.
 */
package com.brimemex.dls.marble.moudle.alleTor.vm

import app.api2.MarbleApi
import app.price.UserVirtualItems
import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean

internal suspend fun fetchMyDressList(api: MarbleApi): NetBaseBean<UserVirtualItems> {
    return api.listVirtualDresses()
}
