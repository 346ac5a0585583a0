/*
 * Reports the reading progress of an article shown in a translation H5 fragment to analytics.
 * onArticleShow registers a block with AnalysisApi.bindPageBlock. Inside it, readRate() is
 * evaluated in the current web fragment, and the callback result completes a CompletableDeferred.
 * The block suspends on await, then exposes that result together with the fragment's pageDesc.
 */
package com.brimemex.dls.marble.moudle.valvitor.ui

import androidx.compose.runtime.internal.StabilityInferred
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.moudle.webview.ui.UrlChangeListener
import com.brimemex.dls.marble.moudle.webview.ui.translationH5.TranslationH5Fragment
import kotlinx.coroutines.CompletableDeferred

@StabilityInferred(parameters = 1)
class ValviTor {

    companion object {
        fun onArticleShow(translationH5Fragment: TranslationH5Fragment) {
            AnalysisApi.bindPageBlock(translationH5Fragment) {
                // ask the page for its reading progress and wait for the JS result
                val deferred = CompletableDeferred<String>()
                // The script result arrives through the listener's onUrlChanged callback instead
                // of a return value, so the deferred bridges it back into the block.
                translationH5Fragment.getCurrentWebFragment().evaluateJsWithCallback("readRate()", object : UrlChangeListener {
                    override fun onUrlChanged(result: String) {
                        deferred.complete(result)
                    }
                })
                // If the callback never fires, await does not return and nothing is exposed.
                val result = deferred.await()
                AnalysisApi.exposeMod(translationH5Fragment, "content", "readProgress", result, "channel", translationH5Fragment.getCurrentWebFragment().pageDesc)
            }
        }
    }


}
