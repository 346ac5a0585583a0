package com.brimemex.dls.marble.ahcommon

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Item changes show at once, without the default add/remove/move animations. */
fun RecyclerView.disableItemAnimator() {
    itemAnimator = null
}

/**
 * Turns off the edge glow and stretch shown when the list is pulled past its end (banners,
 * nested lists, pager pages). The other names are the ones different screens use for it.
 */
fun View.disableOverScroll() {
    overScrollMode = View.OVER_SCROLL_NEVER
}

fun View.applyScrollConfig() = disableOverScroll()

fun View.disableScroller() = disableOverScroll()

fun View.disableRefresh() = disableOverScroll()

fun View.setOverScrollEnabled() = disableOverScroll()

fun View.setScrollEnabled() = disableOverScroll()
