/*
 * Adds a back-press handler that logs a backToDirectory event and lays a new DirectoryFragment
 * exit prompt over the activity's full-screen container.
 */
package com.brimemex.dls.marble.moudle.stairs.ui

import androidx.activity.OnBackPressedCallback
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.trackItem

/**
 * 目录返回回调
 */
class DirectoryBackCallback(private val activity: PointDetailActivity) :
    OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        AnalysisApi.trackItem("", "backToDirectory")
        activity.showFullscreenFragment(PointDetailActivity.DirectoryFragment())
    }
}
