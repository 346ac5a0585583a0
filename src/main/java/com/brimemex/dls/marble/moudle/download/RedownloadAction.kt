/*
 * Click handler that logs a documentClick with state "4", deletes the bean's local file, starts a
 * new download and sets the shared row state to 3.
 */
package com.brimemex.dls.marble.moudle.download

import androidx.compose.runtime.MutableIntState
import app.download.deleteLocalFile
import app.download.startDownload
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.trackItem
import com.brimemex.dls.marble.moudle.download.bean.DownloadBean

class RedownloadAction(
    private val bean: DownloadBean,
    private val state: MutableIntState
) : () -> Unit {
    override fun invoke() = performRedownload()

    fun performRedownload() {
        AnalysisApi.trackItem("", "documentClick", "type", "0", "state", "4")
        // This runs before startDownload, so the download begins with the local file already
        // removed.
        bean.deleteLocalFile()
        bean.startDownload()
        DownloadListContent.setIntStateValue(state, 3)
    }
}
