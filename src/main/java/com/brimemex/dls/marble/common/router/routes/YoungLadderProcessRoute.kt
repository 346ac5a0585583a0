/*
 * Route that opens the ladder learning process screen, locating content either by a point id or by
 * ladder, level, stage and section numbers. The first constructor leaves the numbers at zero, and
 * the second sets pointId to an empty string. start forwards both sets, with null strings turned
 * into empty strings. Subclasses can override start to reuse these fields for another screen.
 */
package com.brimemex.dls.marble.common.router.routes

import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.common.router.Route
import com.brimemex.dls.marble.moudle.dorbeLor.ui.LadderLearningProcessActivity

open class YoungLadderProcessRoute : Route {
    override val id: String
        get() = ""

    /**
     * Numeric fields keep their default of zero here.
     */
    constructor(pointId: String, action: String? = null) {
        this.pointId = pointId
        this.action = action
    }

    constructor(
        ladderId: Long,
        levelNo: Int,
        stageNo: Int,
        stageSectionNo: Int,
        action: String? = null
    ) {
        this.pointId = ""
        this.ladderId = ladderId
        this.levelNo = levelNo
        this.stageNo = stageNo
        this.stageSectionNo = stageSectionNo
        this.action = action
    }

    enum class VLadderEnum {
        LEARN, TEST, MEM, ANSWER, ASK, FINISH, START, POINT_FINISH
    }

    /**
     * Fields are mutable, so they can be changed after construction and before start.
     */
    var ladderId: Long = 0L
    var levelNo: Int = 0
    var stageNo: Int = 0
    var stageSectionNo: Int = 0
    var pointId: String? = null
    var action: String? = null

    override fun start(starter: ActivityContext) {
        LadderLearningProcessActivity.startWithPointId(
            starter.context,
            action ?: "",
            ladderId,
            levelNo,
            stageNo,
            stageSectionNo,
            pointId ?: ""
        )
    }
}
