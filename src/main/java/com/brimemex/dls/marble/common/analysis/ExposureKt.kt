@file:JvmName("ExposureKt")

package com.brimemex.dls.marble.common.analysis

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

/** A list item that reports its module's exposure. */
typealias ModHolder = AnalysisModInfo

/** The analysis calls under the name some cards use. */
typealias AnalysisImpl = AnalysisApi

/** Whether this view is on screen. */
fun View.isExposed(): Boolean = ExposureTracker.isViewVisible(this)

/**
 * Reports the exposure of this list's items that are [AnalysisModInfo] holders, on [owner]'s
 * page: an item is bound once laid out on screen and unbound when it leaves the list, and the
 * visible items are checked again whenever scrolling stops.
 */
fun RecyclerView.bindExposure(owner: LifecycleOwner) {
    addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
        override fun onChildViewAttachedToWindow(view: View) {
            val holder = getChildViewHolder(view)
            if (holder is AnalysisModInfo) {
                view.post(LayoutCheckRunnable(view, owner, holder))
            }
        }

        override fun onChildViewDetachedFromWindow(view: View) {
            val holder = getChildViewHolder(view)
            if (holder is AnalysisModInfo) {
                AnalysisApi.unbindModHolder(owner, holder)
            }
        }
    })
    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                recyclerView.checkExposure(owner)
            }
        }
    })
}

/** Binds every item holder of this list that is on screen now. */
fun RecyclerView.checkExposure(owner: LifecycleOwner) {
    for (i in 0 until childCount) {
        val view = getChildAt(i)
        val holder = getChildViewHolder(view)
        if (holder is AnalysisModInfo && ExposureTracker.isViewVisible(view)) {
            AnalysisApi.bindModHolder(owner, holder)
        }
    }
}

/** Checks the items on screen once the list has laid out its new content. */
fun RecyclerView.refreshExposure(owner: LifecycleOwner) {
    post { checkExposure(owner) }
}

fun RecyclerView.trackExposure(owner: LifecycleOwner) = bindExposure(owner)

fun RecyclerView.setupExposureTracking(owner: LifecycleOwner) = bindExposure(owner)

fun RecyclerView.trackItemExposure(owner: LifecycleOwner) = bindExposure(owner)

fun RecyclerView.reportExposure(owner: LifecycleOwner) = checkExposure(owner)

@JvmName("trackExposureOf")
fun trackExposure(recyclerView: RecyclerView, owner: LifecycleOwner) = recyclerView.bindExposure(owner)

@JvmName("refreshExposureOf")
fun refreshExposure(recyclerView: RecyclerView, owner: LifecycleOwner) = recyclerView.refreshExposure(owner)
