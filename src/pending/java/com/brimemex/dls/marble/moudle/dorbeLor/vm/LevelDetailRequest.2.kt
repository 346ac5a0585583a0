package com.brimemex.dls.marble.moudle.dorbeLor.vm

import app.api2.MarbleApi
import com.alibaba.fastjson.JSONObject
import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.brimemex.dls.marble.moudle.dorbeLor.bean.LevelDetail

/**
 * The view model's ids are read on each call, so a retry sends whatever values are set at that
 * moment.
 */
internal class LevelDetailRequest(private val viewModel: LearningProcessViewModel) {
    suspend operator fun invoke(api: MarbleApi):NetBaseBean<LevelDetail> =api.getYoungLevelDetail(
            JSONObject().apply {
                put("ladderId",viewModel.ladderId)
                put("stageNo",viewModel.stageNo)
                put("stageSectionNo",viewModel.sectionNo)
                put("levelNo",viewModel.levelNo)
            })
}
