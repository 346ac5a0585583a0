/*
 * Lays the child out below a header and turns vertical nested scrolls into a translationY on the
 * child plus a scale on a shared background view. Scrolling up moves the child up until the header
 * is held at collapsedHeight. Extra downward drag past the rest position stretches the background
 * through pullOffset, capped at MAX_TRANSLATION. When the gesture stops after a stretch, an
 * OverScroller animates the translation back to zero frame by frame and may reveal a gif.
 * onLayoutChild must run before any scroll callback, because it assigns contentView and
 * scaleBgView.
 */
package com.brimemex.dls.marble.moudle.community.circle.behavior

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.OverScroller
import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.moudle.community.circle.ui.OnGifShownListener
import pl.droidsonroids.gif.GifImageView
import util.dpToPx
import kotlin.math.max
import kotlin.math.min

class NestedViewPagerBehavior(context: Context, attrs: AttributeSet) : CoordinatorLayout.Behavior<View>(context, attrs) {

    private lateinit var contentView: View
    var onScrollListener: ((Float) -> Unit)? = null
    var gifShownListener: OnGifShownListener? = null

    private var headHeight = 0
    private var scaleBgHeight = 0
    /**
     * Set when a downward drag stretches past rest; onStopNestedScroll reads it to decide whether
     * to animate back.
     */
    private var needsSnap = false
    /**
     * Set by a fling with velocityY below -100. The next scroll step then reports pullOffset as
     * consumed, and the snap-back in onStopNestedScroll is skipped while it is set.
     */
    private var flungUp = false
    private var scaleBgView: View? = null
    /**
     * Accumulated stretch distance in pixels, never raised above MAX_TRANSLATION.
     */
    private var pullOffset: Float = 0f
    private var gifView: GifImageView? = null

    private var scroller: OverScroller? = null

    // 圆形背景图折叠时Y轴的高度（Scroll折叠时Header的Y轴坐标）
    private val collapsedHeight = dpToPx(137f)
    private val scrollDuration = 200

    /**
     * Looks the view up once in the activity's decor view and caches it. This assumes the context
     * is an AppCompatActivity and that refresh_gif exists; otherwise the `!!` throws.
     */
    private fun findGifView(): GifImageView {
        if (gifView == null) {
            gifView = ((contentView.context as AppCompatActivity).window.decorView.findViewById<GifImageView>(R.id.refresh_gif))
        }
        return gifView!!
    }

    /**
     * Does nothing without a listener, and notifies only on the change to VISIBLE, so repeated
     * calls during one animation fire onShown once.
     */
    private fun showGif() {
        if (gifShownListener != null) {
            if (findGifView().visibility != View.VISIBLE) {
                findGifView().visibility = View.VISIBLE
                gifShownListener!!.onShown()
            }
        }
    }

    fun hideGif() {
        findGifView().visibility = View.GONE
    }

    fun attachGifShownListener(listener: OnGifShownListener?) {
        gifShownListener = listener
    }

    /**
     * The scale is (offset + h) / h with a floor of 1, so negative offsets leave it at 1. Any
     * stretch is then boosted by 1.2. Example: h = 300 and offset = 60 give 1.2, then 1.44, which
     * is above 1.4 and shows the gif when allowed.
     */
    fun applyScale(offset: Float, shouldShowGif: Boolean = false) {
        scaleBgView?.apply {
            var scale = max(1f, (offset + scaleBgHeight) / scaleBgHeight)
            // 拉伸时额外放大背景图
            if (scale > 1f) {
                scale *= 1.2f
            }
            scaleX = scale
            scaleY = scale
            if (shouldShowGif && scale > 1.4f) {
                showGif()
            }
        }
    }

    /**
     * Animates from startY to 0 over scrollDuration ms. It starts only when no animation is
     * running, so calls made mid-animation are ignored.
     */
    fun animateBack(startY: Int) {
        if (scroller == null) {
            scroller = OverScroller(contentView.context)
        }

        if (scroller!!.isFinished) {
            contentView.removeCallbacks(scrollRunnable)
            scroller!!.startScroll(0, startY, 0, -startY, scrollDuration)
            ViewCompat.postOnAnimation(contentView, scrollRunnable);
        }
    }

    /**
     * Caches the views used by every later callback and places the child directly under the
     * header's measured height. Returning true stops CoordinatorLayout from doing its default
     * layout.
     */
    override fun onLayoutChild(parent: CoordinatorLayout, child: View, layoutDirection: Int): Boolean {
        contentView = child
        scaleBgView = ((parent.context as AppCompatActivity).window.decorView.findViewById<View>(R.id.scale_bg))
        scaleBgHeight = scaleBgView?.measuredHeight!!
        val header: NestedScrollView = parent.findViewById(R.id.nested_head)
        headHeight = header.measuredHeight
        child.layout(0, headHeight, parent.width, headHeight + child.measuredHeight)
        return true
    }

    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: View,
        directTargetChild: View,
        target: View,
        axes: Int,
        type: Int
    ): Boolean {
        return axes and ViewCompat.SCROLL_AXIS_VERTICAL != 0
    }

    override fun onNestedFling(
        coordinatorLayout: CoordinatorLayout,
        child: View,
        target: View,
        velocityX: Float,
        velocityY: Float,
        consumed: Boolean
    ): Boolean {
        if (velocityY < -100) {
            flungUp = true
        }

        // Always reports the fling as consumed.
        return true
    }

    override fun onNestedPreScroll(
        coordinatorLayout: CoordinatorLayout,
        child: View,
        target: View,
        dx: Int,
        dy: Int,
        consumed: IntArray,
        type: Int
    ) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type)
        // A new drag interrupts any running snap-back.
        cancelScroll()
        if (dy > 0) {
            val curTransY = child.translationY - dy
            // The lower limit is -headHeight + collapsedHeight. Example: with 500 and 300 the
            // limit is -200, and all of dy is consumed while the child stays at or below it.
            if (curTransY >= -headHeight + collapsedHeight) {
                consumed[1] = dy
                // 背景图只有在缩放大于 1.0 的时候，才会进行拉伸
                if (scaleBgView!!.scaleY > 1f) {
                    // While stretched, the drag first unwinds pullOffset instead of moving the
                    // child by curTransY.
                    pullOffset -= dy
                    applyTranslation(pullOffset)
                } else {
                    applyTranslation(curTransY)
                }
            } else {
                // 没被隐藏多的那部分，需要给 nested scroll view 自己消耗掉
                consumed[1] = headHeight - collapsedHeight.toInt() + child.translationY.toInt()
                applyTranslation(-headHeight + collapsedHeight)
            }

            if (flungUp) {
                consumed[1] = pullOffset.toInt()
                flungUp = false
            }

            // The listener receives the unclamped target position, even when the child was
            // clamped.
            onScrollListener?.invoke(curTransY)
        }
    }

    override fun onNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: View,
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int,
        consumed: IntArray
    ) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, consumed)
        cancelScroll()
        // A negative dyUnconsumed is leftover downward drag that the target could not scroll.
        if (dyUnconsumed < 0) {
            val curTransY = child.translationY - dyUnconsumed
            if (curTransY <= 0) {
                applyTranslation(curTransY)
            } else {
                // On the first stretching step the scale is still 1, so the stale pullOffset is
                // reported as consumed and reset before new accumulation.
                if (scaleBgView?.scaleY == 1f) {
                    consumed[1] = pullOffset.toInt()
                    pullOffset = 0f
                }
                needsSnap = true
                pullOffset -= dyUnconsumed
                pullOffset = min(pullOffset, MAX_TRANSLATION)
                applyTranslation(pullOffset)

                if (flungUp) {
                    consumed[1] = pullOffset.toInt()
                    flungUp = false
                }
            }
            onScrollListener?.invoke(curTransY)
        }
    }

    fun cancelScroll() {
        if (scroller != null && !scroller!!.isFinished) {
            scroller!!.abortAnimation()
            contentView.removeCallbacks(scrollRunnable)
        }
    }

    override fun onStopNestedScroll(coordinatorLayout: CoordinatorLayout, child: View, target: View, type: Int) {
        super.onStopNestedScroll(coordinatorLayout, child, target, type)
        // Snaps back only after a stretch that did not end in a fling. It resets pullOffset and
        // animates from the current translation.
        if (needsSnap && !flungUp) {
            needsSnap = false
            pullOffset = 0f
            animateBack(child.translationY.toInt())
            onScrollListener?.invoke(0f)
        }
    }

    /**
     * The scale always uses the capped value. While stretched, the child moves by 0.6 of the
     * uncapped transY. Otherwise the child takes the capped value, and the background follows only
     * non-positive values, which means collapsing.
     */
    private fun applyTranslation(transY: Float, shouldShowGif: Boolean = false) {
        val value=min(MAX_TRANSLATION, transY)
        applyScale(value, shouldShowGif)
        if (scaleBgView!!.scaleY > 1f) {
            contentView.translationY = 0.6f* transY
        } else {
            contentView.translationY = value
            if(transY <= 0f)
            scaleBgView?.translationY = transY
        }
    }

    /**
     * Each frame advances the scroller and reapplies the translation with gif display enabled. It
     * stops reposting once computeScrollOffset returns false, and returns at once if no scroller
     * exists.
     */
    private val scrollRunnable: Runnable = object : Runnable {
        override fun run() {
            val needsUpdate = scroller?.computeScrollOffset() ?: return
            if (needsUpdate) {
                applyTranslation(scroller!!.currY.toFloat(), true)
                ViewCompat.postOnAnimation(contentView, this)
            }
        }
    }

    companion object {
        private val MAX_TRANSLATION = dpToPx(150f)
        fun maxTranslation() = MAX_TRANSLATION

        fun from(view: View): NestedViewPagerBehavior? {
            // The cast throws when the view is not a direct CoordinatorLayout child. A different
            // behavior type yields null.
            val lp = view.layoutParams as CoordinatorLayout.LayoutParams

            val behavior = lp.behavior
            if (behavior is NestedViewPagerBehavior) {
                return behavior
            }
            return null
        }
    }
}
