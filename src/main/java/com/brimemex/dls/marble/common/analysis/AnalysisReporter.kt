package com.brimemex.dls.marble.common.analysis

import androidx.lifecycle.LifecycleOwner

/**
 * Click reporting: on the given owner's page, or on the page that is on top (dropped when there
 * is none).
 */
object AnalysisReporter {

    fun reportEvent(owner: LifecycleOwner, modName: String, modItemName: String, vararg paramPair: String?) =
        AnalysisApi.clickModItem(owner, modName, modItemName, *paramPair)

    fun reportClick(modName: String, modItemName: String, vararg paramPair: String?) {
        val owner = AnalysisApi.getTopOwner() ?: return
        AnalysisApi.clickModItem(owner, modName, modItemName, *paramPair)
    }
}
