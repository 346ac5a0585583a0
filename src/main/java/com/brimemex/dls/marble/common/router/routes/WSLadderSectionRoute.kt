/*
 * Opens the section-review screen for one ladder stage and section, passing the ladder id and both
 * numbers unchanged; the route's id is always empty.
 */
package com.brimemex.dls.marble.common.router.routes

import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.common.router.Route
import com.brimemex.dls.marble.moudle.literatureAndHistory.ui.SectionReviewActivity

/**
 * 天梯章节回顾
 */
class WSLadderSectionRoute(val ladderId:Long,val stageNo:Int,val stageSectionNo:Int):Route {

    override val id: String = ""

    override fun start(starter: ActivityContext) {
        SectionReviewActivity.launch(starter.context,ladderId,stageNo,stageSectionNo)
    }

}
