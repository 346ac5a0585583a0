/*
 * Picks one of five ladder screens from the type string and passes on the id and position values
 * stored at construction. For the three named types the id is parsed to Long. Any other type sends
 * the id as text, with the type itself, to KnowledgeStairsActivity.
 */
package com.brimemex.dls.marble.common.router.routes

import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.common.router.Route
import com.brimemex.dls.marble.moudle.aiLadder.homepage.AILadderHomePageActivity
import com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.QLadderHomePageActivity
import com.brimemex.dls.marble.moudle.literatureAndHistory.ui.CustomLadderHomePageActivity
import com.brimemex.dls.marble.moudle.stairs.ui.KnowledgeStairsActivity
import com.brimemex.dls.marble.moudle.dorbeLor.ui.LadderHomePageActivity

class CommonLadderRoute : Route {

    override val id: String

    val type: String

    val stageNo: Int

    val sectionNo: Int

    val levelNo: Int

    val isLow: Boolean

    val location: Int

    /**
     * Only type is required. Stage, section and level default to 0, isLow to false and location to
     * -1, so callers can set just the values their branch reads.
     */
    constructor(
        id: String = "",
        type: String,
        stageNo: Int = 0,
        sectionNo: Int = 0,
        levelNo: Int = 0,
        isLow:Boolean = false,
        location: Int = -1
    ) {
        this.id = id
        this.type = type
        this.stageNo = stageNo
        this.sectionNo = sectionNo
        this.levelNo = levelNo
        this.isLow = isLow
        this.location = location
    }

    override fun start(starter: ActivityContext) {
        // Matching is exact and case-sensitive: "AI" misses the "ai" branch and falls to else. In
        // the named branches, id.toLong() throws NumberFormatException unless id is a whole
        // number, and that includes the default empty id.
        when (type) {
            "young" -> {
                LadderHomePageActivity.actionStart(
                    starter.context,
                    id.toLong(),
                    stageNo,
                    sectionNo,
                    levelNo
                )
            }

            "ai" -> {
                AILadderHomePageActivity.actionStart(
                    starter.context,
                    id.toLong(),
                    location
                )
            }
            "wenshi" -> {
                // An isLow value of true reads only location, like the "ai" call. A value of false
                // reads stage, section and level, like the "young" call.
                if(isLow){
                    QLadderHomePageActivity.actionStart(
                        starter.context,
                        id.toLong(),
                        location
                    )
                } else{
                    CustomLadderHomePageActivity.actionStart(
                        starter.context,
                        id.toLong(),
                        stageNo,
                        sectionNo,
                        levelNo
                    )
                }
            }

            else -> {
                KnowledgeStairsActivity.start(starter.context, id, type)
            }

        }
    }
}
