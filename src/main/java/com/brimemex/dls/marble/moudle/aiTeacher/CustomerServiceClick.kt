/*
 * Click handler for the customer-service entry that logs a purchaseMod/customerService event, then
 * opens the product's consult link when it is non-null.
 */
package com.brimemex.dls.marble.moudle.aiTeacher

import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.handleLink2
import com.brimemex.dls.marble.common.extensions.trackItem
import com.brimemex.dls.marble.moudle.aiTeacher.bean.AiTeacherProductBean

class CustomerServiceClick(private val bean:AiTeacherProductBean.ProductListBean):Function0<Unit> {
    override fun invoke() {
        AnalysisApi.trackItem("purchaseMod","customerService")
        bean.consultLinkUrl?.handleLink2() //客服
    }
}
