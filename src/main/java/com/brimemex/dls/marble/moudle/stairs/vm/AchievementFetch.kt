/*
 * Fetches a ladder's achievement data by passing ladderId unchanged to getUserPerformance and
 * returning its response as is.
 */
package com.brimemex.dls.marble.moudle.stairs.vm

import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import app.api2.MarbleApi
import com.brimemex.dls.marble.moudle.stairs.bean.AchievementBean

/**
 * 获取知识阶梯成就数据（网络请求提取）
 *
 * @receiver MarbleApi
 * @return NetBaseBean<AchievementBean> 成就的数据
 */
suspend fun MarbleApi.achievementFetch(ladderId: Long): NetBaseBean<AchievementBean> {
    return getUserPerformance(ladderId)
}
