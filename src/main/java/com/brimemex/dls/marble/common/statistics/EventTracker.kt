package com.brimemex.dls.marble.common.statistics

import androidx.lifecycle.LifecycleOwner
import com.brimemex.dls.marble.common.analysis.AnalysisApi

/** Page views and clicks reported on a screen's page record. */
object EventTracker {

    fun trackPageView(owner: LifecycleOwner, pageName: String, vararg paramPair: String?) =
        AnalysisApi.showPage(owner, pageName, *paramPair)

    fun trackClick(owner: LifecycleOwner, modName: String, modItemName: String, vararg paramPair: String?) =
        AnalysisApi.clickModItem(owner, modName, modItemName, *paramPair)
}
