package com.brimemex.dls.marble.moudle.homepage.homepagenew.ladder

import androidx.compose.runtime.DisposableEffectResult
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.closeMod

class MarketingFloatDisposable : DisposableEffectResult {

    /**
     * Runs when the effect leaves composition and closes the marketingFloatTool module through
     * AnalysisApi.
     */
    override fun dispose() {
        AnalysisApi.closeMod("marketingFloatTool")
    }
}
