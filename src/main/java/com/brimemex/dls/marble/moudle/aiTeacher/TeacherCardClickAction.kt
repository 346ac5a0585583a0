package com.brimemex.dls.marble.moudle.aiTeacher

import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.handleLink
import com.brimemex.dls.marble.common.extensions.trackItem
import com.brimemex.dls.marble.moudle.aiTeacher.bean.AiTeacherHomePageBean

class TeacherCardClickAction(
    val bean: AiTeacherHomePageBean.AiTeacherListBean,
    val viewModel: AITeacherViewModel
) : Function0<Unit> {
    /**
     * Track the tap first; when bought, open linkUrl if present, otherwise load the products, which
     * shows the buy dialog.
     */
    fun onClick() {
        AnalysisApi.trackItem(
            "", "aiTeacherCard", "teacherName", bean.teacherId.toString(),
            "hasBuy", if (viewModel.isHomePageBought()) "1" else "0"
        )
        if (viewModel.isHomePageBought()) bean.linkUrl?.handleLink()
        else viewModel.getProductList()
    }

    override fun invoke() {
        onClick()
    }
}
