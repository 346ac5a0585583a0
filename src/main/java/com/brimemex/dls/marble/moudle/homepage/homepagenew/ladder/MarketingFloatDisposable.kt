/*
 * Compose DisposableEffect result that reports the marketingFloatTool module as closed to
 * analytics when the effect is disposed.
 */
package com.brimemex.dls.marble.moudle.homepage.homepagenew.ladder

import androidx.compose.runtime.DisposableEffectResult
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.closeMod

class MarketingFloatDisposable : DisposableEffectResult {

    override fun dispose() {
        AnalysisApi.closeMod("marketingFloatTool")
    }
}
