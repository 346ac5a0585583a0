/*
 * Fetches purchase instructions via getPurchaseInstruction, sending the constructor's ladderType
 * under the productType key as the only JSON field, and returns the response bean unchanged.
 */
package com.brimemex.dls.marble.moudle.alleTor.vm

import app.api2.MarbleApi
import app.price.ContactInfo
import com.alibaba.fastjson.JSONObject
import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean

class ExchangeFlowRequest (
    private val ladderType: Int
) : suspend (MarbleApi) -> NetBaseBean<ContactInfo> {

    override suspend operator fun invoke(api: MarbleApi): NetBaseBean<ContactInfo> {
        val json = JSONObject().apply {
            put("productType", ladderType)
        }
        return api.getPurchaseInstruction(json)
    }

}
