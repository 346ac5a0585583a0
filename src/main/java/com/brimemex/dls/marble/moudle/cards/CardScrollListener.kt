/*
 * A single shared scroll listener that reacts to two RecyclerView events and keeps no state
 * between calls. When scrolling settles, it scans the attached children for video cards lying
 * fully inside the list and asks the shared player manager to play the one nearest the top, but
 * only if that card allows autoplay. On every scroll step, it asks each article holder that has an
 * exposure listener to check its own exposure against the list.
 */
package com.brimemex.dls.marble.moudle.cards

import androidx.recyclerview.widget.RecyclerView
import app.imagegrid.PostArticleHolder
import app.imagegrid.VideoCardHolder
import app.video.state.PlayerManager

object CardScrollListener : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // Find the topmost video card that is fully visible and start it muted
            val count = recyclerView.childCount
            var top: RecyclerView.ViewHolder? = null
            for (i in 0 until count) {
                val child = recyclerView.getChildAt(i)
                val viewHolder = recyclerView.getChildViewHolder(child)
                if (viewHolder is VideoCardHolder) {
                    // A card counts as fully visible when its top is at or below zero and its
                    // bottom is at or above the list height, in list coordinates. For example,
                    // with a height of 1000, a card spanning 900 to 1300 is skipped.
                    if (viewHolder.itemView.top >= 0) {
                        if (viewHolder.itemView.bottom <= recyclerView.height) {
                            // Keeps the card with the smallest top. On a tie, the card found first
                            // in child order wins.
                            if (top == null || (top as VideoCardHolder).itemView.top > viewHolder.itemView.top) {
                                top = viewHolder
                            }
                        }
                    }
                }
            }
            (top as? VideoCardHolder)?.apply {
                if (this.autoPlay) {
                    // The muted flag is set on the shared manager before the play call.
                    PlayerManager.getInstance().muted = true
                    PlayerManager.getInstance().onPlayClick(this.videoControlView)
                }
            }
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // This runs on every scroll callback and walks only the currently attached children.
        val count = recyclerView.childCount
        for (i in 0 until count) {
            val child = recyclerView.getChildAt(i)
            val viewHolder = recyclerView.getChildViewHolder(child)
            if (viewHolder is PostArticleHolder) {
                if (viewHolder.exposureListener != null) {
                    viewHolder.checkExposure(recyclerView)
                }
            }
        }
    }
}
