/*
 * Turns a ViewPager2 into a looping banner that can advance by itself. setAdapter registers an
 * observer on the caller's adapter and wraps it in InfiniteAdapter, which reports Int.MAX_VALUE
 * pages when there are two or more items and maps each page back to a real index by modulo. Every
 * data change rebuilds the wrapper and jumps to an aligned middle page. A main-looper Handler
 * posts a message that repeats itself to move one page forward, and a touch listener pauses it
 * while a finger is down. Page events reach BannerListeners as real positions.
 */
package com.brimemex.dls.marble.moudle.homepage.homepagenew.widge.banner

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import androidx.viewpager2.widget.recyclerView
import com.brimemex.dls.marble.common.analysis.ExposureTracker

class LoopBannerHelper(
    private val viewPager: ViewPager2
) {
    companion object {

        /**
         * Message code used both to queue a tick and to check with hasMessages whether one is
         * already pending.
         */
        const val WHAT_AUTO_SCROLL = 1
    }

    /**
     * The caller's adapter. Its itemCount is the real count, and it is kept so the wrapper can be
     * rebuilt and the observer unregistered.
     */
    private var adapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>? = null

    /**
     * Null until the first setAdapter. startAutoScroll and stopAutoScroll do nothing while it is
     * null.
     */
    private var loopAdapter: InfiniteAdapter<*>? = null
    private val bannerListeners = mutableListOf<BannerListener>()

    private val dataObserver = AdapterChangeObserver()

    /** Milliseconds between two auto-scroll ticks after the first one. */
    var interval: Long = 4000

    /**
     * Each tick animates one page forward and queues the next after interval. The chain runs until
     * stopAutoScroll removes the pending message.
     */
    private val autoScrollHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            viewPager.setCurrentItem(viewPager.currentItem + 1, true)
            sendEmptyMessageDelayed(WHAT_AUTO_SCROLL, interval)
        }
    }

    init {
        viewPager.overScrollMode = View.OVER_SCROLL_NEVER
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                for(i in bannerListeners) {
                    i.onPageScrollStateChanged(state)
                }
            }

            override fun onPageSelected(position: Int) {
                for (i in bannerListeners) {
                    // Listeners get the real index. With 4 items, page 1073741821 is reported as
                    // 1. Before any wrapper exists, 0 is reported.
                    i.onPageSelected(loopAdapter?.toRealPosition(position) ?: 0)
                }
            }
        })


        viewPager.recyclerView.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {

            // Records whether auto-scroll was running when the finger went down, so release
            // restarts it only in that case.
            var pendingResume = false

            // Always returns false, so it watches the gesture without taking it away from the
            // pager's own scrolling.
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                if (e.action == MotionEvent.ACTION_DOWN) {
                    if (autoScrollHandler.hasMessages(WHAT_AUTO_SCROLL)) {
                        pendingResume = true
                        stopAutoScroll()
                    } else {
                        pendingResume = false
                    }
                } else if (e.action == MotionEvent.ACTION_UP || e.action == MotionEvent.ACTION_CANCEL) {
                    if (pendingResume) {
                        // The first tick after release comes 4000 ms later, and later ticks use
                        // interval. startAutoScroll ignores the call if a tick is already queued.
                        startAutoScroll(4000L)
                        pendingResume = false
                    }
                }
                return false
            }

            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
                if (e.action == MotionEvent.ACTION_DOWN) {
                    if (autoScrollHandler.hasMessages(WHAT_AUTO_SCROLL)) {
                        pendingResume = true
                        stopAutoScroll()
                    } else {
                        pendingResume = false
                    }
                } else if (e.action == MotionEvent.ACTION_UP) {
                    if (pendingResume) {
                        startAutoScroll(4000L)
                        pendingResume = false
                    }
                }
            }

            override fun onRequestDisallowInterceptTouchEvent(didIntercept: Boolean) {
            }
        })
    }

    /**
     * Real item count, not the wrapper's page count.
     */
    fun getItemCount() = adapter?.itemCount ?: 0

    /**
     * Walks the pager's internal RecyclerView children and keeps those that are bound (position >=
     * 0) and that ExposureTracker reports as visible. It maps them to real indices, and the set
     * counts two pages showing the same item only once.
     */
    fun getVisibleRealPositions(): Set<Int> {
        val result = mutableSetOf<Int>()
        val recyclerView = viewPager.getChildAt(0) as? RecyclerView ?: return result
        for (i in 0 until recyclerView.childCount) {
            val child = recyclerView.getChildAt(i)
            val adapterPosition = recyclerView.getChildAdapterPosition(child)
            if (adapterPosition >= 0 && ExposureTracker.isViewVisible(child)) {
                result.add(loopAdapter?.toRealPosition(adapterPosition) ?: 0)
            }
        }
        return result
    }

    fun canScroll(direction: Int): Boolean {
        // Uses the wrapper's count. With two or more items, forward is true on any page below
        // Int.MAX_VALUE - 1. With one item, both directions are false.
        if (direction > 0 && viewPager.currentItem < (viewPager.adapter?.let { it.itemCount - 1 } ?: 0)) return true
        if (direction < 0 && viewPager.currentItem > 0) return true
        return false
    }

    fun rebuildAdapter() {
        // Does nothing before the first setAdapter.
        val adapterCopy = adapter ?: return
        // Listeners hear the new real count before the wrapper is swapped.
        for (i in bannerListeners) {
            i.onItemCountChanged(adapterCopy.itemCount)
        }
        loopAdapter = InfiniteAdapter(adapterCopy)
        // A fresh wrapper replaces the old one and its existing views are recycled. The jump is
        // not animated, so after any change the banner restarts at real item 0.
        viewPager.recyclerView.swapAdapter(loopAdapter, true)
        viewPager.setCurrentItem(loopAdapter!!.getInitialPosition(), false)
    }

    fun addBannerListener(bannerListener : BannerListener) {
        bannerListeners.add(bannerListener)
    }

    fun <T : RecyclerView.ViewHolder> setAdapter(adapter: RecyclerView.Adapter<T>) {
        // Detach from the previous adapter first, so its changes stop triggering rebuilds here.
        this.adapter?.unregisterAdapterDataObserver(dataObserver)
        this.adapter = adapter
        adapter.registerAdapterDataObserver(dataObserver)
        rebuildAdapter()
    }

    fun startAutoScroll(delay : Long) {
        // Requires a wrapper and at least one real item.
        if (loopAdapter == null || adapter?.itemCount == 0) return
        // Keeps a second chain of ticks from starting alongside the first.
        if (autoScrollHandler.hasMessages(WHAT_AUTO_SCROLL)) return
        autoScrollHandler.sendEmptyMessageDelayed(WHAT_AUTO_SCROLL, delay)
    }

    fun stopAutoScroll() {
        if (loopAdapter == null) return
        autoScrollHandler.removeMessages(WHAT_AUTO_SCROLL)
    }

    /** Stops scrolling and lets go of the adapter and listeners; the helper is not used again. */
    fun release() {
        stopAutoScroll()
        adapter?.unregisterAdapterDataObserver(dataObserver)
        bannerListeners.clear()
    }

    fun removeBannerListener(bannerListener: BannerListener) {
        bannerListeners.remove(bannerListener)
    }

    interface BannerListener {
        fun onItemCountChanged(count : Int)
        fun onPageSelected(position : Int)
        fun onPageScrollStateChanged(state: Int)
    }

    open class BannerListenerAdapter: BannerListener {
        override fun onItemCountChanged(count: Int) { }
        override fun onPageSelected(position: Int) { }
        override fun onPageScrollStateChanged(state: Int) { }
    }

    // Wraps the real adapter and reports a near-infinite count so pages can loop.
    class InfiniteAdapter<H : RecyclerView.ViewHolder>(private val originAdapter: RecyclerView.Adapter<H>) :
        RecyclerView.Adapter<H>() {

        override fun getItemCount(): Int {
            // Only two or more items loop. A single item stays one page and is not swiped into
            // copies of itself.
            return if(originAdapter.itemCount > 1) Int.MAX_VALUE else originAdapter.itemCount
        }

        override fun getItemViewType(position: Int): Int {
            return originAdapter.getItemViewType(toRealPosition(position))
        }

        override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
            originAdapter.onAttachedToRecyclerView(recyclerView)
        }

        override fun onBindViewHolder(holder: H, position: Int) {
            originAdapter.onBindViewHolder(holder, toRealPosition(position))
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): H {
            return originAdapter.onCreateViewHolder(parent, viewType)
        }

        fun toRealPosition(position: Int) : Int {
            // The zero check avoids division by zero when the real adapter is empty.
            return if(originAdapter.itemCount == 0) 0 else position % originAdapter.itemCount
        }

        // Starts near the middle, aligned to the first real item.
        fun getInitialPosition() : Int {
            if(originAdapter.itemCount == 0) return 0
            // itemCount here is the wrapper's count. With 4 items: middle = 1073741823, offset =
            // 3, start = 1073741820, which maps to real 0.
            val middle = itemCount / 2
            val offset = middle % originAdapter.itemCount
            // With one item, the wrapper count is 1, so middle and offset are 0 and the start is
            // 0.
            return (middle - offset).coerceAtLeast(0)
        }

    }

    /**
     * Every notification, including payload-only and restoration-policy changes, causes a full
     * rebuild. Each rebuild resets the page and calls onItemCountChanged.
     */
    inner class AdapterChangeObserver : RecyclerView.AdapterDataObserver() {

        override fun onChanged() {
            super.onChanged()
            rebuildAdapter()
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
            super.onItemRangeChanged(positionStart, itemCount)
            rebuildAdapter()
        }

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            super.onItemRangeInserted(positionStart, itemCount)
            rebuildAdapter()
        }

        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
            super.onItemRangeMoved(fromPosition, toPosition, itemCount)
            rebuildAdapter()
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            super.onItemRangeRemoved(positionStart, itemCount)
            rebuildAdapter()
        }

        override fun onStateRestorationPolicyChanged() {
            super.onStateRestorationPolicyChanged()
            rebuildAdapter()
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
            super.onItemRangeChanged(positionStart, itemCount, payload)
            rebuildAdapter()
        }

    }

}
