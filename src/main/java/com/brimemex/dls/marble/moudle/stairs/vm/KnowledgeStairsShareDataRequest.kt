/*
 * Builds a PointRef from the optional share ids and requests the ladder's learning overview for
 * sharing.
 */
package com.brimemex.dls.marble.moudle.stairs.vm

import app.api2.MarbleApi
import app.stairs.LearningOverview
import app.stairs.PointRef
import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean

class KnowledgeStairsShareDataRequest(private val shareExamId:String?,private val sharePointId:String?,private val shareLadderId:Long?) {

    suspend fun request(marbleApi: MarbleApi): NetBaseBean<LearningOverview> {
        return marbleApi.getLadderShare(PointRef().apply {
            // Each null id becomes 0L; a non-numeric string makes toLong throw
            // NumberFormatException before the call is sent.
            this.examUserTestId = shareExamId?.toLong()?:0L
            this.pointId = sharePointId?.toLong()?:0L
            this.ladderId = shareLadderId?:0L
        })
    }


}
