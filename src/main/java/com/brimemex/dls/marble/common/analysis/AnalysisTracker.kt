package com.brimemex.dls.marble.common.analysis

import androidx.compose.runtime.Composable
import androidx.lifecycle.LifecycleOwner
import com.brimemex.dls.marble.compose.support.PageShow

/**
 * Event reporting for screens: clicks on module items and page views, through [AnalysisApi].
 * Events without an owner go to the page that is on top and are dropped when there is none.
 */
object AnalysisTracker {

    fun trackEvent(owner: LifecycleOwner, modName: String, modItemName: String, vararg paramPair: String?) =
        AnalysisApi.clickModItem(owner, modName, modItemName, *paramPair)

    fun trackEvent(modName: String, modItemName: String, vararg paramPair: String?) {
        val owner = AnalysisApi.getTopOwner() ?: return
        AnalysisApi.clickModItem(owner, modName, modItemName, *paramPair)
    }

    fun trackClick(modName: String, modItemName: String, vararg paramPair: String?) =
        trackEvent(modName, modItemName, *paramPair)

    fun logAction(modName: String, modItemName: String, vararg paramPair: String?) =
        trackEvent(modName, modItemName, *paramPair)

    fun trackPageView(owner: LifecycleOwner, pageName: String, vararg paramPair: String?) =
        AnalysisApi.showPage(owner, pageName, *paramPair)

    /** Page view of a composable screen, reported each time it resumes. */
    @Composable
    fun TrackPageShow(pageName: String, paramPair: Array<String>) = AnalysisApi.PageShow(pageName, *paramPair)
}
