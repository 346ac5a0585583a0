/*
 * Click handler that logs a documentClick with state "0", starts the bean's download and sets the
 * shared row state to 3, the same value RedownloadAction writes.
 */
package com.brimemex.dls.marble.moudle.download

import androidx.compose.runtime.MutableIntState
import app.download.startDownload
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.trackItem
import com.brimemex.dls.marble.moudle.download.bean.DownloadBean

class StartDownloadAction(
    private val bean: DownloadBean,
    private val state: MutableIntState
) : () -> Unit {
    override fun invoke() = performStartDownload()

    fun performStartDownload() {
        AnalysisApi.trackItem("", "documentClick", "type", "0", "state", "0")
        bean.startDownload()
        DownloadListContent.setIntStateValue(state, 3)
    }
}
