/*
 * Builds a JSON body holding only the item's id, posts it through cancelVirtualItem, and returns
 * the response bean unchanged to the flow that invokes it.
 */
package com.brimemex.dls.marble.moudle.alleTor.vm

import app.api2.MarbleApi
import app.price.VirtualItem
import com.alibaba.fastjson.JSONObject
import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean

class CancelDressItemRequest(
    private val item: VirtualItem
) : suspend (MarbleApi) -> NetBaseBean<Unit> {

    override suspend operator fun invoke(api: MarbleApi): NetBaseBean<Unit> {
        val json = JSONObject().apply {
            put("id", item.id)
        }
        return api.cancelVirtualItem(json)
    }
}
