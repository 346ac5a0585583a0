/*
 * A FrameLayout that pulses its own alpha between full and half opacity while it is attached to a
 * window, and whose single child can be replaced by inflating a layout resource.
 */
package com.brimemex.dls.marble.moudle.homepage.square.common

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

@Suppress("unused")
class SquareLoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val animator: ValueAnimator = ObjectAnimator.ofFloat(
        this, "alpha", 1.0f, 0.5f
    ).apply {
        duration = 500
        repeatCount = ObjectAnimator.INFINITE
        repeatMode = ObjectAnimator.REVERSE
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Cancelling before starting makes each attach begin the pulse from its first frame, and
        // detaching cancels it.
        animator.cancel()
        animator.start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animator.cancel()
    }

    fun setLoadingLayout(resId: Int) {
        removeAllViews()
        addView(LayoutInflater.from(context).inflate(resId, null))
    }
}
