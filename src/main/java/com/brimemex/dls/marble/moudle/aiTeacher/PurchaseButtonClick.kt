/*
 * Click handler that logs a purchaseMod/buyButton event with the product id, opens the settlement
 * link, then calls onDone.
 */
package com.brimemex.dls.marble.moudle.aiTeacher

import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.handleLink2
import com.brimemex.dls.marble.common.extensions.trackItem
import com.brimemex.dls.marble.moudle.aiTeacher.bean.AiTeacherProductBean

class PurchaseButtonClick(private val bean:AiTeacherProductBean.ProductListBean,private val onDone:()->Unit):
    Function0<Unit> {
    override fun invoke() {
        AnalysisApi.trackItem("purchaseMod","buyButton","productID",bean.id.toString())
        // When settlementLinkUrl is null nothing opens, yet onDone still runs.
        bean.settlementLinkUrl?.handleLink2()
        onDone()
    }
}
