/*
 * Fetches the learn info for one point id through getEnPointLearnInfo and returns the wrapped
 * response unchanged for a collector to unpack.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.vm

import app.api2.MarbleApi
import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import app.certificate.PointVideos

internal suspend fun EnglishPointLearnInfoSuspendLambda(api: MarbleApi, pointId: Long): NetBaseBean<PointVideos> {
    return api.getEnPointLearnInfo(pointId)
}
