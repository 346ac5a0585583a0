/*
 * A callable that fetches status and points for the stored point id from the API, returning the
 * raw response bean unchanged.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.vm

import app.api2.MarbleApi
import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.brimemex.dls.marble.moudle.dorbeLor.bean.LevelDetail

internal class PointStatusRequest(private val pointId:Long) {
    suspend operator fun invoke(api: MarbleApi): NetBaseBean<LevelDetail.Points> {
        return api.getPointInfoEn(pointId)
    }


}
