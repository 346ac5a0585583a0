package tablayout

import android.database.DataSetObserver
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import java.lang.ref.WeakReference
import kotlin.math.roundToInt

abstract class ViewPagerTabLayoutBase {
    private var viewPager: ViewPager? = null
    private var pagerAdapter: PagerAdapter? = null
    private var adapterObserver: DataSetObserver? = null
    var viewPagerTabSelector: TabSelectionListener? = null
    private var pageChangeListener: TabPageChangeListener? = null
    private var adapterChangeListener: AdapterChangeListener? = null
    private val noPosition = -1

    protected abstract fun refreshTabs()
    protected abstract fun smoothScrollToTab(position: Int)
    protected abstract fun setScrollPosition(scrollPosition: Int, positionOffset: Float)
    protected abstract fun updateIndicator(scrollPosition: Int, positionOffset: Float)
    protected abstract fun onTabSelectedChanged(tabPosition: Int)
    protected abstract val tabCount: Int

    /**
     * A [ViewPager] listener which calls
     * [updateScrollOffset] on `this`.
     *
     *
     * This `class` maintains a [WeakReference] to `this`. This allows the garbage collector to reclaim `this`
     * should nothing else have a reference to it.
     */
    class TabPageChangeListener
    /**
     * @param tabLayout `ViewPagerTabLayout` instance to be updated when `ViewPager` page scroll state
     * changes.
     */
    (tabLayout: ViewPagerTabLayoutBase) : ViewPager.OnPageChangeListener {
        // Held weakly so a pager that keeps this listener does not keep the tab layout alive. Once
        // it is collected, the callbacks below do nothing.
        private val tabLayoutRef: WeakReference<ViewPagerTabLayoutBase>;
        private var scrollState = 0
        private var lastScrollState = 0
        fun reset() {
            scrollState = ViewPager.SCROLL_STATE_IDLE
            lastScrollState = ViewPager.SCROLL_STATE_IDLE
        }

        // The previous state is kept so a settle after a drag can be told apart from a settle that
        // starts straight from idle, as with a programmatic page jump.
        override fun onPageScrollStateChanged(state: Int) {
            lastScrollState = scrollState
            scrollState = state
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            val viewPagerTabLayout = tabLayoutRef.get()
            if (null != viewPagerTabLayout) {
                // updateSelected is false while settling unless the settle follows a drag.
                // updateIndicator is false while settling straight from idle. Every other state
                // updates both.
                viewPagerTabLayout.updateScrollOffset(
                    position,
                    positionOffset,
                    scrollState != ViewPager.SCROLL_STATE_SETTLING || lastScrollState == ViewPager.SCROLL_STATE_DRAGGING,
                    scrollState != ViewPager.SCROLL_STATE_SETTLING || lastScrollState != ViewPager.SCROLL_STATE_IDLE
                )
            }
        }

        override fun onPageSelected(position: Int) {
            val viewPagerTabLayout = tabLayoutRef.get()
            if (null != viewPagerTabLayout) {
                // Setting currentItem from a tab click fires this callback again. selectedPosition
                // already matches by then, so the selection is not dispatched twice.
                if (viewPagerTabLayout.getSelectedPosition() != position) {
                    viewPagerTabLayout.selectPosition(
                        position,
                        scrollState == ViewPager.SCROLL_STATE_IDLE
                                || scrollState == ViewPager.SCROLL_STATE_SETTLING
                                && lastScrollState == ViewPager.SCROLL_STATE_IDLE
                    )
                }
            }
        }

        /**
         * @param tabLayout `ViewPagerTabLayout` instance to be updated when `ViewPager` page changes.
         */
        init {
            tabLayoutRef = WeakReference(tabLayout)
        }
    }

    private inner class PagerDataSetObserver : DataSetObserver() {
        /**
         * Initiate a refresh of this [ViewPager] that has changed it's data set.
         */
        override fun onChanged() {
            refreshTabs()
        }

        /**
         * Invalidate this [TabLayout]'s data.
         */
        override fun onInvalidated() {
            refreshTabs()
        }
    }

    private val listeners: ArrayList<TabSelectionListener> = ArrayList()

    /**
     * Set the scroll position of the tabs. This is useful for when the tabs are being displayed as
     * part of a scrolling container such as [ViewPager].
     */
    fun selectTab(position: Int) {
        // noPosition means nothing is selected, so there is nothing to scroll to or highlight.
        if (position == noPosition) {
            return
        }

        setScrollPosition(position, 0.0f)
        onTabSelectedChanged(position)
    }

    protected fun dispatchTabUnselected(position: Int) {
        // Iterating by index from the end lets a listener remove itself during the callback
        // without skipping the others.
        for (i in listeners.indices.reversed()) {
            listeners[i].onTabUnselected(position)
        }
    }

    protected fun dispatchTabSelected(pos: Int) {
        for (i in listeners.indices.reversed()) {
            listeners[i].onTabSelected(pos)
        }
    }

    protected fun dispatchTabReselected(position: Int) {
        for (i in listeners.indices.reversed()) {
            listeners[i].onTabReselected(position)
        }
    }

    /**
     * The one-stop shop for setting up this `ViewPagerTabLayout` with a `ViewPager`.
     */
    fun setupWithViewPager2(viewPager: ViewPager) {
        // Detach from the previous pager first. The same listener objects are reused and re-added
        // below, so they must not stay registered on two pagers.
        if (this.viewPager != null) {
            pageChangeListener?.let {
                this.viewPager!!.removeOnPageChangeListener(it)
            }
            adapterChangeListener?.let {
                this.viewPager!!.removeOnAdapterChangeListener(it)
            }
        }

        // The old selector drives the previous pager. Removing it stops tab clicks from moving
        // that pager.
        if (this.viewPagerTabSelector != null) {
            listeners.remove(viewPagerTabSelector!!)
            this.viewPagerTabSelector = null
        }

        this.viewPager = viewPager

        // Add our custom OnPageChangeListener to the ViewPager
        if (null == pageChangeListener) {
            pageChangeListener = TabPageChangeListener(this)
        }
        // Clears scroll states left over from the previous pager so the first flags computed for
        // the new one are not skewed.
        pageChangeListener?.reset()
        this.viewPager!!.addOnPageChangeListener(pageChangeListener!!)

        // Now we'll add a tab selected listener to set ViewPager's current item
        this.viewPagerTabSelector = ViewPagerTabSelector(viewPager)
        if (!listeners.contains(viewPagerTabSelector!!)) {
            listeners.add(viewPagerTabSelector!!)
        }

        // Pick up the ViewPager's current adapter
        val adapter = viewPager.adapter
        if (adapter != null) {
            setPagerAdapter(adapter, true)
        }

        // Add a listener so that we're notified of any adapter changes
        if (null == adapterChangeListener) {
            adapterChangeListener = AdapterChangeListener()
        }
        // With autoUpdate on, later adapter swaps also register the data-set observer.
        adapterChangeListener?.setAutoUpdate(true)
        this.viewPager!!.addOnAdapterChangeListener(adapterChangeListener!!)

        // Now update the scroll position to match the ViewPager's current item
        updateScrollOffset(viewPager.currentItem, 0f, true, true)
    }

    private var selectedPosition = noPosition
    fun getSelectedPosition(): Int {
        return selectedPosition
    }

    protected fun selectPosition(position: Int, updateIndicator: Boolean) {
        if (selectedPosition == position) {
            dispatchTabUnselected(selectedPosition)
            selectTab(position)
        } else {
            if (updateIndicator) {
                // For the first selection, updateScrollOffset ignores positions outside 0 until
                // tabCount. Later selections go through selectTab directly.
                if (selectedPosition == noPosition) {
                    updateScrollOffset(position, 0f, true, true)
                } else {
                    selectTab(position)
                }
                if (position != noPosition) {
                    smoothScrollToTab(position)
                }
            }
            dispatchTabReselected(selectedPosition)
            // Assigned before dispatching so listeners, and the onPageSelected re-entry, already
            // read the new position.
            selectedPosition = position
            dispatchTabSelected(selectedPosition)
        }
    }

    protected fun setPagerAdapter(adapter: PagerAdapter?, addObserver: Boolean) {
        // Unregister from the old adapter so its data changes stop refreshing these tabs. One
        // observer instance is reused across adapters.
        if (pagerAdapter != null && null != adapterObserver) {
            // Unregister our observer from the current adapter
            pagerAdapter!!.unregisterDataSetObserver(adapterObserver!!)
        }

        // Update the adapter reference
        pagerAdapter = adapter

        // With addObserver false, the adapter is stored and the tabs refreshed once, but later
        // data changes are not observed.
        if (addObserver && adapter != null) {
            // Register our observer on the new adapter
            if (null == adapterObserver) {
                adapterObserver = PagerDataSetObserver()
            }
            adapter.registerDataSetObserver(adapterObserver!!)
        }

        // Finally make sure we reflect the new adapter
        refreshTabs()
    }

    /**
     * Moves the tabs to follow the pager's scroll position, ignoring positions outside the tab range.
     *
     * @param position Position to move scroll to.
     * @param positionOffset Value from [0, 1) indicating the offset from `position`.
     * @param updateSelected Whether to update the selected tab view.
     * @param updateIndicator Whether to update the indicator.
     */
    private fun updateScrollOffset(
        position: Int, positionOffset: Float,
        updateSelected: Boolean, updateIndicator: Boolean
    ) {
        // Example: position 2 with offset 0.6 gives 2.6, which rounds to 3. The tab more than half
        // scrolled in is the one brought into view. 2.5 also rounds to 3.
        val roundedPosition = (position + positionOffset).roundToInt()
        // Out-of-range positions, and any position when tabCount is 0, return before anything is
        // updated.
        if (roundedPosition < 0 || roundedPosition >= tabCount) {
            return
        }
        if (updateSelected) {
            smoothScrollToTab(roundedPosition)
        }

        if (updateIndicator) {
            updateIndicator(position, positionOffset)
        }
        // The raw position and offset are passed here, not the rounded value.
        setScrollPosition(position, positionOffset)
    }

    inner class AdapterChangeListener : ViewPager.OnAdapterChangeListener {
        private var autoUpdate = false
        override fun onAdapterChanged(
            viewPager: ViewPager,
            oldAdapter: PagerAdapter?,
            newAdapter: PagerAdapter?
        ) {
            // Only adapter changes from the pager currently bound are applied.
            if (null != this@ViewPagerTabLayoutBase.viewPager
                && this@ViewPagerTabLayoutBase.viewPager === viewPager
            ) {
                setPagerAdapter(newAdapter, autoUpdate)
            }
        }

        fun setAutoUpdate(autoUpdate: Boolean) {
            this.autoUpdate = autoUpdate
        }
    }

    interface TabSelectionListener {
        fun onTabSelected(position: Int)

        fun onTabUnselected(position: Int)

        fun onTabReselected(position: Int)
    }

    /**
     * A [TabSelectionListener] class which contains the necessary calls back to the
     * provided [ViewPager] so that the tab position is kept in sync.
     */
    inner class ViewPagerTabSelector(private val viewPager: ViewPager) : TabSelectionListener {

        override fun onTabSelected(position: Int) {
            // This fires onPageSelected, which ignores it because selectedPosition already equals
            // position.
            viewPager.currentItem = position
        }

        /**
         * 未选中
         */
        override fun onTabUnselected(position: Int) {}
        override fun onTabReselected(position: Int) {}

    }

}
