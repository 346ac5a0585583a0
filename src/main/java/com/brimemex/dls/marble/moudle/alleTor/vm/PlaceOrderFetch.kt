/*
 * Forwards the caller's ProductPurchase unchanged to placeOrder and returns the wrapped
 * OrderPayResult response.
 */
package com.brimemex.dls.marble.moudle.alleTor.vm

import app.api2.MarbleApi
import app.price.OrderPayResult
import app.price.ProductPurchase
import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean

internal suspend fun fetchPlaceOrder(
    api: MarbleApi,
    params: ProductPurchase,
): NetBaseBean<OrderPayResult> {
    return api.placeOrder(params)
}
