/*
 * Places a star order by wrapping the product id in a new ProductBody and sending it through
 * placeStarOrder.
 */
package com.brimemex.dls.marble.moudle.alleTor.vm

import app.api2.MarbleApi
import app.price.OrderInfo
import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.brimemex.dls.marble.moudle.payment.model.bean.ProductBody

internal suspend fun fetchPlaceStarOrder(
    api: MarbleApi,
    productId: String,
): NetBaseBean<OrderInfo> {
    return api.placeStarOrder(
        ProductBody().apply {
            // Only productId is set; every other ProductBody field keeps its default.
            this.productId = productId
        }
    )
}
