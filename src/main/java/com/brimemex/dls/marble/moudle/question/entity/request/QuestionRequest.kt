/*
 * Holds the parameters for requesting question page data: a module type, a pick type and the main
 * course ids that the pick type applies to. Only courseName can change after construction.
 */
package com.brimemex.dls.marble.moudle.question.entity.request

import androidx.annotation.Keep
import app.annotations2.ExecutableMarker
import java.io.Serializable

/**
 * 请求question 页面数据参数
 */
@Keep
class QuestionRequest @ExecutableMarker constructor(
    /**
     * 模块类型
     */
    val moduleType: Int = QuestionModuleType.MODULE_STUDY_PLAN.type,
    /**
     * 选题类型
     */
    val pickType: Int = QuestionPickType.PICK_LADDER_HEAVEN.type,
    /**
     * 题目所在的主课程 id，与 pick_type 搭配使用
     */
    val pickIds: MutableList<String>? = null,

    var courseName: String = ""
) : Serializable {
    fun isLadderSectionalExam() = (moduleType == QuestionModuleType.MODULE_LADDER_HEAVEN_SECTIONAL_EXAM.type)

    /**
     * Gives the first pick id, or an empty string when pickIds is null or empty.
     */
    fun getAnisCourseIdForStudyPlan(): String = pickIds?.firstOrNull() ?: ""

    override fun toString(): String {
        // Joins the parts with no separators, so moduleType 1, pickType 2 and ids [a] give
        // "12[a]", and null pickIds ends the string with "null".
        return "$moduleType$pickType${pickIds?.toString()}"
    }
}
