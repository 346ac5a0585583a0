/*
 * A ViewPager of fragments that, when dragged past its first or last page, pulls in a side view
 * and, on release, either springs back or slides the view fully into sight and asks a
 * StretchListener to load more pages. dispatchTouchEvent records the drag start and each step's
 * finger delta before onTouchEvent uses them. canScrollDirection picks the edge from that delta,
 * and followDrag moves the content with resistance. On release, settleToPage bounces back or
 * settleAfterDrag reveals the side view. prependData and appendData then insert the loaded
 * fragments and carry the offset onto the new pages.
 */
package com.brimemex.dls.marble.moudle.book.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.bratelor.dls.marble.baseui.viewpagerRelated.ViewPagerFixWindowInset
import listener.StretchListener
import math.MathUtils
import kotlin.math.abs
import kotlin.math.min

/**
 * All edge offsets are measured by getScrollDistance: a positive value means the content has been
 * pulled right, exposing the left view, and a negative value means it has been pulled left,
 * exposing the right view.
 */
class LoadingViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewPagerFixWindowInset(context, attrs), ValueAnimator.AnimatorUpdateListener {
    /**
     * Bit 1 is set while a left view is assigned and bit 16 while a right view is assigned,
     * matching DIRECTION_LEFT and DIRECTION_RIGHT.
     */
    private var viewFlags = 0
    /**
     * Holds DIRECTION_NONE, DIRECTION_LEFT or DIRECTION_RIGHT; canScrollDirection rewrites it on
     * every call.
     */
    var directionModel = 0
    private var lastTouchX = 0
    private var deltaX = 0
    private var dragging = false
    private var stretchListener: StretchListener? = null
    private var animDuration = 200
    private var startScrollX = 0
    /**
     * Pixels the bounce has already scrolled, so each frame scrolls only the difference from the
     * previous one.
     */
    private var animatedOffset = 0
    var leftView: View? = null
    var rightView: View? = null
    var leftNoMoreView: View? = null
    var leftHasMoreView: View? = null
    var rightNoMoreView: View? = null
    var rightHasMoreView: View? = null
    /**
     * Switching this flag swaps which of the two left views is the active one and re-measures it.
     */
    var leftNoMore = false
        set(value) {
            field = value
            if (value) setLeftRefreshView(leftNoMoreView) else setLeftRefreshView(leftHasMoreView)
        }

    var rightNoMore = false
        set(value) {
            field = value
            if (value) setRightRefreshView(rightNoMoreView) else setRightRefreshView(rightHasMoreView)
        }

    private var loadingMore = false
    private var leftViewWidth = 0
    private var rightViewWidth = 0
    private var touchActive = false
    private var adapter: PagerAdapter? = null
    /**
     * Both values are set by prependData and appendData: scrollOffsetStart is the overscroll at
     * insertion time, and edgeOffset is minus or plus one page width.
     */
    private var scrollOffsetStart = 0
    private var edgeOffset = 0
    /**
     * Runs the post-insert animation on bounceAnimator, keeping the fractional pixel left over by
     * each frame in remainDistance so rounding does not drift.
     */
    private val scrollUpdateListener = object : ValueAnimator.AnimatorUpdateListener {
        private var lastAnimateFraction = 0f
        private var remainDistance = 0.0
        private var offsetTotal = 0
        override fun onAnimationUpdate(animation: ValueAnimator) {
            if (touchActive) {
                lastAnimateFraction = 0f
                remainDistance = 0.0
                offsetTotal = 0
                bounceAnimator.cancel()
                return
            }
            val animateFraction = animation.animatedFraction
            // Example: with edgeOffset 1000, scrollOffsetStart -150 and a fraction step of 0.1,
            // this frame moves 115 px plus any carried fraction.
            val offset = remainDistance + (edgeOffset - scrollOffsetStart) * (animateFraction - lastAnimateFraction)
            remainDistance = offset - offset.toInt()
            val currentOffset = offset.toInt()
            scrollBy(currentOffset, 0)
            offsetTotal += currentOffset
            lastAnimateFraction = animateFraction
            if (animateFraction == 1f) {
                // Scrolls by edgeOffset minus the sum of the frames, so the whole animation moves
                // exactly edgeOffset, then shifts the page index by one without animation.
                scrollBy(edgeOffset - offsetTotal, 0)
                lastAnimateFraction = 0f
                remainDistance = 0.0
                offsetTotal = 0
                when (directionModel) {
                    DIRECTION_LEFT -> {
                        setCurrentItem(currentItem - 1, false)
                    }
                    DIRECTION_RIGHT -> {
                        setCurrentItem(currentItem + 1, false)
                    }
                }
            }
        }
    }
    private var scrollAnimator: ValueAnimator? = null
    var getItemListener: ((Int) -> Fragment)? = null
    private var allowedDirections = DIRECTION_BOTH
    /**
     * Its duration is read once, here, so a later setAnimDuration does not change it.
     */
    private val bounceAnimator: ValueAnimator = ValueAnimator.ofInt(0, 1).apply {
        interpolator = AccelerateDecelerateInterpolator()
        duration = animDuration.toLong()
    }
    private var fragments = arrayListOf<Fragment?>()

    private var activePointerId = -1

    /**
     * Scrolls so that getScrollDistance equals the animated value; for example, with the distance
     * at 120 and a value of 90, it scrolls by 30.
     */
    private fun updateScrollFromAnimation(animation: ValueAnimator) {
        val offset = animation.animatedValue as Int
        scrollBy(getScrollDistance() - offset, 0)
    }

    /**
     * Rounds the scroll position at touch-down to the nearest page start; with width 1000 and
     * startScrollX 1600, it gives 2000.
     */
    private fun getExpectScrollX(): Int {
        val width = width
        return MathUtils.roundToInt(startScrollX * 1.0 / width) * width
    }

    private fun getScrollDistance(): Int {
        return getExpectScrollX() - scrollX
    }

    fun setAnimDuration(duration: Int) {
        animDuration = duration
    }

    /**
     * Animates the overscroll from its current value up to the full width of the active side view,
     * positive for left and negative for right; without a direction it does nothing.
     */
    fun startAnimationToTarget() {
        val target = when (directionModel) {
            DIRECTION_LEFT -> leftViewWidth
            DIRECTION_RIGHT -> -rightViewWidth
            else -> return
        }
        val isLeft = directionModel == DIRECTION_LEFT
        scrollAnimator = ValueAnimator.ofInt(getScrollDistance(), target).apply {
            // The duration scales with the part still to cover: with animDuration 200, target 300
            // and the current value at 150, it runs 100 ms.
            duration = (animDuration * abs((target - getScrollDistance()) * 1.0 / target)).toLong()
            addUpdateListener {
                updateScrollFromAnimation(it)
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    if (touchActive) {
                        scrollAnimator?.cancel()
                        return
                    }
                    // The stretch callback fires only for a "has more" view and only while no load
                    // is pending; with a "no more" view the content bounces back instead.
                    if (isLeft && stretchListener != null && !loadingMore && leftView == leftHasMoreView) {
                        loadingMore = true
                        stretchListener?.onLeftStretch()
                    } else if (stretchListener != null && !loadingMore && rightView == rightHasMoreView) {
                        loadingMore = true
                        stretchListener?.onRightStretch()
                    } else if (leftView == leftNoMoreView || rightView == rightNoMoreView) {
                        settleToPage()
                    }
                }
            })
            start()
        }
    }

    /**
     * Runs before onTouchEvent, so the deltaX computed here is the step that onTouchEvent and
     * canScrollDirection act on.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                activePointerId = ev.getPointerId(ev.actionIndex)
                startScrollX = scrollX
                lastTouchX = ev.x.toInt()
            }

            MotionEvent.ACTION_MOVE -> run {

                if (adapter == null)
                    return@run
                val pointerIndex = ev.actionIndex
                if (ev.getPointerId(pointerIndex) == activePointerId) {
                    val x = ev.x.toInt()
                    deltaX = x - lastTouchX
                    lastTouchX = x
                }
            }

            // Clearing touchActive here lets animations started by the release run, since they
            // stop themselves while it is true.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (ev.getPointerId(ev.actionIndex) == activePointerId) {
                touchActive = false
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Bounce update used by settleToPage: getScrollDistance plus animatedOffset stays equal to the
     * initial distance D, so each frame brings the total scrolled to fraction × D. For example, D
     * = 120 at fraction 0.5 has scrolled 60. At the end it clears the drag and loading state.
     */
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val animatedValue = animation.animatedFraction
        val newScroll = (min(animatedValue, 1f) * (getScrollDistance() + animatedOffset)).toInt()
        val offset = newScroll - animatedOffset
        animatedOffset += offset
        scrollBy(offset, 0)
        if (animatedValue >= 1) {
            animatedOffset = 0
            dragging = false
            finishLoading()
        }
    }

    /**
     * Places the side view one page width left or right of the page-aligned scroll position, so it
     * sits just beyond the edge page.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        val childCount = getChildAt(childCount - 1)
        childCount?.let { view ->
            val pageWidth = measuredWidth
            val newScroll = getExpectScrollX()
            when (view) {
                leftView -> leftView?.layout(newScroll - pageWidth, 0, newScroll, measuredHeight)
                rightView -> rightView?.layout(newScroll + pageWidth, 0, newScroll + pageWidth + pageWidth, measuredHeight)
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val childCount = getChildAt(childCount - 1)
        if (childCount != null && (childCount == leftView || childCount == rightView)) {
            val layoutParams = childCount.layoutParams as ViewPager.LayoutParams
            // Refresh views are laid out as decor views, not as pages
            layoutParams.isDecor = true
            childCount.layoutParams = layoutParams
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * Consumes moves and releases while an edge drag is active; everything else goes to ViewPager.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                touchActive = true
                scrollAnimator?.cancel()
            }
            MotionEvent.ACTION_MOVE -> {
                bounceAnimator.cancel()
                val canScroll = canScrollDirection(deltaX)
                // When an edge drag stops being possible, a fake UP then DOWN is sent so ViewPager
                // starts its own drag from here.
                if (dragging && !canScroll) {
                    ev.action = MotionEvent.ACTION_UP
                    super.onTouchEvent(ev)
                    ev.action = MotionEvent.ACTION_DOWN
                    super.onTouchEvent(ev)
                }
                dragging = canScroll
                if (dragging) {
                    showDirectionView()
                    followDrag(deltaX)
                    return true
                } else removeLoadingViews()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                dragging = canScrollDirection(deltaX)
                if (dragging) {
                    val view = if (directionModel == DIRECTION_LEFT) leftViewWidth else rightViewWidth
                    // Releasing before half the side view is exposed springs back; past that, the
                    // view is revealed fully.
                    if (abs(getScrollDistance()) < view / 2)
                        settleToPage()
                    else
                        settleAfterDrag()
                    return true
                }
            }
        }
        return super.onTouchEvent(ev)
    }

    /**
     * Acts only when the content is off a page boundary; otherwise there is nothing to animate.
     */
    fun settleToPage() {
        if (getScrollDistance() != 0 && getScrollDistance() % width != 0) {
            bounceAnimator.removeAllUpdateListeners()
            bounceAnimator.addUpdateListener(this)
            animatedOffset = 0
            bounceAnimator.start()
        }
    }

    /**
     * The flag setters and clearers toggle the same bits that the view setters set, so
     * canScrollDirection can allow or block an edge while keeping its view.
     */
    fun clearLeftViewFlag() {
        viewFlags = viewFlags and 1.inv()
    }

    fun clearRightViewFlag() {
        viewFlags = viewFlags and 16.inv()
    }

    fun setLeftViewFlag() {
        viewFlags = viewFlags or 1
    }

    fun setRightViewFlag() {
        viewFlags = viewFlags or 16
    }

    override fun setAdapter(adapter: PagerAdapter?) {
        this.adapter = adapter
        super.setAdapter(adapter)
    }

    override fun setCurrentItem(item: Int) {
        super.setCurrentItem(item)
        removeLoadingViews()
    }

    /**
     * A non-null value must be an ArrayList of fragments and becomes the backing list itself, not
     * a copy; null empties the current list.
     */
    fun setData(data: Any?) {
        data?.let {
            fragments = data as ArrayList<Fragment?>
        } ?: fragments.clear()
        adapter?.notifyDataSetChanged()
    }

    fun setFragmentManager(fm: FragmentManager) {
        if (adapter == null) {
            setAdapter(FragmentAdapter(fm))
        }
    }

    /**
     * Measures the view unconstrained to learn its natural width, which caps the drag and sets the
     * reveal target. A null view leaves the width and the flag as they were.
     */
    fun setLeftRefreshView(view: View?) {
        leftView = view
        leftView?.apply {
            measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
            leftViewWidth = measuredWidth
            viewFlags = viewFlags or 1
        }
    }


    fun setOnStretchListener(listener: StretchListener) {
        stretchListener = listener
    }

    fun setRightRefreshView(view: View?) {
        rightView = view
        rightView?.apply {
            measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
            rightViewWidth = measuredWidth
            viewFlags = viewFlags or 16
        }

    }

    /**
     * With no adapter this just sets the data. An empty result springs back. While dragging, it
     * jumps to the old first page, now at index data.size, and re-applies the overscroll. For
     * example, after inserting 3 fragments with 150 px pulled, it moves to item 3 and scrolls -150
     * so the view stays put.
     */
    fun prependData(data: ArrayList<Fragment>?, animateBack: Boolean) {
        if (adapter == null) {
            setData(data)
            return
        }
        if (data == null || data.size == 0) {
            settleToPage()
            return
        }
        // Negated so that it is a scrollBy amount: a left overscroll of 150 gives -150.
        scrollOffsetStart = -getScrollDistance()
        val currentItem = currentItem
        fragments.addAll(0, data)
        adapter!!.notifyDataSetChanged()
        if (dragging) {
            setCurrentItem(data.size, false)
            scrollBy(scrollOffsetStart, 0)
            edgeOffset = -width
            if (animateBack) {
                bounceAnimator.removeAllUpdateListeners()
                bounceAnimator.addUpdateListener(scrollUpdateListener)
                bounceAnimator.start()
            }
        } else setCurrentItem(currentItem, false)

        removeLoadingViews()
    }

    /**
     * Attaches the active side view, or makes it visible if already attached, and detaches the
     * opposite one.
     */
    fun showDirectionView() {
        when (directionModel) {
            DIRECTION_LEFT -> leftView?.apply {
                if (parent == null) addView(this)
                else visibility = View.VISIBLE
                removeView(rightView)
            }
            DIRECTION_RIGHT -> rightView?.apply {
                if (parent == null) addView(this)
                else visibility = View.VISIBLE
                removeView(leftView)
            }
        }
    }

    /**
     * Mirrors prependData for the end of the list. Every item is cast to Fragment, so any other
     * element type throws.
     */
    fun appendData(data: ArrayList<*>?, animateBack: Boolean) {
        if (adapter == null) {
            setData(data)
            return
        }
        if (data == null || data.size == 0) {
            settleToPage()
            return
        }
        scrollOffsetStart = -getScrollDistance()
        val count = adapter!!.count
        val currentItem = currentItem
        for (item in data) {
            fragments.add(item as Fragment)
        }
        adapter!!.notifyDataSetChanged()
        if (dragging) {
            // Returns to the former last page, count - 1, which is the page that was being
            // dragged.
            if (count > 0) setCurrentItem(count - 1, false)
            scrollBy(scrollOffsetStart, 0)
            edgeOffset = width
            if (animateBack) {
                bounceAnimator.removeAllUpdateListeners()
                bounceAnimator.addUpdateListener(scrollUpdateListener)
                bounceAnimator.start()
            }
        } else setCurrentItem(currentItem, false)

        removeLoadingViews()
    }


    /**
     * A positive distance reveals the left view and a negative one the right view, unless that
     * side shows its "no more" view; a distance of zero does nothing.
     */
    fun settleAfterDrag() {
        when {
            getScrollDistance() > 0 -> if (leftView == leftNoMoreView) settleToPage()
            else scrollToLeft()
            getScrollDistance() < 0 -> if (rightView == rightNoMoreView) settleToPage()
            else scrollToRight()
        }
    }

    fun finishLoading() {
        loadingMore = false
        removeLoadingViews()
    }

    /**
     * Positive direction means the finger moves right. The left edge needs item 0 and an
     * overscroll of at least zero; the right edge needs the last item. When pulling back toward
     * the page, the opposite edge is kept if its view is already exposed.
     */
    fun canScrollDirection(direction: Int): Boolean {
        if (adapter == null)
            return false
        val not = directionModel
        // Reset first, so every false return leaves no direction selected.
        directionModel = 0
        val isLeft = viewFlags and 1 > 0
        val isRight = viewFlags and 16 > 0
        val allowLeft = allowedDirections and 1 > 0
        val allowRight = allowedDirections and 16 > 0
        when {
            direction > 0 -> when {
                allowLeft && isLeft && currentItem == 0 && getScrollDistance() >= 0 -> directionModel = DIRECTION_LEFT

                allowRight && isRight -> {
                    if (adapter!!.count != currentItem + 1)
                        return false
                    if (getScrollDistance() < 0)
                        directionModel = DIRECTION_RIGHT
                    else
                        return false
                }
                else -> return false
            }

            direction < 0 -> when {
                allowRight && isRight && adapter!!.count == currentItem + 1 && getScrollDistance() <= 0 -> directionModel = DIRECTION_RIGHT

                allowLeft && isLeft && currentItem == 0 && getScrollDistance() > 0 -> directionModel = DIRECTION_LEFT

                else -> return false
            }

            // A zero delta keeps the previous direction while a drag is in progress.
            dragging -> directionModel = not
            else -> return false
        }

        return true
    }

    fun scrollToLeft() {
        directionModel = DIRECTION_LEFT
        showDirectionView()
        startAnimationToTarget()
    }

    fun removeLoadingViews() {
        removeView(leftHasMoreView)
        removeView(leftNoMoreView)
        removeView(rightHasMoreView)
        removeView(rightNoMoreView)
    }

    fun scrollToRight() {
        directionModel = DIRECTION_RIGHT
        showDirectionView()
        startAnimationToTarget()
    }

    /**
     * Damping example: with width 1000 and the page already pulled 200 px, the factor is 1 - 200 ×
     * 0.6 / 1000 = 0.88, so a 50 px finger step moves the page 44 px.
     */
    fun followDrag(distance: Int) {
        showDirectionView()
        // The further the page has been dragged, the less it follows the finger
        val over = 1 - abs((scrollX - startScrollX) * 0.6) / width
        var d = (distance * over).toInt()
        val scrollDistance = getScrollDistance()
        val viewWidth = if (directionModel == DIRECTION_LEFT) leftViewWidth else rightViewWidth
        // Both branches clamp the step so that the overscroll never exceeds the side view's width
        // in either direction.
        if (d < 0 && scrollDistance > -viewWidth) {
            if (d + scrollDistance < -viewWidth) {
                d = -viewWidth - scrollDistance
            }
            scrollBy(-d, 0)
        } else if (d > 0 && scrollDistance < viewWidth) {
            if (d + scrollDistance > viewWidth) {
                d = viewWidth - scrollDistance
            }
            scrollBy(-d, 0)
        }
    }

    /**
     * Pages come straight from the enclosing fragments list, so inserting into it and calling
     * notifyDataSetChanged reorders them.
     */
    inner class FragmentAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
        override fun getCount(): Int {
            return fragments.size
        }

        /**
         * Reports each fragment's new index after insertions, or POSITION_NONE when it is gone, so
         * ViewPager moves pages instead of keeping them by old position.
         */
        override fun getItemPosition(`object`: Any): Int {
            for (i in 0 until fragments.size) {
                if (fragments[i] == `object`)
                    return i
            }
            return PagerAdapter.POSITION_NONE
        }

        /**
         * A null slot is filled by getItemListener when it is set; if no listener is set, the !!
         * throws.
         */
        override fun getItem(position: Int): Fragment {
            if (fragments[position] == null && getItemListener != null) {
                fragments.removeAt(position)
                fragments.add(position, getItemListener?.invoke(position))
            }
            return fragments[position]!!
        }

        /**
         * The ID follows the fragment instance rather than its index, so prepending does not make
         * the adapter reuse a fragment at a shifted position.
         */
        override fun getItemId(position: Int): Long = getItem(position).hashCode().toLong()

    }

    companion object {
        const val DIRECTION_NONE = 0
        const val DIRECTION_LEFT = 1
        const val DIRECTION_RIGHT = 16
        /**
         * Both direction bits together, 1 or 16, used as the default mask of allowed edges.
         */
        const val DIRECTION_BOTH = 17
    }
}
