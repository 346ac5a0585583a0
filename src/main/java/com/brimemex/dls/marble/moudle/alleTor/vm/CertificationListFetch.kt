/*
 * Builds a JSON request body holding only ladderId, sends it through listCertificationProducts and
 * returns the wrapped page response unchanged for a collector to unpack.
 */
package com.brimemex.dls.marble.moudle.alleTor.vm

import app.api2.MarbleApi
import app.price.ExchangeItemPage
import com.alibaba.fastjson.JSONObject
import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean

internal suspend fun fetchCertificationList(
    api: MarbleApi,
    ladderId: Long,
): NetBaseBean<ExchangeItemPage> {
    val jsonObject = JSONObject().apply {
        put("ladderId", ladderId)
    }
    return api.listCertificationProducts(jsonObject)
}
