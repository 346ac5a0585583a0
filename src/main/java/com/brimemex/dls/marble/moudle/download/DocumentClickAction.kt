/*
 * Handles a tap on a document entry, and does so only while the download state holds 0. It logs a
 * click event, then shows the bean's toast text when there is no link, or publishes the link
 * through the shared link state.
 */
package com.brimemex.dls.marble.moudle.download

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.trackItem
import com.brimemex.dls.marble.moudle.download.bean.DownloadBean

class DocumentClickAction(
    private val bean: DownloadBean,
    private val downloadState: MutableIntState,
    private val linkUrlState: MutableState<String>
) : () -> Unit {

    override fun invoke() {
        if (downloadState.intValue == 0) {
            AnalysisApi.trackItem("", "documentClick", "type", "1")
            // Null and empty links both fall back to the toast, so this code never writes an empty
            // string into linkUrlState.
            if (bean.linkUrl.isNullOrEmpty()) {
                AHToastUtils.showPlainToast(bean.toastText)
            } else {
                linkUrlState.value = bean.linkUrl
            }
        }
    }
}
