/*
 * Looks up star settlement details for one product id through getStarSettlement and returns the
 * wrapped PurchaseInfo.
 */
package com.brimemex.dls.marble.moudle.alleTor.vm

import app.api2.MarbleApi
import app.price.PurchaseInfo
import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean

internal suspend fun fetchSettleOrderInfo(
    api: MarbleApi,
    productId: Long,
): NetBaseBean<PurchaseInfo> {
    return api.getStarSettlement(productId)
}
