/*
 * Route that launches QuestionBookTestActivity with a grade, two tag ids, a difficulty and a
 * module type, while its id is always empty.
 */
package com.brimemex.dls.marble.common.router.routes

import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.common.router.Route
import com.brimemex.dls.marble.moudle.literatureAndHistory.ui.QuestionBookTestActivity

class QuestionBankTestRouter
/**
 * @param grade 年级id
 * @param tag1Id 章节tag id
 * @param tag2Id 知识点tag id
 * @param difficulty 难度
 *
 */(
    private val grade: Int,
    private val tag1Id: Long,
    private val tag2Id: Long,
    private val difficulty: Int,
    private val moduleType: Int
) : Route {
    override val id: String
        get() = ""

    override fun start(starter: ActivityContext) {
        // The first five values are passed by position; moduleType is passed by name as the
        // examType parameter, so renaming either side breaks this call.
        QuestionBookTestActivity.actionStart(
            starter.context,
            grade,
            tag1Id,
            tag2Id,
            difficulty,
            examType = moduleType
        )
    }
}
