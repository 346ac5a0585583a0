/*
 * Analysis module data for one teacher card, named aiTeacherCard, carrying the teacher id and the
 * home page purchase state.
 */
package com.brimemex.dls.marble.moudle.aiTeacher

import com.brimemex.dls.marble.common.analysis.AnalysisModInfo
import com.brimemex.dls.marble.moudle.aiTeacher.bean.AiTeacherHomePageBean

class AiTeacherCardAnalysisEvent(
    val bean: AiTeacherHomePageBean.AiTeacherListBean,
    val viewModel: AITeacherViewModel
) : AnalysisModInfo {
    override val modName: String
        get() = "aiTeacherCard"

    /**
     * Builds a new map on each read, so hasBuy is 1 or 0 as of that read.
     */
    override val modParams: MutableMap<String, Any>
        get() = mutableMapOf(
            "teacherName" to bean.teacherId,
            "hasBuy" to if (viewModel.isHomePageBought()) "1" else "0"
        )
}
