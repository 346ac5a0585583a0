package com.brimemex.dls.marble.moudle.studyplan.adapter.banner

import android.view.View
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Snaps the study plan's banner to the card nearest the centre and tells the listener which card
 * has settled there, once per change.
 */
class BannerSnapHelper : LinearSnapHelper() {

    interface ItemSelectedListener {
        fun onItemSelected(scrollPosition: Int)
    }

    private var itemSelectedListener: ItemSelectedListener? = null
    private var recyclerView: RecyclerView? = null
    private var selectedPosition = RecyclerView.NO_POSITION

    /** While set (a tapped card is being scrolled to), no card is snapped or reported. */
    private var intercepted = false

    private val settleListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState != RecyclerView.SCROLL_STATE_IDLE) return
            val layoutManager = recyclerView.layoutManager ?: return
            val snapView = findSnapView(layoutManager) ?: return
            val position = layoutManager.getPosition(snapView)
            if (position != RecyclerView.NO_POSITION && position != selectedPosition) {
                selectedPosition = position
                itemSelectedListener?.onItemSelected(position)
            }
        }
    }

    fun setItemSelectedListener(listener: ItemSelectedListener?) {
        itemSelectedListener = listener
    }

    fun setIntercepted() {
        intercepted = true
    }

    fun removeIntercepted() {
        intercepted = false
    }

    override fun findSnapView(layoutManager: RecyclerView.LayoutManager?): View? =
        if (intercepted) null else super.findSnapView(layoutManager)

    override fun attachToRecyclerView(recyclerView: RecyclerView?) {
        this.recyclerView?.removeOnScrollListener(settleListener)
        super.attachToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
        recyclerView?.addOnScrollListener(settleListener)
    }
}
