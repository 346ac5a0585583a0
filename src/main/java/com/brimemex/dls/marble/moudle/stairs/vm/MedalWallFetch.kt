/*
 * Fetches a ladder's medal wall by passing ladderId straight to getMedalWallByLadder and returning
 * the response unchanged.
 */
package com.brimemex.dls.marble.moudle.stairs.vm

import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import app.api2.MarbleApi
import app.stairs.MedalWallBean

/**
 * 获取知识阶梯勋章墙（网络请求提取）
 *
 * @receiver MarbleApi
 * @return NetBaseBean<MedalWallBean> 勋章墙的数据
 */
suspend fun MarbleApi.medalWallFetch(ladderId: Long): NetBaseBean<MedalWallBean> {
    return getMedalWallByLadder(ladderId)
}
