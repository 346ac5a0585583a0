/*
 * Fetches one exchange item's detail by productId through getExchangeItemDetail and returns the
 * response bean as is.
 */
package com.brimemex.dls.marble.moudle.alleTor.vm

import app.api2.MarbleApi
import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.brimemex.dls.marble.moudle.alleTor.bean.ExchangeItem

class ProductDetailRequest(
    private val productId: Long
) : suspend (MarbleApi) -> NetBaseBean<ExchangeItem> {

    override suspend operator fun invoke(api: MarbleApi): NetBaseBean<ExchangeItem> {
        return api.getExchangeItemDetail(productId)
    }
}
