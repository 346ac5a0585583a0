/*
 * Base for popup panel fragments that publish their panel callback to the activity-scoped
 * DetailViewModel while resumed and clear it on pause. Each resume also smooth-scrolls the
 * subclass list to the top, except the first resume after onStop, which skipResume tracks.
 * Subclasses supply the callback and the scroll.
 */
package com.brimemex.dls.marble.moudle.popups.fragment

import android.content.Context
import android.util.DisplayMetrics
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearSmoothScroller
import com.bratelor.dls.marble.baseui.viewgroup.simpleSlidingPanel.SimpleSlidingPanel
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.base.BaseViewBindFragment
import androidx.viewbinding.ViewBinding
import viewmodel.DetailViewModel

/**
 * 面板-基础抽象类
 */
abstract class BasePopupsFragment<T : ViewBinding> : BaseViewBindFragment<T>() {
    companion object {
        const val PAGE_CONTENT = 0 //内容显示
        const val PAGE_LOADING = 1 // 加载中
        const val PAGE_EMPTY = 2 //数据为空

        const val MAX_ITEMS = 9
    }

    private val activityViewModel by activityViewModels<DetailViewModel>()

    // 从 onStop 返回后的第一次 onResume 不做回顶滚动
    var skipResume = false

    abstract fun getPanelCallback(): SimpleSlidingPanel.PanelCallback?
    abstract fun smoothScrollToTop()
    override fun onPause() {
        super.onPause()
        // Paused panels clear the shared value, so it holds only the callback of whichever panel
        // resumed last.
        activityViewModel.currentPanelCallback().value = null
    }

    override fun onResume() {
        super.onResume()
        // getPanelCallback is called again on every resume, and its null result is allowed.
        activityViewModel.currentPanelCallback().value = getPanelCallback()
        if (skipResume) {
            // This is only reached when skipResume is true, so it resets the flag to false and the
            // next resume scrolls again.
            skipResume = !skipResume
        } else {
            smoothScrollToTop()
        }
    }

    override fun onStop() {
        super.onStop()
        // This is set on every stop, so coming back from the background keeps the scroll position
        // instead of jumping to the top.
        skipResume = true
    }

    fun showLoadingView() {
        val view = layoutInflater.inflate(R.layout.popups_item_loadding, null)
        // The view is inflated with no parent and handed to statusHandler as the loading state.
        statusHandler.setLoadingView(view)
    }

    class SlowSmoothScroller(context: Context) : LinearSmoothScroller(context) {
        override fun getVerticalSnapPreference(): Int {
            return SNAP_TO_START
        }

        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics?): Float {
            // The result is one twentieth of the default milliseconds per pixel, so each pixel
            // takes 1/20 of the default time.
            return super.calculateSpeedPerPixel(displayMetrics) * 0.05f
        }
    }
}
