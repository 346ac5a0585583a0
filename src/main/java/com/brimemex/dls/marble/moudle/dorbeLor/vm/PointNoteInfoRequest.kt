/*
 * Fetches a point's note info, choosing the En endpoint when enPoint is true and the Young
 * endpoint otherwise; both take the same point id.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.vm

import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import app.api2.MarbleApi
import app.certificate.ScoreReview

/**
 * 正常的网络请求。获取知识点的笔记信息
 */
suspend fun PointNoteInfoRequest(
    marbleApi: MarbleApi,
    enPoint: Boolean,
    pointId: Long,
): NetBaseBean<ScoreReview> {
    return if (enPoint) marbleApi.getEnPointNoteInfo(pointId) else marbleApi.getYoungPointNoteInfo(
        pointId)
}
