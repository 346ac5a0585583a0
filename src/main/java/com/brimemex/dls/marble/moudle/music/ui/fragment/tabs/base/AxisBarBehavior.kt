/*
 * Slides a vertical axis list in and out beside a content list, driven by both lists' scroll
 * states and by touches on the axis list. Drags, flings and touch-down call slideIn, which shows
 * the bar and cancels any pending hide. Scroll idle and touch-up call postHide, which schedules
 * the autoHider so that slideOut runs after showDuration. The view references are dropped when the
 * owner is destroyed.
 */
package com.brimemex.dls.marble.moudle.music.ui.fragment.tabs.base

import android.view.MotionEvent

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

import com.brimemex.dls.marble.moudle.monument.monumentGuide.ui.TouchRecyclerView

import v40.AutoHider

class AxisBarBehavior(
    lifecycleOwner: LifecycleOwner,
    var contentRecyclerView: RecyclerView?,
    var axisRecyclerView: TouchRecyclerView?,
    private val showDuration: Long,
    private val animateDuration: Long
) {
    /**
     * One shared instance, so that removeCallbacks in cancelHide can find the runnable that
     * postHide posted.
     */
    private val autoHider = AutoHider(lifecycleOwner) { slideOut() }

    init {
        // After destroy, postHide, slideOut and cancelHide find null views and do nothing.
        lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                axisRecyclerView = null
                contentRecyclerView = null
            }
        })
        // Both lists share this listener, so scrolling either one keeps the bar visible.
        val scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                when (newState) {
                    RecyclerView.SCROLL_STATE_DRAGGING,
                    RecyclerView.SCROLL_STATE_SETTLING -> {
                        slideIn()
                    }
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        postHide()
                    }
                }
            }
        }
        axisRecyclerView?.addOnScrollListener(scrollListener)
        contentRecyclerView?.addOnScrollListener(scrollListener)
        // Only DOWN and UP are handled; MOVE and other actions leave the current state alone.
        axisRecyclerView?.touchListener = { event, _ ->
            when {
                event.action == MotionEvent.ACTION_UP -> {
                    postHide()
                }
                event.action == MotionEvent.ACTION_DOWN -> {
                    slideIn()
                }
            }
        }
    }

    /**
     * Cancelling first keeps one pending hide and restarts the countdown: with showDuration 3000,
     * idle at 0 ms and touch-up at 1000 ms hides at 4000 ms.
     */
    fun postHide() {
        cancelHide()
        axisRecyclerView?.postDelayed(autoHider, showDuration)
    }

    fun slideOut() {
        val axisRv = axisRecyclerView ?: return
        axisRv.animate()?.apply {
            duration = animateDuration
            // Shifting by its own width moves the bar fully to the right of its laid-out position.
            translationX(axisRv.width.toFloat())
        }?.start()
    }

    fun slideIn(duration: Long = animateDuration) {
        cancelHide()
        // The animation is skipped when the bar already sits at 0, so repeated scroll events don't
        // restart it.
        if (axisRecyclerView?.translationX != 0f)
            axisRecyclerView?.animate()!!.apply {
                this.duration = duration
                translationX(0f)
            }.start()
    }

    fun cancelHide() {
        axisRecyclerView?.removeCallbacks(autoHider)
    }

}
