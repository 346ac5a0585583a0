/*
 * Slides touchRecyclerView out to the right once scrolling or touching stops, and back in as soon
 * as either list starts scrolling or the touch list is pressed. The delayed hide is posted on
 * touchRecyclerView, so any pending hide is cancelled before each new post and by every slide-in.
 * Both view references are dropped when the lifecycle owner is destroyed, and after that every
 * call does nothing.
 */
package app.music.ui2

import android.view.MotionEvent
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.indicator.StateGatedRunnable
import com.brimemex.dls.marble.moudle.monument.monumentGuide.ui.TouchRecyclerView

class AutoHideSlider(
    lifecycleOwner: LifecycleOwner,
    var recyclerView: RecyclerView?,
    var touchRecyclerView: TouchRecyclerView?,
    private val hideDelayMs: Long, private val slideDurationMs: Long,
) {
    private val autoHideTask = StateGatedRunnable(lifecycleOwner) { slideOut() }

    init {
        lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            // Nulling the views here turns every later ?. call into a no-op and stops this object
            // from holding views after the owner is destroyed.
            override fun onDestroy(owner: LifecycleOwner) {
                touchRecyclerView = null
                recyclerView = null
            }
        })
        val scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                when (newState) {
                    RecyclerView.SCROLL_STATE_DRAGGING,
                    RecyclerView.SCROLL_STATE_SETTLING -> slideIn()
                    RecyclerView.SCROLL_STATE_IDLE -> scheduleHide()
                }
            }
        }
        touchRecyclerView?.apply {
            addOnScrollListener(scrollListener)
        }
        recyclerView?.apply {
            addOnScrollListener(scrollListener)
        }

        touchRecyclerView?.touchListener = { e, isTouch ->
            when (e.action) {
                MotionEvent.ACTION_DOWN -> slideIn()
                MotionEvent.ACTION_UP -> scheduleHide()
            }
        }
    }

    fun cancelScheduledHide() {
        touchRecyclerView?.removeCallbacks(autoHideTask)
    }

    fun scheduleHide() {
        cancelScheduledHide()
        touchRecyclerView?.postDelayed(autoHideTask, hideDelayMs)
    }

    fun slideOut() {
        touchRecyclerView?.animate()?.setDuration(slideDurationMs)?.run {
            // Shifting by its own width moves the list fully off to the right, and slideIn returns
            // it to 0.
            translationX(touchRecyclerView!!.width.toFloat())
            start()
        }
    }

    fun slideIn(duration: Long = slideDurationMs) {
        cancelScheduledHide()
        // Skips starting an animation when the list is already in place.
        if (touchRecyclerView?.translationX != 0f) {
            touchRecyclerView?.animate()?.setDuration(duration)
                ?.translationX(0f)
                ?.start()
        }
    }
}
