/*
 * Reports two clicks on a view that land within intervalMillis of each other through
 * onDoubleClick. The first click records its elapsedRealtime time and starts a main-thread
 * coroutine that clears that time once the interval passes, so only a second click inside the
 * window matches.
 */
package com.bratelor.dls.marble.baseui.view

import android.os.SystemClock
import android.view.View
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

abstract class OnDoubleClickListener @JvmOverloads constructor(private val intervalMillis: Long = 300) : View.OnClickListener {

    private var lastClickTime: Long = 0
    private var clickJob: Job? = null
    private var clickedView: View? = null

    private fun cancelPendingClick() {
        lastClickTime = 0L
        clickJob?.cancel()
    }

    private fun scheduleSingleClick() {
        clickJob?.cancel()
        clickJob = GlobalScope.launch(Dispatchers.Main) {
            delay(intervalMillis)
            if (isActive) {
                cancelPendingClick()
            }
        }
    }

    override fun onClick(v: View) {
        clickedView = v
        val clickTime = SystemClock.elapsedRealtime()

        // With the default 300 ms, clicks at 1000 and 1250 ms differ by 250, which is under 300,
        // so they count as a double click.
        if (lastClickTime != 0L && clickTime - lastClickTime < intervalMillis) {
            cancelPendingClick()
            onDoubleClick(v)
            // Returning here leaves lastClickTime at zero, so a quick third click starts a new
            // pair instead of firing again.
            return
        } else {
            scheduleSingleClick()
        }

        lastClickTime = clickTime
    }

    /**
     * 双击时回调函数.
     */
    abstract fun onDoubleClick(view: View)


}
