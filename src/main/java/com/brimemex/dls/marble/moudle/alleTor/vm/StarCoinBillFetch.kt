/*
 * Requests the user's star detail list with a JSON body that holds a fixed count of 50 and a
 * queryType read from viewModel.count at call time.
 */
package com.brimemex.dls.marble.moudle.alleTor.vm

import app.api2.MarbleApi
import app.price.ProductDetail
import com.alibaba.fastjson.JSONObject
import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean

internal suspend fun fetchStarCoinBill(
    api: MarbleApi,
    viewModel: AlleTorViewModel,
): NetBaseBean<ProductDetail> {
    val jsonObject = JSONObject().apply {
        put("count", 50)
        put("queryType", viewModel.count)
    }
    return api.listUserStarDetail(jsonObject)
}
