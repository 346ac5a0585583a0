/*
 * Shows a small popup below an anchor view for picking one of three sort orders: by name, by
 * period or by hot. The caller passes the anchor and the current SortType, then calls show with a
 * callback. show wires up the three text rows, marks the current choice with its icon and places
 * the window. A tap on a row moves the icon to that row and passes the popup and the chosen type
 * to the callback, so the caller decides whether to dismiss it.
 */
package com.brimemex.dls.marble.moudle.music.ui.fragment.tabs.chinese

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.lifecycle.DefaultLifecycleObserver
import app.util.BarUtils
import app.util.ResUtils
import app.view.inflateView
import app.view.setVisibleOrInvisible
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.moudle.music.ui.fragment.tabs.chinese.LanmeVexMusiciansListFragment.SortType

class SortPopupWindow(
    targetView: View,
    sort: SortType
) : DefaultLifecycleObserver,
    PopupWindow(
        targetView.context.inflateView(
            R.layout.layout_chinese_musicians_sort_pop_window
        ),
        LayoutParams.WRAP_CONTENT,
        LayoutParams.WRAP_CONTENT
    ) {

    private val anchorView = targetView

    private val sortType = sort

    /**
     * Looks up the three icons in the given view on each call and shows only the one whose type
     * matches. For any other SortType value, none of the three is shown.
     */
    private fun updateSortIcons(contentView: View, sortType: SortType) {
        val ivSortByName = contentView.findViewById<ImageView>(R.id.iv_sort_by_name)
        val ivSortByPeriod = contentView.findViewById<ImageView>(R.id.iv_sort_by_period)
        val ivSortByHot = contentView.findViewById<ImageView>(R.id.iv_sort_by_hot)
        ivSortByName.setVisibleOrInvisible(sortType == SortType.SORT_TYPE_AZ)
        ivSortByPeriod.setVisibleOrInvisible(sortType == SortType.SORT_TYPE_PERIOD)
        ivSortByHot.setVisibleOrInvisible(sortType == SortType.SORT_TYPE_HOT)
    }

    /**
     * Returns this popup, so the caller can chain the call or keep the reference to dismiss the
     * popup later.
     */
    fun show(callback: (SortPopupWindow, SortType) -> Unit): SortPopupWindow {
        val contentView = contentView
        val tvSortByName = contentView.findViewById<TextView>(R.id.tv_sort_by_name)
        val tvSortByPeriod = contentView.findViewById<TextView>(R.id.tv_sort_by_period)
        val tvSortByHot = contentView.findViewById<TextView>(R.id.tv_sort_by_hot)

        updateSortIcons(contentView, sortType)
        tvSortByName.setOnClickListener {
            val sort = SortType.SORT_TYPE_AZ
            updateSortIcons(contentView, sort)
            callback(this, sort)
        }
        tvSortByHot.setOnClickListener {
            val sort = SortType.SORT_TYPE_HOT
            updateSortIcons(contentView, sort)
            callback(this, sort)
        }
        tvSortByPeriod.setOnClickListener {
            val sort = SortType.SORT_TYPE_PERIOD
            updateSortIcons(contentView, sort)
            callback(this, sort)
        }
        // The y offset is the anchor's top in window coordinates plus its height plus 7dp. For
        // example, a top of 200px and a height of 100px at density 3 give 200 + 100 + 21 = 321.
        val location = IntArray(2)
        anchorView.getLocationInWindow(location)
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        isOutsideTouchable = true
        // Example of the x offset: a short side of 1080px, a width of 120dp = 360px and a margin
        // of 16dp = 48px at density 3 give (1080 - 360) / 2 - 48 = 312.
        val screenWidth = BarUtils.getScreenShortSide()
        val popWidth = ResUtils.dpToPxInt(120F)
        val margin = ResUtils.dpToPxInt(16F)
        // Placed just below the anchor view, horizontally centered and shifted left by the margin
        showAtLocation(
            anchorView,
            Gravity.TOP,
            (screenWidth - popWidth) / 2 - margin,
            location[1] + anchorView.height + ResUtils.dpToPxInt(7F)
        )
        return this
    }
}
