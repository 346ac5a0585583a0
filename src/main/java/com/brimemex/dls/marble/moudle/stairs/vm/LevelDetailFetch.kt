package com.brimemex.dls.marble.moudle.stairs.vm

import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import app.api2.MarbleApi
import app.stairs.LearnSection
import stairs.LevelDetailRequest

/**
 * 获取知识阶梯指定阶段单级的关卡详情（网络请求提取）
 *
 * @receiver MarbleApi
 * @param ladderId 阶梯id
 * @param stageNo 阶段序号
 * @param stageSectionNo 阶段小节序号
 * @param levelNo 单级序号
 * @return NetBaseBean<LearnSection> 关卡详情数据
 */
suspend fun MarbleApi.levelDetailFetch(ladderId: Long, stageNo: Int, stageSectionNo: Int, levelNo: Int): NetBaseBean<LearnSection> {
    // All four indexes go into one LevelDetailRequest body; none is range-checked here, so the
    // server receives them unchanged.
    return getLevelDetailV2(
        LevelDetailRequest().apply {
            this.ladderId = ladderId
            this.stageNo = stageNo
            this.stageSectionNo = stageSectionNo
            this.levelNo = levelNo
        }
    )
}
