/*
 * Turns pages of a ViewPager one step forward on a repeating timer. A java.util.Timer task posts a
 * message to a Handler, and the Handler moves to the next page. Touches pause cycling on
 * ACTION_DOWN and resume it on ACTION_UP or ACTION_CANCEL. Detaching from the window stops the
 * timer and remembers to restart it on the next attach. setDuration reschedules only while the
 * pager is already cycling.
 */
package com.bratelor.dls.marble.baseui.view.autoCycleBanner

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Message
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.viewpager.widget.ViewPager
import java.util.Timer
import java.util.TimerTask
import kotlin.math.abs

class AutoCycleViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewPager(context, attrs) {
    private var downX = 0f
    private var downY = 0f
    private lateinit var cycleTimer: Timer
    private lateinit var cycleTimeTask: TimerTask
    private var touchSlop = 0
    private val CYCLE_MSG = 1
    private var cycleEnabled = true
    private var cycling = false
    private var keepPhase = true
    private var intervalMillis: Long = 1000 * 4 // 默认 4000毫秒，4秒
    private var resumeOnAttach = false

    /**
     * The timer task runs on the Timer's own thread. Sending a message here moves the page change
     * onto the looper of the thread that built this view.
     */
    private val cycleHandler: Handler = @SuppressLint("HandlerLeak")
    object :Handler(){
        override fun handleMessage(msg: Message) {
            setCurrentItem(currentItem + 1, true)
        }
    }

    /**
     * 开始轮播<p>
     * 委托给[AutoCycleViewPager.scheduleCycle]<p>
     */
    fun startCycling() {
        // Does nothing while already cycling or while the adapter is missing or empty, so repeated
        // calls from touch handlers are harmless.
        if (!cycling && adapter != null) {
            if (adapter!!.count > 0) {
                scheduleCycle(intervalMillis, intervalMillis, keepPhase)
            }
        }
    }

    /**
     * 开始轮播<p>
     *
     * @param delay       延迟时间
     * @param duration    间隔时间
     */
    fun scheduleCycle(delay: Long, duration: Long, keepPhase: Boolean) {
        intervalMillis = duration
        this.keepPhase = keepPhase
        // A fresh Timer is needed each time because a cancelled Timer cannot schedule new tasks.
        cycleTimer = Timer()
        cycleTimeTask = object : TimerTask() {
            override fun run() {
                cycleHandler.sendEmptyMessage(CYCLE_MSG)
            }
        }
        // Fixed-delay scheduling: the first tick comes after delay and the following ones every
        // duration milliseconds.
        cycleTimer.schedule(cycleTimeTask, delay, duration)
        cycling = true
        cycleEnabled = true
    }

    fun stopCycling() {
        if (cycling) {
            // Removing queued messages prevents a tick already posted from turning a page after
            // stopping.
            cycleTimer.cancel()
            cycleTimeTask.cancel()
            cycleHandler.removeMessages(CYCLE_MSG)
            cycling = false
            cycleEnabled = false
            this.keepPhase = false
        }
    }

    override fun onDetachedFromWindow() {
        if (cycling) {
            stopCycling()
            // Only a pager that was cycling at detach resumes on the next attach.
            resumeOnAttach = true
        }
        super.onDetachedFromWindow()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (resumeOnAttach) {
            resumeOnAttach = false
            startCycling()
        }
    }

    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {

        when (event!!.action) {
            MotionEvent.ACTION_DOWN -> {
                // A finger down pauses cycling, so the user's drag does not race a timed page
                // change.
                stopCycling()
                downX = event.x
                downY = event.y
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> startCycling()
        }

        return super.onInterceptTouchEvent(event)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        when (event!!.action) {
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                startCycling()
                val xDistance: Float = abs(event.x - downX)
                if (xDistance < touchSlop) {
                    val yDistance: Float = abs(event.y - downY)
                }
            }
        }
        return super.onTouchEvent(event)
    }

    /**
     * 更新 duration
     * @param duration
     */
    fun setDuration(duration: Long) {
        intervalMillis = duration
        if (cycleEnabled && cycling) {
            cycleTimer.cancel()
            cycleTimeTask.cancel()
            scheduleCycle(intervalMillis, intervalMillis, keepPhase)
        }
    }

    /**
     * touchSlop is the platform's scaled distance below which a movement still counts as a tap.
     */
    init {
        val vc = ViewConfiguration.get(context)
        touchSlop = vc.scaledTouchSlop
    }
}
