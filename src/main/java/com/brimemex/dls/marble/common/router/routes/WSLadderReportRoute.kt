/*
 * Opens the report screen for a ladder stage and section, keyed by a knowledge-point id. The stage
 * constructor leaves pointId empty, and the point constructor leaves stageNo and stageSectionNo at
 * 0.
 */
package com.brimemex.dls.marble.common.router.routes

import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.common.router.Route
import com.brimemex.dls.marble.moudle.literatureAndHistory.ui.ReportActivity

/**
 * 阶段三到5 的路由
 */
class WSLadderReportRoute:Route {

    var ladderId:Long = 0 // 阶梯id
    var stageNo:Int = 0
    var stageSectionNo:Int = 0
    // 知识点id
    var pointId:String? = ""

    // 哪个环节 learn、test、mem
    var action:String? = ""

    constructor(ladderId:Long,stageNo:Int,stageSectionNo:Int,action:String? = null) {
        this.ladderId = ladderId
        this.stageNo = stageNo
        this.stageSectionNo = stageSectionNo
        this.action = action
    }

    constructor(ladderId:Long,pointId:String) {
        this.ladderId = ladderId
        this.pointId = pointId
    }

    override val id: String
        get() = ""

    override fun start(starter: ActivityContext) {
        // The report opens only when pointId parses as a Long; otherwise start does nothing.
        pointId?.toLongOrNull()?.let { pointIdNotNull ->
            ReportActivity.start(starter.context,ladderId,stageNo,stageSectionNo,pointIdNotNull)
        }
    }

}
