/*
 * Queries the exchange item list for one queryType through feedProductStar and returns the
 * response bean as is.
 */
package com.brimemex.dls.marble.moudle.alleTor.vm

import app.api2.MarbleApi
import app.price.ExchangeItemPage
import com.alibaba.fastjson.JSONObject
import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean

class CommonExchangeListRequest(
    private val type: Int
) : suspend (MarbleApi) -> NetBaseBean<ExchangeItemPage> {

    override suspend operator fun invoke(api: MarbleApi): NetBaseBean<ExchangeItemPage> {
        val json = JSONObject().apply {
            put("queryType", type)
            // A fixed count of 1000 requests the list in one call, and no paging parameter is
            // sent.
            put("count", 1000)
        }
        return api.feedProductStar(json)
    }
}
