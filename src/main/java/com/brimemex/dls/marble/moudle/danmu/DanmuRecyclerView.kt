/*
 * A horizontally self-scrolling RecyclerView that moves its content at a fixed speed. Once
 * autoScrolling is set, each computeScroll call scrolls by the distance matching the time since
 * the previous call. startAutoScroll waits on the main thread, sets the flag and makes the first
 * scroll step. Touches on an item pause scrolling, which resumes shortly after the finger lifts.
 */
package com.brimemex.dls.marble.moudle.danmu

import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.recyclerview.widget.RecyclerView

import app.common.util.dip

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DanmuRecyclerView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs, 0) {

    private var lastFrameTime: Long = 0
    private var autoScrolling: Boolean = false
    private var scrollJob: Job? = null
    val defaultFrameTimeGap = 16L // 16ms/16毫秒
    val autoScrollSpeed = 375.dip() / 6f // 每秒滚动距离(px)
    private var restartDelay = 600L

    /**
     * 计算滚动距离
     */
    fun durationToDistance(duration: Long) = (duration.toFloat() / 1000L * autoScrollSpeed + 0.5f).toInt()

    override fun computeScroll() {
        super.computeScroll()
        if (!autoScrolling) return
        val currentTime = SystemClock.elapsedRealtimeNanos()
        if (lastFrameTime == 0L) {
            scrollBy(durationToDistance(defaultFrameTimeGap), 0)
        } else {
            // Converts the nanosecond difference to milliseconds.
            var timeGap = (currentTime - lastFrameTime) / 1_000_000
            // lastFrameTime is not cleared on stop, so the first frame after a pause also lands
            // here and moves one 16 ms step instead of jumping.
            if (timeGap > 100L) {//可能出现了卡顿,按照固定的时间间隔跳动一次
                scrollBy(durationToDistance(defaultFrameTimeGap), 0)
            } else {//按照时间差跳动一次
                scrollBy(durationToDistance(timeGap), 0)
            }

        }
        lastFrameTime = currentTime
    }

    fun startAutoScroll(delay: Long) {
        scrollJob?.cancel()
        scrollJob = GlobalScope.launch(context = Dispatchers.Main) {
            delay(delay)
            if (scrollJob?.isActive == true) {
                autoScrolling = true
                scrollBy(durationToDistance(defaultFrameTimeGap), 0)
            }
        }
    }

    fun stopAutoScroll() {
        scrollJob?.cancel()
        autoScrolling = false
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // A down on empty space returns false, so the gesture goes to views underneath and
        // scrolling is not paused.
        if (ev.action == MotionEvent.ACTION_DOWN && findChildViewUnder(ev.x, ev.y) == null) {
            return false
        }
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                stopAutoScroll()
            }
            MotionEvent.ACTION_CANCEL,
            MotionEvent.ACTION_UP -> {
                // Resumes after restartDelay, 600 ms; a new down within that time cancels the
                // pending job.
                startAutoScroll(restartDelay)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onInterceptTouchEvent(e: MotionEvent?): Boolean {
        return super.onInterceptTouchEvent(e)
    }

}
