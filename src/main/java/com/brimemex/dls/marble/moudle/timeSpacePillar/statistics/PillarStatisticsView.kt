/*
 * Shows a vertical, non-overscrolling list of CenturyInfo rows. Each row binds a CenturyRulerView
 * and a left and right DecadeEventsView to one shared rulerConfig. applyInfo reads the view's
 * current height to set the config's decadeHeight before replacing the adapter data, so it gives a
 * fitted value only once the view has been laid out. A single tap on a row is turned into an index
 * by that row's ruler and passed to touchListener.
 */
package com.brimemex.dls.marble.moudle.timeSpacePillar.statistics

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R
import app.timeline5.CenturyInfo
import app.timeline5.Config as RulerConfig
import app.util.ResUtils

class PillarStatisticsView(
    context: Context,
    attrs: AttributeSet?
) : RecyclerView(context, attrs) {
    /**
     * One config object is shared by every bound row, and applyInfo changes it in place.
     */
    private val rulerConfig = RulerConfig(ResUtils.dpToPxInt(4f), 50, ResUtils.dpToPxInt(2f))

    private val centuryAdapter = CenturyAdapter()

    var touchListener: OnCenturyTapListener? = null

    init {
        layoutManager = LinearLayoutManager(context)
        adapter = centuryAdapter
        overScrollMode = OVER_SCROLL_NEVER
    }

    constructor(context: Context) : this(context, null)

    fun applyInfo(info: List<CenturyInfo>) {
        val visibleHeight = height
        // Each item counts as ten decades: a 1200 px view with 3 items gives 1200 / 30 = 40. An
        // empty list yields 0 instead of dividing by zero.
        val decadeHeight = if (info.isEmpty()) 0 else visibleHeight / (info.size * 10)
        // The value can rise above the config's current decadeHeight but never fall below it, so
        // repeated calls never shrink rows.
        rulerConfig.decadeHeight = decadeHeight.coerceAtLeast(rulerConfig.decadeHeight)
        centuryAdapter.updateAll(info)
    }

    interface OnCenturyTapListener {
        fun onTap(index: Int)
    }

    inner class CenturyAdapter : PreloadingRecyclerAdapter<CenturyInfo>(R.layout.item_pillar_statistics_century) {
        override fun viewBindData(holder: RecyclerViewHolder?, item: CenturyInfo?, position: Int) {
            holder ?: return
            item ?: return
            val centuryRuler = holder.getView(R.id.century_ruler) as CenturyRulerView
            val left = holder.getView(R.id.left_layout) as DecadeEventsView
            val right = holder.getView(R.id.right_layout) as DecadeEventsView

            centuryRuler.bind(rulerConfig, item)
            left.bind(rulerConfig, item, true)
            right.bind(rulerConfig, item, false)

            // A new detector is built on every bind and is fed every touch on the row's item view.
            val gestureListener = GestureDetector(context, TapGestureListener(centuryRuler))

            holder.itemView.setOnTouchListener { _, event ->
                gestureListener.onTouchEvent(event)
            }
        }

        inner class TapGestureListener(private val rulerView: CenturyRulerView) : GestureDetector.SimpleOnGestureListener() {
            override fun onSingleTapUp(e: MotionEvent): Boolean {
                val index = rulerView.centuryAt(e)
                touchListener?.onTap(index)
                return true
            }
        }
    }
}
