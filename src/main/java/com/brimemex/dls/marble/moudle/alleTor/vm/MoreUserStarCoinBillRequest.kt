/*
 * Requests the next page of star coin bill details, 50 at a time, through listUserStarDetail.
 */
package com.brimemex.dls.marble.moudle.alleTor.vm

import app.api2.MarbleApi
import app.price.ProductDetail
import com.alibaba.fastjson.JSONObject
import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean

class MoreUserStarCoinBillRequest(private val viewModel: AlleTorViewModel) : suspend (MarbleApi) -> NetBaseBean<ProductDetail> {

    override suspend operator fun invoke(api: MarbleApi): NetBaseBean<ProductDetail> {
        val json = JSONObject().apply {
            put("count", 50)
            // The cursor is read from orderNum, which the collector updates after each page, so a
            // second request sent before the collector runs repeats the same cursor; count
            // supplies queryType.
            put("nextPageParam", viewModel.orderNum)
            put("queryType", viewModel.count)
        }

        return api.listUserStarDetail(json)
    }
}
