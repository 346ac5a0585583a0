/*
 * Fetches the star coin overview by passing orderType and ladderId straight to getUserStarInfo and
 * returns the wrapped response.
 */
package com.brimemex.dls.marble.moudle.alleTor.vm

import app.api2.MarbleApi
import app.price.StarCoinOverview
import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean

internal suspend fun fetchStarCoin(
    api: MarbleApi,
    orderType: Int,
    ladderId: Long,
): NetBaseBean<StarCoinOverview> {
    return api.getUserStarInfo(orderType, ladderId)
}
