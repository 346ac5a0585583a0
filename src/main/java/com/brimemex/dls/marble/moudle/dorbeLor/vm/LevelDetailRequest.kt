/*
 * Sends the view model's ladder, stage, section and level numbers as a JSON body to MarbleApi and
 * returns the response unchanged.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.vm

import com.alibaba.fastjson.JSONObject
import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.brimemex.dls.marble.moudle.dorbeLor.bean.LevelDetail
import app.api2.MarbleApi

/**
 * 正常的网络请求。获取关卡的详细信息
 */
suspend fun LevelDetailRequest(
    marbleApi: MarbleApi,
    viewModel: LearningProcessViewModel,
): NetBaseBean<LevelDetail> {
    val jsonObject = JSONObject()
    jsonObject["ladderId"] = viewModel.ladderId
    jsonObject["stageNo"] = viewModel.stageNo
    // The view model's sectionNo is sent under the key stageSectionNo.
    jsonObject["stageSectionNo"] = viewModel.sectionNo
    jsonObject["levelNo"] = viewModel.levelNo
    return marbleApi.getYoungLevelDetail(jsonObject)
}
