/*
 * Turns a horizontal RecyclerView into a banner that pages itself. A PagerSnapHelper snaps each
 * scroll to an item, and a Timer task posts a one-page scroll every duration milliseconds. A touch
 * or loss of window focus cancels that task, and a settled scroll restarts it and reports the
 * aligned first visible position through onInWindow. scheduleAutoScroll and cancelAutoScroll share
 * autoScrollTask, so only one task is kept at a time.
 */
package com.brimemex.dls.marble.common.view.autoCycleBanner

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import app.view.getMarginStart
import com.brimemex.dls.marble.MyApplication
import com.brimemex.dls.marble.moudle.monument.monumentGuide.adapter.InfiniteLayoutManager
import com.brimemex.dls.marble.moudle.monument.monumentGuide.ui.TouchRecyclerView
import java.util.Timer
import java.util.TimerTask

// 自动轮播
class AutoCycleRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TouchRecyclerView(context, attrs, defStyleAttr){

    // item切换回调
    var onInWindow: ((position: Int) -> Unit)? = null

    // 自动滚动间隔
    var duration = 3000L

    /**
     * Non-null only while a task is scheduled. scheduleAutoScroll returns early while it is set,
     * so a new delay or duration takes effect only after cancelAutoScroll.
     */
    private var autoScrollTask: TimerTask? = null
    private val timer = Timer()

    init {
        // 没有应用上下文时使用普通的LinearLayoutManager
        val layoutManager = if(MyApplication.context == null){
            LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        } else InfiniteLayoutManager(context, RecyclerView.HORIZONTAL, false)

        setLayoutManager(layoutManager)

        PagerSnapHelper().attachToRecyclerView(this)

        // Both onScrolled and the idle state call notifyInWindow, so the same position can be
        // reported more than once.
        addOnScrollListener(object : RecyclerView.OnScrollListener(){
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if(newState == RecyclerView.SCROLL_STATE_IDLE){
                    // 重新开始滚动
                    scheduleAutoScroll()

                    // 通知在窗口中的item
                    notifyInWindow()
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // 通知在窗口中的item
                notifyInWindow()
            }

            // 当item在窗口中时，通知onInWindow
            fun notifyInWindow() {
                var layoutManager = this@AutoCycleRecyclerView.layoutManager as LinearLayoutManager
                val position = layoutManager.findFirstVisibleItemPosition()
                val itemView = layoutManager.findViewByPosition(position)?:return
                // 目前使用layoutManager.getDecoratedLeft(itemView)
                val decoratedLeft: Int = layoutManager.getDecoratedLeft(itemView) +
                        itemView.getMarginStart() + paddingStart
                // For example, a decorated left of 0, a margin start of 16 and a paddingStart of
                // 24 give 40, so the callback fires only when the item's left edge sits exactly at
                // 40.
                if(itemView.left == decoratedLeft){
                    onInWindow?.invoke(position)
                }
            }
        })

        touchListener = { event, _ ->
            if(event.action == MotionEvent.ACTION_DOWN){
                // 取消自动滚动
                cancelAutoScroll()
            }else if(event.action == MotionEvent.ACTION_CANCEL || event.action == MotionEvent.ACTION_UP){
                // 重新开始滚动
                scheduleAutoScroll()
            }
        }
    }

    /**
     * 开始自动滚动
     */
    fun scheduleAutoScroll(delay: Long = duration) {
        // 小于等于1条就不滚动了
        if((adapter?.itemCount?:0) <= 1)return

        //说明已经启动了
        if(autoScrollTask != null) return

        autoScrollTask = object : TimerTask() {
            override fun run() {
                // The task runs on the Timer thread, so the scroll is posted back to the view.
                // With a width of 1080 and paddings of 40 each, it moves 1000 px, which is one
                // page, and the snap helper then aligns it.
                post { smoothScrollBy(width - paddingStart - paddingEnd, 0) }
            }
        }
        // The first tick waits for delay, and later ticks repeat every duration as read at the
        // moment of scheduling.
        timer.schedule(autoScrollTask, delay, duration)
    }

    /**
     * 停止自动滚动
     */
    fun cancelAutoScroll(){
        autoScrollTask?.cancel()
        autoScrollTask = null
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        cancelAutoScroll()
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        // This only cancels. Regaining focus does not restart scrolling; the next touch release or
        // idle scroll does.
        if(! hasWindowFocus){
            cancelAutoScroll()
        }
    }
}
