/*
 * Lets a horizontal RecyclerView be dragged past its end to reveal a load view on its right, and
 * triggers a load on release. Touches pass through dispatchTouchEvent to a GestureDetector whose
 * scroll callback moves both views by the same translation, clamped between zero and minus the
 * load view's width. On up or cancel, settle fires onRightLoad if the drag went far enough, then
 * animates both views back. onFinishInflate must find the views before measuring and touches, and
 * onMeasure sets the limits.
 */
package com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.detail.ui.widget

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import app.util.ResUtils

class RightLoadLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private lateinit var rv: RecyclerView
    private lateinit var loadView: View

    /**
     * 拖动超过该距离后松开触发加载
     */
    private var releaseThreshold = 0f
    /**
     * This limit is negative: it is the furthest left the views may shift. Every measure replaces
     * it with minus the load view's measured width.
     */
    private var maxTranslationX: Float = ResUtils.dpToPx(-33.5F)

    /**
     * 是否启用加载
     */
    var enableLoad: Boolean = true

    /**
     * 加载
     */
    var onRightLoad: (() -> Unit)? = null

    /**
     * 拖动进度回调
     */
    var transListener: ((Float) -> Unit)? = null

    init {
        orientation = HORIZONTAL
    }

    private val gestureListener: GestureDetector.SimpleOnGestureListener =
        object : GestureDetector.SimpleOnGestureListener() {
            override fun onScroll(
                e1: MotionEvent?,
                e2: MotionEvent,
                distanceX: Float,
                distanceY: Float,
            ): Boolean {
                // distanceX is the last position minus the new one, so -distanceX is the finger's
                // movement, negative when the finger moves left.
                moveBy(-distanceX)
                return super.onScroll(e1, e2, distanceX, distanceY)
            }
        }

    private val gestureDetector: GestureDetector =
        GestureDetector(context, gestureListener, null, true)

    private fun setMaxTranX(tranXMax: Float) {
        maxTranslationX = tranXMax
        // Release requires a drag within 3 dp of the full width. For example, a 100 px load view
        // at density 2 gives a limit of -100 and a threshold of 94 px.
        releaseThreshold = abs(tranXMax) - ResUtils.roundDpToPx(3f)
    }

    private fun moveBy(dx: Float) {
        if (dx <= 0) {
            // 左滑动
            if (!rv.canScrollHorizontally(1)) {
                // The views follow the finger at 2/5 of its distance, and only once the list
                // cannot scroll further right. A 50 px swipe moves them 20 px, no further than
                // maxTranslationX.
                setTranslation(min(0f, max(rv.translationX + dx * 2 / 5, maxTranslationX)))
            }
        } else {
            // 向右滑动
            if (abs(rv.translationX) > 0f) {
                // 已经滚动了
                setTranslation(min(0f, max(rv.translationX + dx * 2 / 5, maxTranslationX)))
            }
        }
    }

    private fun setTranslation(translation: Float) {
        rv.translationX = translation
        loadView.translationX = translation
        // The listener receives translation / releaseThreshold, which is negative while the views
        // are dragged left and reaches -1 at the release point.
        transListener?.invoke(translation / releaseThreshold)
    }

    private fun settle() {
        // The threshold is checked before animating, so the load fires once per release. The views
        // return to 0 in 300 ms whether or not it fired.
        if (abs(loadView.translationX) > releaseThreshold) {
            // 达到释放条件
            onRightLoad?.invoke()
        }
        ValueAnimator.ofFloat(rv.translationX, 0f)
            .apply {
                duration = 300
                addUpdateListener {
                    val translationX = it.animatedValue as Float
                    setTranslation(translationX)
                }
            }.start()
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (!enableLoad) {
            return super.dispatchTouchEvent(ev)
        } else {
            if (ev.action == MotionEvent.ACTION_UP || ev.action == MotionEvent.ACTION_CANCEL) {
                if (abs(rv.translationX) > 0f) {
                    settle()
                }
            }
            gestureDetector.onTouchEvent(ev)
            // While the views are shifted, the event is kept from the children so the list does
            // not scroll under the drag.
            if (rv.translationX == 0f) {
                return super.dispatchTouchEvent(ev)
            } else {
                return true
            }
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The last RecyclerView child becomes rv, and the last child overall becomes the load
        // view. Both fields are lateinit, so the layout needs at least one RecyclerView child.
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child is RecyclerView) {
                rv = child
            }
        }
        loadView = getChildAt(childCount - 1)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        setMaxTranX((-loadView.measuredWidth).toFloat())
    }
}
