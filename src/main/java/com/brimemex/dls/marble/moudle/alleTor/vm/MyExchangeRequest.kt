/*
 * Lists star exchange orders of one orderType via listStarOrders, asking for up to 5000 in a
 * single call with no paging parameter.
 */
package com.brimemex.dls.marble.moudle.alleTor.vm

import app.api2.MarbleApi
import app.price.OrderListPage
import com.alibaba.fastjson.JSONObject
import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean

class MyExchangeRequest(
    private val orderType: Int
) : suspend (MarbleApi) -> NetBaseBean<OrderListPage> {

    override suspend operator fun invoke(api: MarbleApi): NetBaseBean<OrderListPage> {
        val json = JSONObject().apply {
            put("count", 5000)
            put("orderType", orderType)
        }
        return api.listStarOrders(json)
    }
}
