/*
 * Reports the web page's readRate() answer as the readProgress of the content module, then calls
 * onPageStart on the controller's translation view.
 */
package webview.article

import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.moudle.webview.ui.UrlChangeListener

class ReadRateCallback(private val controller: UrlListController) : UrlChangeListener {
    override fun onUrlChanged(result: String) {
        AnalysisApi.exposeMod(controller.translationView!!, "content", "readProgress", result)
        AnalysisApi.onPageStart(controller.translationView!!)
    }

}
