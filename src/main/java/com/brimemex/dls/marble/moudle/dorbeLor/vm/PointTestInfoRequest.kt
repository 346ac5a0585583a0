/*
 * Requests a point's quiz info from MarbleApi by id; unlike the note and practice requests, it has
 * no En variant.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.vm

import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import app.api2.MarbleApi
import app.certificate.PointTestInfo

/**
 * 正常向服务器请求知识点的小测信息
 */
suspend fun PointTestInfoRequest(marbleApi: MarbleApi, pointId: Long): NetBaseBean<PointTestInfo> {
    return marbleApi.getPointTestInfo(pointId)
}
