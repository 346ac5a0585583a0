/*
 * Shows a sort-choice popup under a target view with three options (name, period, hot) and marks
 * the active one with an icon. show reads the views of the layout inflated by the constructor,
 * marks the sort passed in, wires the click listeners and places the window. Each click moves the
 * mark to the chosen option, then passes the window and the chosen SortType to the caller's
 * callback; the popup is never dismissed here.
 */
package com.brimemex.dls.marble.moudle.music.ui.fragment.tabs.chinese

import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.lifecycle.DefaultLifecycleObserver
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.moudle.music.ui.fragment.tabs.chinese.LanmeVexMusiciansListFragment.SortType
import app.util.ResUtils
import util.ScreenUtils
import app.view.inflateView
import app.view.setVisibleOrGone as setVisible

class SortBubblePopWindow(val targetView: View, val sort: SortType) : PopupWindow(
    targetView.context.inflateView(R.layout.layout_chinese_musicians_sort_pop_window),
    WindowManager.LayoutParams.WRAP_CONTENT,
    WindowManager.LayoutParams.WRAP_CONTENT),
    DefaultLifecycleObserver {

    fun show(callback: (SortBubblePopWindow, sortType: SortType) -> Unit): SortBubblePopWindow {
        val layoutView = contentView
        val tvNameSortType = layoutView.findViewById<TextView>(R.id.tv_sort_by_name)
        val tvPeriodSortType = layoutView.findViewById<TextView>(R.id.tv_sort_by_period)
        val tvHotSortType = layoutView.findViewById<TextView>(R.id.tv_sort_by_hot)
        updateSortIcons(layoutView, sort)
        tvNameSortType.setOnClickListener { sortByName(layoutView, callback) }
        tvHotSortType.setOnClickListener { sortByHot(layoutView, callback) }
        tvPeriodSortType.setOnClickListener { sortByPeriod(layoutView, callback) }

        val intArray = IntArray(2)
        targetView.getLocationInWindow(intArray)
        // A transparent background together with isOutsideTouchable lets touches outside the popup
        // dismiss it.
        setBackgroundDrawable(ColorDrawable(0))
        isOutsideTouchable = true
        // Left edge that would centre a 120dp-wide box, e.g. a 1080px screen at density 3 gives
        // (1080 - 360) / 2 = 360, so the popup is placed at x = 360 - 48 = 312.
        val aw = (ScreenUtils.screenWidth() - ResUtils.roundDpToPx(120F)) / 2
        // Only the y from getLocationInWindow is used, so the popup sits 7dp below the target's
        // bottom edge whatever the target's x.
        showAtLocation(targetView,
            Gravity.TOP,
            aw - ResUtils.roundDpToPx(16F),
            intArray[1] + targetView.height + ResUtils.roundDpToPx(7f))
        return this
    }

    /**
     * Icons are updated before the callback, so the mark is already moved when the caller runs.
     */
    private fun sortByHot(layoutView: View, callBack: (SortBubblePopWindow, sortType: SortType) -> Unit?) {
        updateSortIcons(layoutView, SortType.SORT_TYPE_HOT)
        callBack(this, SortType.SORT_TYPE_HOT)
    }

    private fun sortByName(layoutView: View, callBack: (SortBubblePopWindow, sortType: SortType) -> Unit?) {
        updateSortIcons(layoutView, SortType.SORT_TYPE_AZ)
        callBack(this, SortType.SORT_TYPE_AZ)
    }

    private fun sortByPeriod(layoutView: View, callBack: (SortBubblePopWindow, sortType: SortType) -> Unit?) {
        updateSortIcons(layoutView, SortType.SORT_TYPE_PERIOD)
        callBack(this, SortType.SORT_TYPE_PERIOD)
    }

    /**
     * Exactly one of the three icons is shown, the one matching sortType.
     */
    fun updateSortIcons(layoutView: View, sortType: SortType) {
        val ivNameSortType = layoutView.findViewById<ImageView>(R.id.iv_sort_by_name)
        val ivPeriodSortType = layoutView.findViewById<ImageView>(R.id.iv_sort_by_period)
        val ivHotSortType = layoutView.findViewById<ImageView>(R.id.iv_sort_by_hot)
        ivNameSortType.setVisible(sortType == SortType.SORT_TYPE_AZ)
        ivPeriodSortType.setVisible(sortType == SortType.SORT_TYPE_PERIOD)
        ivHotSortType.setVisible(sortType == SortType.SORT_TYPE_HOT)
    }

}
