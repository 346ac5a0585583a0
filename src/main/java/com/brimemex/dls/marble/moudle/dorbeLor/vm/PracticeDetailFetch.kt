/*
 * Loads a practice detail for one point id from one of two endpoints.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.vm

import app.api2.MarbleApi
import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.brimemex.dls.marble.moudle.stairs.bean.PracticeDetailBean

/**
 * 文件说明：获取实践详情
 *
 */
class PracticeDetailFetch(
    private val enPoint: Boolean,
    private val pointId: String
) {
    suspend operator fun invoke(api: MarbleApi): NetBaseBean<PracticeDetailBean> {
        // enPoint true selects getEnPointPracticeDetail; false selects getYoungPracticeDetail,
        // with the same pointId either way.
        return if (enPoint) {
            api.getEnPointPracticeDetail(pointId)
        } else {
            api.getYoungPracticeDetail(pointId)
        }
    }
}
