/*
 * Checks the chosen months before requesting a product: over the limit shows a toast naming the
 * limit, otherwise the view model is asked by month count.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import androidx.compose.runtime.State
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import app.certificate.PrivilegeInfo

class ValidateMonthSelection(
    val newsAudioPrivilege: PrivilegeInfo,
    val fragment: NewsHomePageFragment,
    val contentMonths: State<ArrayList<String>>
) {
    fun validate() {
        // A count equal to the limit passes; with a limit of 12, 12 months proceeds and 13 shows
        // the toast.
        if (contentMonths.value.size > newsAudioPrivilege.maxPurchaseMonthNum) {
            AHToastUtils.showPlainToast("最多可选${newsAudioPrivilege.maxPurchaseMonthNum}月")
        } else {
            fragment.viewModel.getNewsAudioProduct(contentMonths.value.size)
        }
    }
}
