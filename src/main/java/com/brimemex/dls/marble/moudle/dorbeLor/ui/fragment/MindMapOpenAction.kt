/*
 * Logs an analytics event and then opens a full-screen image viewer on the mind map's URLs from
 * the given layout. The instance can be passed as a plain click callback.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import app.browseimage.BrowseImageBuilder
import app.certificate.MindMapLayout
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.trackItem

class MindMapOpenAction(
    private val fragment: NewsAudioPlayFragment,
    private val mindMapLayout: MindMapLayout
) : () -> Unit {
    fun openMindMap() {
        // Tracking runs first, so the event is recorded even if the viewer fails to open.
        AnalysisApi.trackItem("", "mindMap")
        // Opening and closing transition animations are both turned off.
        BrowseImageBuilder.fromFragment(fragment)
            .setUrls(
                mindMapLayout.mindMap
            )
            .setNeedTransformIn(false)
            .setNeedTransformOut(false)
            .show()
    }

    override fun invoke() {
        openMindMap()
    }
}
