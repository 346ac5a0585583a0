/*
 * Stacks article pages vertically in one frame and switches between them with a pull gesture
 * instead of a pager. A scrolling child inside a page passes its leftover vertical scroll through
 * the nested-scroll callbacks, which turn it into scrollOffset. updateTranslations then positions
 * every page, the header and the footer from that single value. When the gesture ends,
 * onStopNestedScroll either animates a full page height to the neighbour, which advances
 * currentIndex, or snaps the offset back into range. Only the previous, current and next pages
 * stay attached, and each is a fragment added through the adapter's transaction between
 * startUpdate and finishUpdate.
 */
package com.brimemex.dls.marble.common.view.nestedTransScroll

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
import androidx.lifecycle.Lifecycle
import app.common.util.DensityUtils
import app.loadmore.LoadMoreView
import app.loadmore.PreLoadView
import com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.articleDetail.ui.NewArticleActivity
import java.util.LinkedList

class NestedTransScrollView : FrameLayout, NestedScrollingParent3 {
    /**
     * View built by the header loader; its height sets the gap between the current page and the
     * previous one.
     */
    private var headerView: View? = null
    private var footerView: View? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0)

    var header:PreLoadView?=null
    set(value) {
        field=value
        headerView?.let { removeView(it) }
        // Replacing the loader removes the old view before adding the new one, so at most one
        // header view is a child at a time.
        headerView=value?.createView(this)
        headerView?.let { addView(it) }
    }
    var footer:LoadMoreView?=null
        set(value) {
            field=value
            footerView?.let { removeView(it) }
            footerView=value?.createView(this)
            footerView?.let { addView(it) }
        }

    /**
     * Zero when no footer is set, so the pages then sit directly against each other.
     */
    private fun getFooterHeight() = footerView?.height ?: 0

    private fun getHeaderHeight() = headerView?.height ?: 0

    // vertical offset of the current page; negative while dragging towards the next page
    private var scrollOffset = 0
    /**
     * Resting limit for an upward pull: on release, an offset below this either goes to the next
     * page or is clamped back to it.
     */
    var minScrollValue = -DensityUtils.dpToPxInt(168f)
    /**
     * Extra pull past the limits needed to change page; with the defaults the next page needs an
     * offset below -218dp and the previous page needs one above 50dp.
     */
    var minDragDistance = DensityUtils.dpToPxInt(50f)
    var pageScrollListener: PageScrollListener? = null

    var adapter: PageAdapter? = null
        set(value) {
            // Destroys every attached page with the old adapter inside its own update, then builds
            // the neighbours of currentIndex with the new one; currentIndex is not reset.
            field?.startUpdate()
            views.forEach {

                field?.destroyPage(this, it.view, it.position)
                removeView(it.view)
            }
            field?.finishUpdate()


            views.clear()
            field = value
            updateAdjacentPages()
        }
    var currentIndex = 0
        set(value) {
            field = value
            // Pruning before adding keeps at most three pages attached, even after a jump of
            // several pages.
            removeDistantPages()
            updateAdjacentPages()
        }

    /**
     * True while a page change animates; nested scrolls are refused and ignored meanwhile, so they
     * can't fight the animator over scrollOffset.
     */
    private var animating = false
    private val nestedScrollState = NestedScrollingParentHelper(this)
    private val views = LinkedList<ViewPosition>()

    /**
     * Pairs a page container with the adapter index it shows.
     */
    data class ViewPosition(val view: View, val position: Int)

    fun addPageView(adapter: PageAdapter, index: Int) {
        // Must run between the adapter's startUpdate and finishUpdate, because the fragment is
        // only queued on the adapter's transaction. The container needs a generated id so that
        // transaction can find it. An index that is already attached is skipped, and one outside 0
        // until getCount() throws.
        if (index >= adapter.getCount() || index < 0) {
            throw IllegalStateException("currentIndex illegal")
        }

        if (views.none { it.position == index }) {
            val articleAdapter = adapter as NewArticleActivity.ArticlePagerAdapter
            val container = FrameLayout(context)
            container.id = ViewCompat.generateViewId()
            val fragment = articleAdapter.fragments[index]
            articleAdapter.transaction?.add(container.id, fragment)
            articleAdapter.transaction?.setMaxLifecycle(fragment, Lifecycle.State.STARTED)

            val viewPosition = ViewPosition(container, index)
            views.add(viewPosition)

            if (container.layoutParams == null) {
                container.layoutParams = generateDefaultLayoutParams()
            }
            addView(
                container,
                childCount,
                container.layoutParams
            )
        }
    }

    fun animateToNextPage(): Boolean {
        if (scrollOffset - minScrollValue < -minDragDistance) {
            animating = true
            // The target is one page height plus the footer, the distance at which the next page,
            // placed at height + footer + offset, reaches 0.
            val animator = ValueAnimator.ofInt(scrollOffset, -height - getFooterHeight())
            animator.addUpdateListener {
                scrollOffset = it.animatedValue as Int
                updateTranslations()
            }
            animator.interpolator = DecelerateInterpolator()
            animator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator?) {
                }

                override fun onAnimationEnd(animation: Animator?) {
                    // The offset is reset before currentIndex advances so the new current page
                    // lands at 0; the setter already prunes and adds pages.
                    scrollOffset = 0
                    currentIndex++
                    pageScrollListener?.onPageSelected(currentIndex)
                    removeDistantPages()
                    updateAdjacentPages()

                    animating = false
                }

                override fun onAnimationCancel(animation: Animator?) {
                }

                override fun onAnimationStart(animation: Animator?) {
                }
            })
            animator.start()
            return true
        }
        return false
    }

    fun animateToPreviousPage(): Boolean {
        if (scrollOffset > minDragDistance) {
            animating = true
            // Mirror of the forward case: at height + header the previous page, placed at -height
            // - header + offset, reaches 0.
            val animator = ValueAnimator.ofInt(scrollOffset, height + getHeaderHeight())
            animator.addUpdateListener {
                scrollOffset = it.animatedValue as Int
                updateTranslations()
            }
            animator.interpolator = DecelerateInterpolator()
            animator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator?) {
                }

                override fun onAnimationEnd(animation: Animator?) {
                    scrollOffset = 0
                    currentIndex--
                    pageScrollListener?.onPageSelected(currentIndex)
                    removeDistantPages()
                    updateAdjacentPages()
                    animating = false
                }

                override fun onAnimationCancel(animation: Animator?) {
                }

                override fun onAnimationStart(animation: Animator?) {
                }
            })
            animator.start()
            return true
        }
        return false
    }

    // keeps the previous, current and next pages attached and resumes the current page's fragment
    fun updateAdjacentPages() {
        adapter?.let { adapter ->
            adapter.startUpdate()
            val size = adapter.getCount()
            val indexPrevious = currentIndex - 1
            listOf(
                indexPrevious,
                currentIndex,
                currentIndex + 1
            ).forEach {
                // For currentIndex 0, index -1 is skipped. The current index is always passed on,
                // so an invalid one throws in addPageView.
                if (it == currentIndex || (it >= 0 && it < size)) {

                    this@NestedTransScrollView.addPageView(adapter, it)
                }
            }

            this.adapter?.let { current ->
                val articleAdapter = current as NewArticleActivity.ArticlePagerAdapter
                val fragment = articleAdapter.fragments[currentIndex]
                // Only a change of primary touches lifecycles: the old page drops back to STARTED
                // and the new one becomes RESUMED, in the same transaction.
                if (fragment != articleAdapter.primaryFragment) {
                    articleAdapter.primaryFragment?.let { previous ->
                        articleAdapter.transaction?.setMaxLifecycle(previous, Lifecycle.State.STARTED)
                    }
                    articleAdapter.transaction?.setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
                    articleAdapter.primaryFragment = fragment
                }
            }

            this.adapter?.finishUpdate()
        }
    }

    fun removeDistantPages() {
        // An iterator is used so entries can be dropped from the list while walking it.
        val iterator = views.iterator()

        adapter?.startUpdate()

        while (iterator.hasNext()) {
            val viewPosition = iterator.next()
            val position = viewPosition.position
            if (position < currentIndex - 1
                || position > currentIndex + 1
            ) {
                adapter?.destroyPage(this@NestedTransScrollView, viewPosition.view, viewPosition.position)
                removeView(viewPosition.view)
                iterator.remove()
            }
        }

        adapter?.finishUpdate()
    }

    /**
     * Every position derives from scrollOffset and height. For example, with height 1000, header
     * 100, footer 100 and offset -200, the current page sits at -200, the next at 900, the
     * previous at -1300, and the footer at 800, just below the current page.
     */
    fun updateTranslations() {
        views.forEach {
            when {
                currentIndex == it.position -> {
                    it.view.translationY = scrollOffset.toFloat()
                }
                currentIndex > it.position -> {
                    it.view.translationY = (-height - getHeaderHeight() + scrollOffset).toFloat()
                }
                currentIndex < it.position -> {
                    it.view.translationY = (height + getFooterHeight() + scrollOffset).toFloat()
                }
            }
        }
        footerView?.translationY = (height + scrollOffset).toFloat()


        headerView?.let { header ->
            header.translationY = (-header.height + scrollOffset).toFloat()
        }

        // The loaders are told on every update whether a release now would change page, using the
        // same tests as the animate methods.
        if (scrollOffset - minScrollValue < -minDragDistance) {
            footer?.onOverThreshold()
        }else{
            footer?.onUnderThreshold()
        }

        if (scrollOffset > minDragDistance) {
            header?.onOverThreshold()
        }else{
            header?.onUnderThreshold()
        }

    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Translations depend on height, so they are recomputed once the size is known.
        updateTranslations()
    }

    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        if (animating) {
            return
        }
        var dyUnconsumed = dy
        // Dragging down while pulled towards the next page first moves the offset back towards 0
        // before the child scrolls. If it would pass 0, the offset is clamped and only the part
        // that moved the pages is reported consumed.
        if (dyUnconsumed < 0 && scrollOffset < 0) {
            // For example, an offset of -30 with dy -50 gives 20, so the offset becomes 0,
            // consumed is -30, and the child still scrolls by -20.
            scrollOffset -= dyUnconsumed
            if (scrollOffset > 0) {
                dyUnconsumed += scrollOffset
                scrollOffset = 0
            }
            consumed[1] = dyUnconsumed
            updateTranslations()
        }

    }

    override fun onNestedScroll(
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int
    ) {
    }

    override fun onNestedScrollAccepted(child: View, target: View, axes: Int, type: Int) {
        nestedScrollState.onNestedScrollAccepted(child, target, axes, type)
    }

    override fun onStartNestedScroll(child: View, target: View, axes: Int, type: Int): Boolean {
        // Only a pure vertical axis is accepted; a combined axis mask fails the equality.
        return if (axes == ViewCompat.SCROLL_AXIS_VERTICAL) {
            !animating
        } else {
            false
        }
    }

    override fun onStopNestedScroll(target: View, type: Int) {
        nestedScrollState.onStopNestedScroll(target, type)
        if(animating) return

        // An offset between minScrollValue and 0 is left as it is, so the footer can stay partly
        // shown.
        if(scrollOffset < minScrollValue && !animateToNextPage()){
            scrollOffset=minScrollValue
        }
        if(scrollOffset > 0 && !animateToPreviousPage()){
            scrollOffset=0
        }
        updateTranslations()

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
        if (animating) {
            return
        }


        // Leftover upward scroll (positive dy) drives the offset negative, towards the next page.
        scrollOffset -= dyUnconsumed
        val indexNext = currentIndex + 1
        adapter?.let { adapter ->
            if (indexNext == adapter.getCount() && scrollOffset < 0) {
                scrollOffset = 0
            }
        }

        if (currentIndex == 0 && scrollOffset > 0) {
            scrollOffset = 0
        }

        // A fling has no release, so it is settled here the same way onStopNestedScroll would
        // settle it.
        if (type== ViewCompat.TYPE_NON_TOUCH){
            if(scrollOffset < minScrollValue && !animateToNextPage()){
                scrollOffset=minScrollValue
            }
            if(scrollOffset > 0 && !animateToPreviousPage()){
                scrollOffset=0
            }
        }else{
            // damp the drag while it is outside the resting range
            if(scrollOffset < minScrollValue || scrollOffset >0)
                // For example, with a -168 limit, an offset of -180 and dy 20 gives -200 and then
                // -190, so the page moves 10 instead of 20. The division truncates, so dy 7 adds
                // back 3.
                scrollOffset+=dyUnconsumed/2
        }

        updateTranslations()
        // All leftover scroll is reported consumed, including the half taken out by damping, so
        // none of it goes further up.
        consumed[1] = dyUnconsumed
    }




    /**
     * startUpdate and finishUpdate bracket each batch of destroyPage calls and page additions.
     */
    abstract class PageAdapter {

        abstract fun getCount(): Int

        abstract fun startUpdate()
        abstract fun destroyPage(container: ViewGroup, view: View, position: Int)
        abstract fun finishUpdate()

    }

    fun interface PageScrollListener {
        fun onPageSelected(position: Int)
    }

}
