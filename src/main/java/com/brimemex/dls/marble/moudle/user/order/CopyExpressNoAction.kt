/*
 * Click action for a gift delivery: it records a "copy" tracking event, puts the express number on
 * the clipboard, then shows a plain toast.
 */
package com.brimemex.dls.marble.moudle.user.order

import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.trackItem
import app.util.ClipboardUtils
import app.order2.OrderDetail

class CopyExpressNoAction(private val giftDeliverInfo: OrderDetail.GiftDelivery): () -> Unit {
    override fun invoke() {
        AnalysisApi.trackItem("", "copy")
        // A null express number is copied as empty text.
        ClipboardUtils.setClipboardText(giftDeliverInfo.expressNo ?: "")
        AHToastUtils.showPlainToast("复制成功")
    }
}
