/*
 * Click handler that logs a documentClick with state "1", stops the bean's download and sets the
 * shared row state to 1, where the start and redownload actions set 3.
 */
package com.brimemex.dls.marble.moudle.download

import androidx.compose.runtime.MutableIntState
import app.download.stopDownload
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.trackItem
import com.brimemex.dls.marble.moudle.download.bean.DownloadBean

class StopDownloadAction(
    private val bean: DownloadBean,
    private val state: MutableIntState
) : () -> Unit {
    override fun invoke() = performStopDownload()

    fun performStopDownload() {
        AnalysisApi.trackItem("", "documentClick", "type", "0", "state", "1")
        bean.stopDownload()
        DownloadListContent.setIntStateValue(state, 1)
    }
}
