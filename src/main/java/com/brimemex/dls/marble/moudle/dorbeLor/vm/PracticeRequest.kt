/*
 * Fetches practice detail for a point, picking the En or Young endpoint by enPoint; here the point
 * id is a String, unlike the Long ids of the other point requests.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.vm

import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.brimemex.dls.marble.moudle.stairs.bean.PracticeDetailBean
import app.api2.MarbleApi

/**
 * 练习详情网络请求
 */
suspend fun PracticeRequest(
    marbleApi: MarbleApi,
    enPoint: Boolean,
    pointId: String,
): NetBaseBean<PracticeDetailBean> {
    return if (enPoint) {
        marbleApi.getEnPointPracticeDetail(pointId)
    } else {
        marbleApi.getYoungPracticeDetail(pointId)
    }
}
