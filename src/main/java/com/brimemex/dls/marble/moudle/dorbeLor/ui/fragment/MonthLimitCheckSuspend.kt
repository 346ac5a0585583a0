/*
 * Guards the product fetch with the privilege's month limit and shows a toast instead when the
 * limit is exceeded.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import androidx.compose.runtime.State
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import app.certificate.PrivilegeInfo

suspend fun checkMonthLimit(
    newsAudioPrivilege: PrivilegeInfo,
    fragment: NewsAudioPlayFragment,
    contentMonths: State<ArrayList<String>>
) {
    // The check is strict: with a maximum of 12, twelve months still fetch and thirteen show the
    // toast.
    if (contentMonths.value.size > newsAudioPrivilege.maxPurchaseMonthNum) {
        AHToastUtils.showPlainToast("最多可选${newsAudioPrivilege.maxPurchaseMonthNum}月")
    } else {
        fragment.newsViewModel()
            .getNewsAudioProduct(contentMonths.value.size)
    }
}
