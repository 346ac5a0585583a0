package com.brimemex.dls.marble.common.analysis

import androidx.lifecycle.LifecycleOwner

/**
 * Named page and event reporting for screens that have no page record: each call is sent as a
 * custom event, with any extra values joined under "value".
 */
object Analytics {

    @JvmStatic
    fun trackPage(pageName: String, vararg values: String?) =
        AnalysisApi.trackCustom("pageShow", pageName, null, null, *valueParams(values))

    @JvmStatic
    fun trackPageView(pageName: String, vararg values: String?) = trackPage(pageName, *values)

    @JvmStatic
    fun trackPageEvent(pageName: String, vararg values: String?) = trackPage(pageName, *values)

    @JvmStatic
    fun trackEvent(eventName: String, vararg values: String?) =
        AnalysisApi.trackCustom("click", null, null, eventName, *valueParams(values))

    @JvmStatic
    fun logEvent(eventName: String, vararg values: String?) = trackEvent(eventName, *values)

    /** Click on an item of a module on [owner]'s page; dropped when [owner] has no lifecycle. */
    @JvmStatic
    fun clickModItem(owner: Any?, modName: String, modItemName: String, vararg paramPair: String?) {
        val lifecycleOwner = owner as? LifecycleOwner ?: return
        AnalysisApi.clickModItem(lifecycleOwner, modName, modItemName, *paramPair)
    }

    private fun valueParams(values: Array<out String?>): Array<String?> =
        if (values.isEmpty()) emptyArray() else arrayOf("value", values.joinToString(","))
}
