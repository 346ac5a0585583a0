/*
 * Passes a click to the wrapped listener, then ignores further clicks until a callback posted to
 * the view reopens the gate after intervalMillis. getAndSet lets only one caller through a
 * closed-to-open transition.
 */
package com.brimemex.dls.marble.common.extensions

import android.view.View
import android.view.View.OnClickListener
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 防抖按钮点击
 */
open class ThrottleClickListener(
    private val clickListener: OnClickListener,
    private val intervalMillis: Long = 1000
) : OnClickListener {
    private var clickAllowed = AtomicBoolean(true)

    override fun onClick(view: View?) {
        if (!clickAllowed.getAndSet(false)) return

        view?.run {
            // The reset is posted before the listener runs, so it stays scheduled even if the
            // listener throws.
            postDelayed({ clickAllowed.set(true) }, intervalMillis)
            clickListener.onClick(view)
        }
    }
}
