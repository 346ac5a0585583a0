/*
 * Requests the award for one topic through the API.
 */
package com.brimemex.dls.marble.moudle.stairs.vm

import app.api2.MarbleApi
import app.stairs.TopicInfo
import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean

class GetAwardRequest(private val topicId: String) {

    suspend fun request(marbleApi: MarbleApi): NetBaseBean<Int> {
        return marbleApi.awardTopicGet(
            TopicInfo().apply { this.topicId = this@GetAwardRequest.topicId }
        )
    }

}
