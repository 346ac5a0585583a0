/*
 * Binds a view holder to exposure tracking for its owner, if its view is visible at run time.
 */
package com.brimemex.dls.marble.common.analysis

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

/*
* 布局的展示检测任务
* */
internal class LayoutCheckRunnable(
    private val view: View,
    private val owner: LifecycleOwner,
    private val holder: RecyclerView.ViewHolder
) : Runnable {
    override fun run() {
        if (ExposureTracker.isViewVisible(view)) {
            // The cast throws unless the holder implements AnalysisModInfo.
            AnalysisApi.bindModHolder(owner, holder as AnalysisModInfo)
        }
    }
}
