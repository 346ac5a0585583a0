/*
 * Stacks full-height pages vertically and moves between them by translating views rather than
 * scrolling, driven by the nested scroll events that a scrolling child passes up once it has
 * reached its own edge. Only the current page and its direct neighbours are kept as children; the
 * adapter creates and destroys pages as currentIndex changes, and each batch of such changes is
 * wrapped in onDataSetChanging and onDataSetChanged. A single scrollOffset drives every
 * translation: the current page, its neighbours, the header above and the footer below all follow
 * it in updatePageTranslations. When a drag or fling ends past a threshold, a ValueAnimator slides
 * the neighbour into place, then resets the offset and shifts currentIndex; while it runs, nested
 * scrolls are refused or ignored.
 */
package com.bratelor.dls.marble.baseui.view.nestedTransScroll

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import androidx.core.view.NestedScrollingParent3
import androidx.core.view.NestedScrollingParentHelper
import androidx.core.view.ViewCompat
import app.loadmore.LoadMoreView
import app.loadmore.PreLoadView
import app.util.ResUtils
import java.util.LinkedList

class NestedTransScrollView @JvmOverloads public constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(
    context, attrs, defStyleAttr
), NestedScrollingParent3 {

    /**
     * Vertical translation of the current page in pixels: negative when it is pulled up toward the
     * next page, positive when pulled down toward the previous one, zero at rest.
     */
    private var scrollOffset: Int = 0
        set(value) {
            field = value
        }
    var pageScrollListener: PageScrollListener? = null
    /**
     * Lowest offset a released gesture settles at without changing page; beyond it a touch drag is
     * damped, and far enough past it release takes the next page.
     */
    var minScrollValue = -ResUtils.roundDpToPx(168f)
    /**
     * Extra distance past minScrollValue, or past zero for the header side, that the offset must
     * cover before release changes page.
     */
    var minDragDistance = ResUtils.roundDpToPx(50f)
    /**
     * True while a page-change animation runs; scroll callbacks return early and new nested
     * scrolls are refused, so user input cannot fight the animator.
     */
    private var animating: Boolean = false

    private val parentHelper = NestedScrollingParentHelper(this)
    /**
     * Live pages, each tagged with its adapter index so translation and recycling can place it
     * relative to currentIndex.
     */
    private val pages = LinkedList<ViewPosition>()

    var header: PreLoadView? = null
        set(value) {
            field = value
            // The old view is removed before the new one is created, so at most one header view is
            // a child; setting null just removes it.
            headerView?.let { removeView(it) }
            headerView = value?.createView(this).also {
                it?.let { addView(it) }
            }
        }
        get(): PreLoadView? {
            return field
        }

    private var headerView: View? = null
    private var footerView: View? = null
        set(value) {
            field = value
        }
    var footer: LoadMoreView? = null
        set(value) {
            field = value
            // Same replace-then-add order as the header; the new footer view is appended after the
            // children present at that moment.
            footerView?.let { removeView(it) }
            footerView = value?.createView(this).also {
                it?.let { addView(it) }
            }
        }
        get() {
            return field
        }
    /**
     * Zero when there is no footer or before it has been laid out, so page spacing then collapses
     * to the container height alone.
     */
    private val footerHeight: Int get() = footerView?.height ?: 0
    private val headerHeight: Int get() = headerView?.height ?: 0

    var adapter: PageAdapter? = null
        set(value) {
            // Pages of the old adapter are destroyed through that adapter before the field
            // changes, then the window is rebuilt from the new one at the existing currentIndex.
            removeAllPages()
            field = value
            fillPages()
        }

    var currentIndex = 0
        set(value) {
            // Assigning drops pages more than one step away and creates missing neighbours;
            // scrollOffset is not touched, so the animation end handlers reset it before changing
            // the index.
            field = value
            recyclePages()
            fillPages()
        }

    private fun removeAllPages() {
        adapter?.onDataSetChanging()
        pages.forEach {
            adapter?.destroyPage(this, it.view, it.position)
            removeView(it.view)
        }
        adapter?.onDataSetChanged()
        pages.clear()
    }

    private fun addPage(adapter: PageAdapter, index: Int) {
        // A page already in the window is skipped, so fillPages can be called repeatedly; an index
        // outside the adapter range throws, which includes any currentIndex when pageCount is
        // zero.
        if (index < adapter.pageCount && index >= 0) {
            pages.forEach {
                if (it.position == index) {
                    return@addPage
                }
            }
            val view = adapter.createPage(this@NestedTransScrollView, index)
            val pagePosition = ViewPosition(view, index)
            pages.add(pagePosition)
            // Pages created without layout params get the FrameLayout defaults before being added.
            view.layoutParams ?: run {
                view.layoutParams = generateDefaultLayoutParams()
            }
            // Appending at childCount draws the page over children added earlier, such as the
            // header and footer.
            this@NestedTransScrollView.addView(view, this@NestedTransScrollView.childCount, view.layoutParams)
        } else {
            throw IllegalStateException("currentIndex illegal")
        }
    }

    /**
     * Animates to the next page when the drag went past the footer threshold
     */
    private fun animateToNextPage(): Boolean {
        if (isPastFooterThreshold()) {
            // The end value brings the next page, which sits at height + footerHeight +
            // scrollOffset, exactly to zero; with height 1000 and a 120 px footer the offset
            // animates to -1120.
            animating = true

            // Create an animation that just moves the pager off-screen,
            // and then shifts the pages back just before the view becomes visible
            val animator = ValueAnimator.ofInt(scrollOffset, -height - footerHeight)
            animator.addUpdateListener { onFooterAnimationUpdate(it) }
            animator.setInterpolator(DecelerateInterpolator())
            animator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationEnd(animation: Animator) {
                    // Resetting the offset before the index changes keeps the new current page at
                    // translation zero, where the animation left it.
                    this@NestedTransScrollView.scrollOffset = 0

                    currentIndex++
                    pageScrollListener?.onPageSelected(currentIndex)
                    recyclePages()
                    fillPages()

                    animating = false
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
                override fun onAnimationStart(animation: Animator) {}
            })
            animator.start()

            return true
        }

        return false
    }

    /**
     * Each frame feeds the animated value into scrollOffset and re-applies translations, so header
     * and footer threshold callbacks run on every frame too.
     */
    private fun onFooterAnimationUpdate(animator: ValueAnimator) {
        val value = animator.animatedValue as Int
        scrollOffset = value
        updatePageTranslations()
    }

    private fun animateToPreviousPage(): Boolean {
        // Mirror of animateToNextPage: the target height + headerHeight brings the previous page,
        // placed at -height - headerHeight + scrollOffset, down to zero.
        if (isPastHeaderThreshold()) {
            animating = true

            // Create an animation that just moves the pager off-screen,
            // and then shifts the pages back just before the view becomes visible
            val animator = ValueAnimator.ofInt(scrollOffset, height + headerHeight)
            animator.addUpdateListener { onHeaderAnimationUpdate(it) }
            animator.setInterpolator(DecelerateInterpolator())
            animator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationEnd(animation: Animator) {
                    this@NestedTransScrollView.scrollOffset = 0

                    currentIndex--
                    pageScrollListener?.onPageSelected(currentIndex)
                    recyclePages()
                    fillPages()

                    animating = false
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
                override fun onAnimationStart(animation: Animator) {}
            })
            animator.start()

            return true
        }

        return false
    }

    private fun onHeaderAnimationUpdate(animator: ValueAnimator) {
        val value = animator.animatedValue as Int
        scrollOffset = value
        updatePageTranslations()
    }

    private fun isPastHeaderThreshold(): Boolean {
        // Changing to the previous page needs the current page pulled down by more than
        // minDragDistance.
        return scrollOffset > minDragDistance
    }

    private fun isPastFooterThreshold(): Boolean {
        // Equivalent to scrollOffset < minScrollValue - minDragDistance; with minScrollValue -336
        // and minDragDistance 100 the offset must go below -436.
        return scrollOffset - minScrollValue < -minDragDistance
    }

    private fun fillPages() {
        if(adapter != null) {
            adapter?.onDataSetChanging()
            // Builds the window current-1, current, current+1, leaving out neighbours that do not
            // exist at either end of the adapter.
            if (currentIndex - 1 >= 0) {
                addPage(adapter!!, currentIndex - 1)
            }
            addPage(adapter!!, currentIndex)
            if (currentIndex + 1 < adapter?.pageCount!!) {
                addPage(adapter!!, currentIndex + 1)
            }
            adapter?.onCurrentPageChanged(currentIndex)
            adapter?.onDataSetChanged()
        }
    }

    private fun recyclePages() {
        val iter = pages.iterator()

        adapter?.onDataSetChanging()
        while (iter.hasNext()) {
            val pageP = iter.next()
            // Any page more than one index from currentIndex is destroyed through the adapter and
            // removed; removing through the iterator keeps the walk valid while deleting.
            if (pageP.position < currentIndex - 1 || pageP.position > currentIndex + 1) {
                adapter?.destroyPage(this, pageP.view, pageP.position)
                removeView(pageP.view)
                iter.remove()
            }
        }
        adapter?.onDataSetChanged()
    }

    /**
     * Neighbours are kept one container height plus the header or footer height away from the
     * current page, so the gap between pages is exactly where the header or footer appears.
     */
    private fun updatePageTranslations() {
        pages.forEach {
            when {
                currentIndex == it.position -> {
                    // Translate the current page as soon as it starts to move
                    it.view.translationY = scrollOffset.toFloat()
                }
                currentIndex > it.position -> {
                    // The page is above the current page
                    it.view.translationY = (-height - headerHeight + scrollOffset).toFloat()
                }
                currentIndex < it.position -> {
                    // The page is below the current page
                    it.view.translationY = (height + footerHeight + scrollOffset).toFloat()
                }
            }
        }

        // Translate the header and footer
        footerView?.translationY = (height + scrollOffset).toFloat()
        // The footer sits right below the current page and the header right above it, both moving
        // with the offset, so they slide into view as the page is pulled.
        headerView?.translationY = (-headerView!!.height + scrollOffset).toFloat()
        // Threshold callbacks fire on every update, not only when a threshold is crossed, so
        // header and footer must tolerate repeated calls.
        if (isPastFooterThreshold()) {
            footer?.onOverThreshold()
        } else {
            footer?.onUnderThreshold()
        }

        if (isPastHeaderThreshold()) {
            header?.onOverThreshold()
        } else {
            header?.onUnderThreshold()
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        // Layout can change the container, header or footer heights, so translations are
        // recomputed from the current offset after every layout pass.
        updatePageTranslations()
    }

    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        if (animating) return

        // Only a downward finger move while the page is pulled up is taken before the child
        // scrolls, so the child does not scroll its content while the next page is partly shown.
        if (dy < 0 && scrollOffset < 0) {
            // Scrolling downwards and the new view is partially revealed.
            // Check if we should just scroll the visible page, or also
            // scroll the previous page
            scrollOffset -= dy
            if (scrollOffset > 0) {
                // The offset is clamped at zero; only the part that moved the pages is consumed.
                consumed[1] = dy + scrollOffset
                // For example, offset -10 and dy -25 give 15, so consumed is -10, the offset
                // returns to zero and the remaining -15 goes to the child.
                scrollOffset = 0
            } else {
                consumed[1] = dy
            }

            updatePageTranslations()
        }
    }

    override fun onNestedScroll(
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int,
        consumed: IntArray
    ) {
        if (animating) return

        // Move the views vertically based on unconsumed amounts. The
        // ListView will consume events until it reaches the top, which is
        // when we start scrolling away
        scrollOffset = scrollOffset - dyUnconsumed
        // On the last page the offset cannot go negative and on the first it cannot go positive,
        // so there is no pull toward a page that does not exist.
        if (currentIndex + 1 == adapter?.pageCount && scrollOffset < 0) {
            scrollOffset = 0
        }
        if (currentIndex == 0 && scrollOffset > 0) {
            scrollOffset = 0
        }

        // Non-touch events come from a fling after the finger is up; they settle the offset as
        // onStopNestedScroll does instead of being damped.
        if (type == ViewCompat.TYPE_NON_TOUCH) {
            // When the user raises their finger, we check if we should change currentIndex

            if (scrollOffset < minScrollValue && !animateToNextPage()) {
                // Finger is raised, check if we scrolled enough; animate to the next view
                scrollOffset = minScrollValue
            }
            if (scrollOffset > 0 && !animateToPreviousPage()) {
                // Finger is raised, check if we scrolled back up enough; animate to the previous view
                scrollOffset = 0
            }
        } else {
            // Within the resting range the full delta applies; outside it half of dyUnconsumed is
            // given back, so dyUnconsumed 10 moves the offset by -5 net, and integer division
            // makes -7 move it by 4.
            if (scrollOffset >= minScrollValue && scrollOffset <= 0) {
            } else {
                // Past the limits only half of the drag moves the pages
                scrollOffset += dyUnconsumed / 2
            }
        }

        updatePageTranslations()

        // All unconsumed distance is reported as consumed, so it is not passed further up; during
        // an animation the early return leaves consumed untouched.
        consumed[1] = dyUnconsumed
    }

    /**
     * This overload does nothing; movement is handled in the overload that receives the consumed
     * array.
     */
    override fun onNestedScroll(
        target: View, dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, type: Int
    ) {

    }


    override fun onNestedScrollAccepted(child: View, target: View, axes: Int, type: Int) {
        parentHelper.onNestedScrollAccepted(child, target, axes, type)
    }

    override fun onStartNestedScroll(child: View, target: View, axes: Int, type: Int): Boolean {
        // Only a pure vertical axis mask is accepted, so a child asking for both axes gets no
        // nested scrolling from this view.
        return axes == ViewCompat.SCROLL_AXIS_VERTICAL && (!animating)
    }

    override fun onStopNestedScroll(target: View, type: Int) {
        parentHelper.onStopNestedScroll(target, type)

        // An animation already running is left alone; otherwise release below minScrollValue
        // either changes page or snaps back to minScrollValue, and release above zero either
        // changes page or snaps to zero.
        if (animating) return

        if (scrollOffset < minScrollValue && !animateToNextPage()) {
            // Finger is raised, check if we scrolled enough; animate to the next view
            scrollOffset = minScrollValue
        }
        if (scrollOffset > 0 && !animateToPreviousPage()) {
            // Finger is raised, check if we scrolled back up enough; animate to the previous view
            scrollOffset = 0
        }

        updatePageTranslations()
    }


    /**
     * Pairs a live page view with its adapter index.
     */
    data class ViewPosition(val view: View, val position: Int)

    interface PageScrollListener {
        fun onPageSelected(index: Int)
    }

    /**
     * Supplies pages by index; createPage runs for each index entering the window and destroyPage
     * for each page dropped from it, always between onDataSetChanging and onDataSetChanged.
     */
    abstract class PageAdapter {
        abstract fun createPage(parent: ViewGroup, index: Int): View
        abstract fun destroyPage(parent: ViewGroup, page: View, index: Int)

        abstract val pageCount: Int

        open fun onDataSetChanging() {}
        open fun onDataSetChanged() {}
        /**
         * Called from fillPages after the window is built, so it also fires when currentIndex is
         * assigned its existing value.
         */
        open fun onCurrentPageChanged(index: Int) {}
    }
}
