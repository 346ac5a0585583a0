/*
 * Loads the star home page through getStarHome with no parameters and returns its response bean
 * unchanged.
 */
package com.brimemex.dls.marble.moudle.alleTor.vm

import app.api2.MarbleApi
import app.price.ExchangeHome
import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean

class ExchangeHomeDataRequest(
) : suspend (MarbleApi) -> NetBaseBean<ExchangeHome> {

    override suspend operator fun invoke(api: MarbleApi): NetBaseBean<ExchangeHome> {
        return api.getStarHome()
    }
}
