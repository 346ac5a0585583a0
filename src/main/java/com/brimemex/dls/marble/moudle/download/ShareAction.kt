/*
 * Click handler that logs a documentClick with type "0" and state "3", then shares the bean;
 * unlike the download actions, it changes no row state.
 */
package com.brimemex.dls.marble.moudle.download

import app.download.share
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.trackItem
import com.brimemex.dls.marble.moudle.download.bean.DownloadBean

class ShareAction(
    private val bean: DownloadBean
) : () -> Unit {
    override fun invoke() = performShare()

    fun performShare() {
        AnalysisApi.trackItem("", "documentClick", "type", "0", "state", "3")
        bean.share()
    }
}
