package com.brimemex.dls.marble.moudle.download

import androidx.compose.runtime.t2_2
import app.download.stopDownload
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.trackItem
import com.brimemex.dls.marble.moudle.download.bean.DownloadBean

class StopDownloadAction(
    private val bean: DownloadBean,
    private val state: t2_2
) : () -> Unit {
    override fun invoke() = performStopDownload()

    /**
     * Writes state 1 after stopping. The start and redownload actions write 3.
     */
    fun performStopDownload() {
        trackItem(AnalysisApi, "", "documentClick", "type", "0", "state", "1")
        stopDownload(bean)
        DownloadListContent.setIntStateValue(state, 1)
    }
}
