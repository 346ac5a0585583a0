/*
 * Sends the section exam result query for one ladder stage section, setting the view model's page
 * status to 1 first. The collector and error handler in this package both set it back to 0.
 */
package com.brimemex.dls.marble.moudle.stairs.vm

import app.api2.MarbleApi
import com.alibaba.fastjson.JSONObject
import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.brimemex.dls.marble.moudle.stairs.bean.SectionExamResult

class CheckSectionExamResultRequest(private val viewModel:KnowledgeStairsViewModel, private val ladderId:Long,private val stageNo:Int,private val stageSectionNo:Int){


    suspend fun request(marbleApi: MarbleApi): NetBaseBean<SectionExamResult> {
        viewModel.pageStatusLiveData.value = 1
        // The three ids go into one fastjson JSONObject, which the API takes as its only
        // parameter.
        val param = JSONObject()
        param["ladderId"] = ladderId
        param["stageNo"] = stageNo
        param["stageSectionNo"] = stageSectionNo
        return marbleApi.getSectionExamResult(param)
    }


}
