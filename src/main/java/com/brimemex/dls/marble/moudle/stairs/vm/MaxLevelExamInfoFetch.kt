package com.brimemex.dls.marble.moudle.stairs.vm

import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import app.api2.MarbleApi
import app.stairs.ExamModuleInfo

/**
 * 获取知识阶梯测试入口模块的信息
 *
 * @receiver MarbleApi
 * @param ladderId 阶梯的id
 * @return NetBaseBean<ExamModuleInfo> 测试入口模块数据
 */
suspend fun MarbleApi.maxLevelExamInfoFetch(ladderId: String): NetBaseBean<ExamModuleInfo> {
    // Takes the ladder id as a String, unlike the other fetches' Long.
    return getMaxLevelExamInfo(ladderId)
}
