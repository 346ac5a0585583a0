/*
 * Fetches a point's learning material from MarbleApi by point id and returns the response as is,
 * without handling errors.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.vm

import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import app.api2.MarbleApi
import app.certificate.PointVideos

/**
 * 正常的网络请求。获取知识点的学习资料
 */
suspend fun PointLearnInfoRequest(marbleApi: MarbleApi, pointId: Long): NetBaseBean<PointVideos> {
    return marbleApi.getYoungPointLearnInfo(pointId)
}
