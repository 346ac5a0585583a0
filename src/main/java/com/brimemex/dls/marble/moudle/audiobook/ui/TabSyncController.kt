package com.brimemex.dls.marble.moudle.audiobook.ui

import androidx.recyclerview.widget.RecyclerView

import com.bratelor.dls.marble.baseui.view.xTabLayout.XTabLayout
import com.google.android.material.appbar.AppBarLayout

import java.lang.ref.WeakReference

/**
 * Keeps XTabLayout tabs and RecyclerView scroll position in step. Each tab's tag holds the
 * IntArray of item view types it stands for, and a tab matches an item by that view type.
 */
class TabSyncController(

    private val tabLayout: XTabLayout,

    private val recyclerView: RecyclerView,

    private var tabCount: Int,

    private val appBarLayout: AppBarLayout? = null,

    private val offset: Int = 0,

    private val autoRefresh: Boolean = true,

    private val tabConfigurationStrategy: TabConfigurationStrategy
) {
    private var adapter: RecyclerView.Adapter<*>? = null
    /**
     * Set only after the adapter check, so a failed attach() can be called again.
     */
    private var attached: Boolean = false
    private var scrollListener: TabLayoutOnScrollListener? = null
    private var tabSelectedListener: XTabLayout.OnTabSelectedListener? =
        null
    private var adapterDataObserver: RecyclerView.AdapterDataObserver? =
        null

    /**
     * A callback interface that can be used to configure a [XTabLayout.TabItem]
     * that's linked to a RecyclerView
     */
    interface TabConfigurationStrategy {
        /**
         * Called to configure the [XTabLayout.TabItem] at the specified `position`.
         *
         * @param tab The Tab which you should configure to represent the RecyclerView
         * items of the given `position`
         * @param position The index of the tab being configured
         * @return The RecyclerView item view types that the `tab` will represent
         */
        fun onConfigureTab(tab: XTabLayout.TabItem, position: Int): IntArray
    }

    /**
     * A [RecyclerView.OnScrollListener] that updates the selected tab of the [XTabLayout]
     * whenever the [androidx.recyclerview.widget.RecyclerView] is scrolled.
     */
    class TabLayoutOnScrollListener(
        tabLayout: XTabLayout,
        val anchorOffset: Int
    ) : RecyclerView.OnScrollListener() {

        private val tabLayoutRef: WeakReference<XTabLayout> = WeakReference(tabLayout)

        /**
         * Kept so onScrolled can tell a fling that follows a drag from a settle that starts
         * without one.
         */
        private var previousState = 0

        private var scrollState = 0

        var ignoreScrollEvents: Boolean = false

        var selectedPosition: Int = -1

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            previousState = scrollState
            scrollState = newState
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                // A user drag turns tracking back on after scrollToTab has paused it.
                ignoreScrollEvents = false
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            if (ignoreScrollEvents) {
                return
            }
            val anchorPosition =
                recyclerView.findFirstVisiblePosition(if (dy == 0) 0 else anchorOffset)
            val viewType =
                recyclerView.adapter?.getItemViewType(anchorPosition) ?: -1
            val count = tabLayoutRef.get()?.tabCount ?: 0
            for (i in 0 until count) {
                val item = tabLayoutRef.get()?.getTabAt(i)
                val tags = item?.tag as? IntArray ?: continue
                val match = tags.contains(viewType)
                if (!match) continue
                // Only a settle not started by a drag moves the indicator without animation.
                val updateIndicatorAnimate =
                    scrollState == RecyclerView.SCROLL_STATE_SETTLING && previousState == RecyclerView.SCROLL_STATE_DRAGGING
                        || scrollState == RecyclerView.SCROLL_STATE_DRAGGING
                        || scrollState == RecyclerView.SCROLL_STATE_IDLE
                // The loop stops only when the selection changes. If the matching tab is already
                // selected, the search goes on to later tabs.
                if (selectedPosition != i) {
                    selectedPosition = i
                    tabLayoutRef.get()?.setScrollPosition(i, 0f, updateIndicatorAnimate)
                    break
                }
            }
        }
    }

    private class RecyclerViewTabSelectedListener(
        private val recyclerView: RecyclerView,
        // The method that moves the RecyclerView to the position determined by OnTabSelectedListener
        private val moveRecyclerViewToPosition: (currentPosition: Int, newPosition: Int) -> Unit
    ) : XTabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: XTabLayout.TabItem) {
            scrollToMatchingItem(tab)
        }

        override fun onTabUnselected(tab: XTabLayout.TabItem) {
        }

        override fun onTabReselected(tab: XTabLayout.TabItem) {
        }

        fun scrollToMatchingItem(tabItem: XTabLayout.TabItem) {
            // Throws unless the tag is a non-empty IntArray. Only the first view type is used as
            // the jump target.
            val tags = tabItem.tag as IntArray
            val targetViewType =
                tags.first()
            val adapter = recyclerView.adapter
            val itemCount = adapter?.itemCount ?: 0
            // Linear scan: it jumps to the first adapter position with that view type. If none has
            // it, nothing moves.
            for (i in 0 until itemCount) {
                if (adapter?.getItemViewType(i) == targetViewType) {
                    moveRecyclerViewToPosition.invoke(i, tabItem.position)
                    break
                }
            }
        }
    }

    /**
     * Listener for RecyclerView data changes
     */
    inner class AdapterDataObserver : RecyclerView.AdapterDataObserver() {
        override fun onChanged() {
            populateTabs()
        }

        /**
         * In-place item changes leave the tabs alone. Structural and full changes rebuild them.
         */
        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
        }

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            populateTabs()
        }

        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
            populateTabs()
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            populateTabs()
        }
    }

    /**
     * Link the TabLayout and the RecyclerView
     */
    fun attach() {
        if (attached) {
            throw IllegalStateException("TabLayoutMediator is already attached")
        }
        adapter = recyclerView.adapter
        if (adapter == null) {
            throw IllegalStateException("TabLayoutMediator attached before RecyclerView has an adapter")
        }

        attached = true

        // 感应RecyclerView滚动-》scrollListener-》切换Tab选中态
        scrollListener = TabLayoutOnScrollListener(tabLayout, offset)
        recyclerView.addOnScrollListener(scrollListener!!)

        // 感应Tab点击 -》 tabSelectedListener -》 让RecyclerView滚动到指定位置
        tabSelectedListener =
            RecyclerViewTabSelectedListener(recyclerView, this::scrollToTab)
        // Tab clicks scroll the list, and list scrolls select tabs. ignoreScrollEvents stops these
        // two from feeding each other.
        tabLayout.addOnTabSelectedListener(tabSelectedListener!!)

        if (autoRefresh) {
            // Register our observer on the new adapter
            adapterDataObserver = AdapterDataObserver()
            adapter!!.registerAdapterDataObserver(adapterDataObserver!!)
        }

        populateTabs()
        updateSelectedTab()
    }

    fun detach() {
        if (autoRefresh) {
            // If we've been attached, unregister the adapter data observer
            adapter?.let {
                it.unregisterAdapterDataObserver(adapterDataObserver!!)
                adapterDataObserver = null
            }
        }

        // Must follow attach(), because both listeners are unwrapped with !!.
        tabLayout.removeOnTabSelectedListener(tabSelectedListener!!)
        recyclerView.removeOnScrollListener(scrollListener!!)
        tabSelectedListener = null

        adapter = null
        attached = false
    }

    fun scrollToTab(previousPosition: Int, targetPosition: Int) {
        // Ignore OnScrollChange events until the scroll is complete
        scrollListener?.let {
            // Without this, the scroll started here would reselect tabs on the way.
            // selectedPosition is set ahead so the tab already counts as selected.
            it.ignoreScrollEvents = true
            it.selectedPosition = targetPosition
        }
        // Check if the position of the item is already visible
        val firstVisiblePosition = recyclerView.findFirstVisiblePosition()
        val lastVisiblePosition = recyclerView.findLastVisiblePosition()
        // previousPosition is the adapter position of the target item, not a tab index.
        if (previousPosition <= firstVisiblePosition) {
            // The item is at or above the first visible item
            // 滚动BOTTOM 为 offset 的距离
            recyclerView.scrollToPositionWithOffset2(previousPosition, offset)
        } else if (previousPosition <= lastVisiblePosition) {
            // This is an in-between position
            // Use the view’s top Y coordinate as the scroll amount
            val targetView = recyclerView.getChildAt(previousPosition - firstVisiblePosition)
            val amountToScroll = targetView.top
            // Puts the item's top at offset from the top edge. For example, top 300 and offset 100
            // scroll by 200.
            recyclerView.scrollBy(0, amountToScroll - offset)
        } else {
            // The item is not visible, so we scroll directly to it
            recyclerView.scrollToPosition(previousPosition)
            // Repeat once the new layout is in place so the item gets aligned to the offset
            recyclerView.post { scrollToTab(previousPosition, targetPosition) }
        }
    }

    fun populateTabs() {
        // Rebuilds all tabCount tabs. After detach (adapter null) the tab strip is left empty.
        tabLayout.removeAllTabs()
        adapter?.let {
            for (i in 0 until tabCount) {
                val tab = tabLayout.newTab()
                tab.tag = tabConfigurationStrategy.onConfigureTab(tab, i)
                // false keeps addTab from selecting the tab, so no scroll is triggered while
                // building.
                tabLayout.addTab(tab, false)
            }

            val itemCount = it.itemCount
            if (itemCount > 0) {
                updateSelectedTab()
            }
        }
    }


    fun updateSelectedTab() {
        val anchorPosition = recyclerView.findFirstVisiblePosition(offset)
        // A negative position means nothing is visible.
        if (anchorPosition < 0) return
        val newItemViewType =
            recyclerView.adapter?.getItemViewType(anchorPosition) ?: -1
        val count = tabLayout.tabCount
        for (i in 0 until count) {
            val item = tabLayout.getTabAt(i)
            // Throws if a tab has no IntArray tag. Tabs built by populateTabs always have one.
            val tags = item?.tag as IntArray
            // There is no break, so if several tabs list the view type, the last one ends up
            // selected.
            if (tags.contains(newItemViewType)) {
                if (scrollListener?.selectedPosition != i) {
                    scrollListener?.selectedPosition = i
                    tabLayout.setScrollPosition(i, 0f, true)
                }
            }
        }
    }
}
