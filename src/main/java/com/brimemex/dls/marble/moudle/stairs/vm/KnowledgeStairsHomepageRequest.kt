/*
 * Fetches the ladder homepage detail for one ladder id through the API, passing the string id
 * unchanged.
 */
package com.brimemex.dls.marble.moudle.stairs.vm

import app.api2.MarbleApi
import app.stairs.LadderDetail
import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean

class KnowledgeStairsHomepageRequest(private val ladderId: String)  {

    suspend fun request(marbleApi: MarbleApi): NetBaseBean<LadderDetail> {
        return marbleApi.getLadderHomepageV3(ladderId)
    }


}
