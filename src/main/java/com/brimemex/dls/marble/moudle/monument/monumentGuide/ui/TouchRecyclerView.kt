/*
 * Exposes the moments when a RecyclerView takes a touch event, computes scrolling and draws as
 * optional callbacks, without changing how the list behaves.
 */
package com.brimemex.dls.marble.moudle.monument.monumentGuide.ui

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView

@StabilityInferred(parameters = 0)
open class TouchRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    RecyclerView(context, attrs, defStyleAttr) {

    var touchListener: ((MotionEvent, dispatched: Boolean) -> Unit)? = null
    var onComputeScrollListener: (() -> Unit)? = null
    var onDispatchDrawListener: (() -> Unit)? = null

    override fun computeScroll() {
        super.computeScroll()
        onComputeScrollListener?.invoke()
    }

    override fun dispatchDraw(canvas: Canvas) {
        // Runs before the children are drawn.
        onDispatchDrawListener?.invoke()
        super.dispatchDraw(canvas)
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        // Called with false on the interception path and with true when the list handles the event
        // itself, so a listener can tell the two apart; both run before super.
        touchListener?.invoke(e, false)
        return super.onInterceptTouchEvent(e)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(e: MotionEvent): Boolean {

        touchListener?.invoke(e, true)
        return super.onTouchEvent(e)
    }
}
