/*
 * Click handler for a product's buy button that logs a purchaseMod/buyButton event with the
 * product id, opens the settlement link, then calls onDone.
 */
package com.brimemex.dls.marble.moudle.aiTeacher

import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.handleLink2
import com.brimemex.dls.marble.common.extensions.trackItem
import com.brimemex.dls.marble.moudle.aiTeacher.bean.AiTeacherProductBean

class BuyButtonClick(private val bean:AiTeacherProductBean.ProductListBean,private val onDone:()->Unit):Function0<Unit> {
    override fun invoke() {
        //购买按钮
        AnalysisApi.trackItem("purchaseMod","buyButton","productID",bean.id.toString())
        // A null settlementLinkUrl skips the link, but onDone still runs.
        bean.settlementLinkUrl?.handleLink2()
        onDone()
    }
}
