/*
 * Loads the delivery-info page for one order, passing ladderId and orderNum as separate arguments
 * to getSubmitDeliverInfoPage instead of a JSON body.
 */
package com.brimemex.dls.marble.moudle.alleTor.vm

import app.api2.MarbleApi
import app.price.ExchangeOrderDetail
import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean

class OrderDetailRequest(
    private val ladderId: Long,
    private val orderNum: String
) : suspend (MarbleApi) -> NetBaseBean<ExchangeOrderDetail> {

    override suspend operator fun invoke(api: MarbleApi): NetBaseBean<ExchangeOrderDetail> {

        return api.getSubmitDeliverInfoPage(ladderId, orderNum)
    }
}
