/*
 * Adds view helpers for click throttling, visibility, margins and padding, ripple backgrounds,
 * inflation, design-width dp scaling, fling distance, height animation and scroll offset.
 * Throttling keeps two view tags: a delay rewritten by throttleClick and a last-trigger time
 * updated on every shouldTrigger call. animateHeightChange depends on HeightAnimatorListener to
 * set the running tag that isHeightAnimating checks.
 */
package app.view

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.graphics.drawable.RippleDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import app.core2.AppHolder
import app.util.ResUtils
import app.util.ViewUtils
import com.bratelor.dls.marble.baseui.R
import kotlin.math.abs
import kotlin.math.exp
import kotlin.math.ln

// 默认设计稿宽度（dp），用于 dpToPx
const val DEFAULT_DESIGN_WIDTH = 375

/**
 * With no delay tag the result is -1, so any elapsed time of zero or more passes shouldTrigger.
 */
fun <T : View> T.getTriggerDelay(): Long = getTag(R.id.triggerDelayKey) as Long? ?: -1


fun <T : View> T.setTriggerDelay(delay: Long) {
    setTag(R.id.triggerDelayKey, delay)
}

internal fun <T : View> T.getTriggerLastTime(): Long {
    val lastTag = this.getTag(R.id.triggerLastTimeKey)
    // 0 before the first trigger, so the first call passes unless the delay exceeds the current
    // epoch time.
    return if (lastTag != null) lastTag as Long else 0
}

internal fun <T : View> T.setTriggerLastTime(time: Long) {
    setTag(R.id.triggerLastTimeKey, time)
}

fun <T : View> T.shouldTrigger(): Boolean {
    val currentTime = System.currentTimeMillis()
    // The last time is stored even when the check fails, so taps inside the window keep pushing it
    // back: with delay 500, calls at 1000 and 1300 ms make the second fail, and a call at 1700 ms
    // also fails, being only 400 ms after 1300.
    val triggerDelay = currentTime - getTriggerLastTime() >= (getTriggerDelay())
    setTriggerLastTime(currentTime)
    return triggerDelay
}


fun <T : View> T.throttleClick(delay: Long = 500L, block: (T) -> Unit) {
    // The delay is rewritten on each call, so the most recent value governs the check.
    setTriggerDelay(delay)
    if (shouldTrigger()) block(this)
}

fun View.setVisibleOrGone(isVisible: Boolean) {
    visibility = if (isVisible) View.VISIBLE else View.GONE
}

fun View.setVisibleOrInvisible(isVisible: Boolean) {
    visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
}

fun View?.addRippleBackground(color: Int, underline: Drawable? = null) {
    // Skipped without a background or when it is already a ripple, so repeated calls do not nest;
    // the old background becomes the ripple's content.
    if (this != null && background != null && background !is RippleDrawable) {
        val rippleColor = ColorStateList.valueOf(color)
        background =
            RippleDrawable(rippleColor, background, underline)
    }
}


/**
 * 计算说定初始速度时fling的总距离，单位为像素
 *
 * @param context
 * @param velocity
 * unit: pixel per second of initial velocity when calculating fling total distance, unit is Pixel
 *
 * @return
 */
fun calculateFlingDistance(context: Context, velocity: Float): Double {
    val GRAVITYEARTH = 386.0878f
    val mPhysicalCoeff = (context.resources.displayMetrics.density
            * 160.0f
            * GRAVITYEARTH
            * 0.84)
    val mFlingFriction = ViewConfiguration.getScrollFriction()
    // This ratio is about 2.36, so the exponent factor rate/(rate-1) is about 1.74; velocity 0
    // gives ln(0), negative infinity, and a distance of 0, and the sign of velocity is ignored.
    val DECELERATIONRATE = ln(0.78) / ln(0.9)

    // get spline deceleration
    val deceleration = ln(0.35 * abs(velocity) / (mFlingFriction * mPhysicalCoeff))
    // get spline total distance
    val splineDistance = (mFlingFriction * mPhysicalCoeff * exp(DECELERATIONRATE / (DECELERATIONRATE.toFloat() - 1.0) * deceleration))

    return splineDistance
}


fun View.getMarginStart(): Int {
    return (layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart ?: 0
}

fun View.getMarginEnd(): Int {
    return (layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd ?: 0
}

fun View.getMarginBottom(): Int {
    return (layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
}

fun View.getMarginTop(): Int {
    return (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
}

/**
 * Scales a length given against designWidth by the screen width in dp, then passes it to
 * ResUtils.roundDpToPx. Without width or context, the app width is capped at its height, so the
 * shorter side is used. Example: 10f with width 1080 and density 3 gives 10 × 360 / 375 = 9.6
 * before rounding.
 */
fun Float.dpToPx(designWidth: Int = DEFAULT_DESIGN_WIDTH, width: Int? = null, context: Context? = null): Int {
    val displayMetrics =
        context?.resources?.displayMetrics ?: AppHolder.context.resources.displayMetrics
    return ResUtils.roundDpToPx(
        this * ((width ?: if (context == null) AppHolder.context.resources.displayMetrics.widthPixels.run {
            if (this > AppHolder.context.resources.displayMetrics.heightPixels)
                return@run AppHolder.context.resources.displayMetrics.heightPixels
            this
        } else context.resources.displayMetrics.widthPixels).toFloat() / (displayMetrics.density)) / designWidth)
}


fun Context.inflateView(@LayoutRes layoutRes: Int): View {
    return LayoutInflater.from(this).inflate(layoutRes, null, false)
}

fun ViewGroup.inflateView(@LayoutRes layoutRes: Int, attachToRoot: Boolean = false): View {
    return LayoutInflater.from(this.context).inflate(layoutRes, this, attachToRoot)
}

/**
 * Each default reads the current margin, so callers change only the sides they name.
 */
fun View.setMargins(
    start: Int = getMarginStart(),
    top: Int = getMarginTop(),
    end: Int = getMarginEnd(),
    bottom: Int = getMarginBottom()
) {
    // Views whose layout params carry no margins are left unchanged.
    val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    params.marginStart = start
    params.topMargin = top
    params.marginEnd = end
    params.bottomMargin = bottom
    layoutParams = params
}

fun View.setRelativePadding(
    start: Int = this.paddingStart,
    top: Int = this.paddingTop,
    end: Int = this.paddingEnd,
    bottom: Int = this.paddingBottom
) {
    setPaddingRelative(start, top, end, bottom)
}

fun View.isHeightAnimating(): Boolean {
    return getTag(R.id.tag_heightAnimatorRunning) as? Boolean ?: false
}


/**
 * 动画平滑过渡到高度改变后到效果
 * @receiver View
 * @param duration Long
 * @param toHeight View.() -> Int 当前视图目标高度
 * @param valueAnimateListener ValueAnimator.AnimatorUpdateListener? 子类实现 重写动画回调
 */

fun View.animateHeightChange(
    duration: Long,
    toHeight: View.() -> Int,
    valueAnimateListener: ValueAnimator.AnimatorUpdateListener? = null,
    onAnimatorEnd: (() -> Unit)? = null
) {
    // The tag is set only once an animator starts, so this rejects calls while an animation runs.
    if (isHeightAnimating())
        return
    // This height is captured before the caller's change takes effect; the pre-draw pass sees the
    // new layout and evaluates toHeight there.
    val fromHeight = measuredHeight
    val preDrawListener = object : ViewTreeObserver.OnPreDrawListener {
        override fun onPreDraw(): Boolean {
            viewTreeObserver.removeOnPreDrawListener(this)
            val toHeight = toHeight()
            if (toHeight != fromHeight) {
                // Pins the view back to the old height so the new height is never drawn before the
                // animation.
                ViewUtils.setViewHeight(this@animateHeightChange, fromHeight)
                val animator = ValueAnimator.ofInt(fromHeight, toHeight)
                animator.duration = duration
                animator.addUpdateListener { animation ->
                    val animatedValue = animation.animatedValue as Int
                    ViewUtils.setViewHeight(this@animateHeightChange, animatedValue)
                    valueAnimateListener?.onAnimationUpdate(animation)
                }
                animator.addListener(HeightAnimatorListener(this@animateHeightChange, onAnimatorEnd))
                animator.start()
                // Returning false cancels this frame's draw; an unchanged height lets it proceed
                // without animating.
                return false
            }
            return true
        }
    }
    viewTreeObserver.addOnPreDrawListener(preDrawListener)
}

fun RecyclerView.scrollToPositionWithOffset(
    position: Int,
    offsetPixel: Int = 0,
    registerScrollListener: RecyclerView.OnScrollListener? = null
) {
    if (registerScrollListener != null) {
        // Scroll events caused by this jump within the next 100 ms do not reach the listener.
        removeOnScrollListener(registerScrollListener)
        // 约100ms后再重新注册回调
        postDelayed({ addOnScrollListener(registerScrollListener) }, 100)
    }
    scrollToPosition(position)
    viewTreeObserver.addOnPreDrawListener(object :
        ViewTreeObserver.OnPreDrawListener {
        override fun onPreDraw(): Boolean {
            // scrollBy moves by the item's top plus the offset: a top of 200 with offset 50
            // scrolls 250, leaving the item's top at -50. If the item is not laid out, only the
            // scrollToPosition jump applies.
            layoutManager?.findViewByPosition(position)?.also { view ->
                scrollBy(0, view.top + offsetPixel)
            }
            viewTreeObserver.removeOnPreDrawListener(this)
            return true
        }
    })
}

/**
 * mask描边
 * */
fun TextView.setOutlineStrokeWidth(strokeWidth: Float) {
    // FILL_AND_STROKE thickens the glyphs by the stroke in the same colour rather than drawing a
    // separate outline.
    paint.style = Paint.Style.FILL_AND_STROKE
    paint.strokeWidth = strokeWidth
}
