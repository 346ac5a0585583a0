/*
 * Click handler for the user-info entry: it logs a userInformation event, then opens the personal
 * info screen if the home page was bought, or otherwise requests the product list.
 */
package com.brimemex.dls.marble.moudle.aiTeacher

import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.trackItem

class UserInfoClickAction(private val viewModel: AITeacherViewModel, private val activity: AITeacherHomePageActivity) : Function0<Unit> {
    override fun invoke() {
        onUserInfoClick()
    }

    fun onUserInfoClick(){
        AnalysisApi.trackItem("", "userInformation")
        if (viewModel.isHomePageBought()) {
            AITeacherPersonalInfoActivity.actionStart(activity)
        } else {
            viewModel.getProductList()
        }
    }
}
