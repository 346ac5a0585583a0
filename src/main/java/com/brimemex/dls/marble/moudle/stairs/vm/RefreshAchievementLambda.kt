/*
 * Keeps a fixed ladderId so that invoking the object with a MarbleApi fetches that ladder's
 * performance as a NetBaseBean of AchievementBean.
 */
package com.brimemex.dls.marble.moudle.stairs.vm

import app.api2.MarbleApi
import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.brimemex.dls.marble.moudle.stairs.bean.AchievementBean

class RefreshAchievementLambda(
    private val ladderId: Long
) {
    suspend operator fun invoke(api: MarbleApi): NetBaseBean<AchievementBean> {
        return api.getUserPerformance(ladderId)
    }
}
