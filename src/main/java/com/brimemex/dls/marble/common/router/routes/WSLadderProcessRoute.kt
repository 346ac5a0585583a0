/*
 * Holds the position of a ladder step and starts the screen for it. Each constructor fills only
 * the fields it takes, and the rest keep their defaults. start branches on isLow: when true,
 * action picks a learn, test or memory activity keyed by pointId and step; when false, all fields
 * go to LadderProcessActivity.
 */
package com.brimemex.dls.marble.common.router.routes

import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.common.router.Route
import com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.QLadderVideoActivity
import com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.QLadderMemActivity
import com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.QLadderTestActivity
import com.brimemex.dls.marble.moudle.literatureAndHistory.ui.LadderProcessActivity

/**
 * 阶段二(入门阶梯)类型的跳转
 */
class WSLadderProcessRoute : Route {

    var ladderId:Long = 0 // 阶梯id
    var levelNo:Int = 0
    var stageNo:Int = 0
    var stageSectionNo:Int = 0

    //入门的环节 文章id
    var pointId:String? = ""

    // 是否是入门阶段
    var isLow:Boolean = false

    // 哪个环节 learn、test、mem
    var action:String? = null

    /**
     * Step index, forwarded unchanged to whichever activity start opens.
     */
    var step:Int = 0

    /**
     * 入门模块的详情key 跳转
     */
    constructor(ladderId:Long,pointId:String,step: Int,action:String? = null, isLow:Boolean = false) {
        this.ladderId = ladderId
        this.pointId = pointId
        this.action = action
        this.step = step
        this.isLow = isLow
    }

    /**
     * 每个环节的跳转
     */
    constructor(ladderId:Long,levelNo:Int,stageNo:Int,stageSectionNo:Int,action:String? = null) {
        this.ladderId = ladderId
        this.levelNo = levelNo
        this.stageNo = stageNo
        this.stageSectionNo = stageSectionNo
        this.action = action
    }

    /**
     * Always the empty string for this route.
     */
    override val id: String
        get() = ""

    override fun start(starter: ActivityContext) {

        // Only the first constructor sets isLow, so routes built with the second one take the else
        // branch unless isLow is changed afterwards.
        if(isLow){
            // action is compared with the enum names, so it must be exactly LEARN, TEST or MEM;
            // any other value, including null, opens nothing in this branch.
            if(action == VLadderEnum.LEARN.toString()){
                QLadderVideoActivity.actionStart(starter.context,ladderId,pointId?:"",step)
            }else if(action == VLadderEnum.TEST.toString()) {
                // pointId is parsed as a Long for the test and memory screens, and a null or
                // non-numeric value becomes 0.
                QLadderTestActivity.actionStart(starter.context,ladderId,step,pointId?.toLongOrNull() ?: 0)
            }else if(action == VLadderEnum.MEM.toString()) {
                QLadderMemActivity.actionStart(starter.context,ladderId,step,pointId?.toLongOrNull() ?: 0,VLadderEnum.MEM.toString())
            }
        }else {
            LadderProcessActivity.actionStart(starter.context,action?:"",ladderId,levelNo,stageNo,stageSectionNo,pointId?:"",step)
        }
    }

    enum class VLadderEnum {
        LEARN,  // 入门模块的 微课
        TEST,   // 入门模块的 测试
        MEM,   // 入门模块的 记忆
        FINISH, // 完结页
        START,  // 第一个环节
        START_CAN_BACK,  // 第一个环节 (可返回)
        POINT_FINISH,   // 某个知识点完成
    }
}
