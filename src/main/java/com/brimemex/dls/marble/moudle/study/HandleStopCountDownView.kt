/*
 * Countdown view that keeps counting against real time while it is detached from the window. On
 * detach it records when the countdown would end, and on reattach it restarts with whatever time
 * is left.
 */
package com.brimemex.dls.marble.moudle.study

import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import cn.iwgang.countdownview.CountdownView

class HandleStopCountDownView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : CountdownView(context, attrs) {

    private var resumeDeadline: Long = 0L
    private var pendingResume: Boolean = false

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (pendingResume) {
            val remain = resumeDeadline - SystemClock.elapsedRealtime()
            start(remain)
        }
    }

    override fun onDetachedFromWindow() {
        // For example, detaching with 30,000 ms left at time T and reattaching at T + 10,000
        // restarts the countdown with 20,000 ms.
        if (remainTime > 0L) {
            pendingResume = true
            resumeDeadline = SystemClock.elapsedRealtime() + remainTime
        } else {
            pendingResume = false
        }
        super.onDetachedFromWindow()
    }
}
