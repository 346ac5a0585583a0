package com.brimemex.dls.marble.moudle.download

import androidx.compose.runtime.t2_2
import app.download.startDownload
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.trackItem
import com.brimemex.dls.marble.moudle.download.bean.DownloadBean

class StartDownloadAction(
    private val bean: DownloadBean,
    private val state: t2_2
) : () -> Unit {
    override fun invoke() = performStartDownload()

    /**
     * Only starts the download and writes state 3. Unlike RedownloadAction, no local file is
     * deleted first.
     */
    fun performStartDownload() {
        trackItem(AnalysisApi, "", "documentClick", "type", "0", "state", "0")
        startDownload(bean)
        DownloadListContent.setIntStateValue(state, 3)
    }
}
