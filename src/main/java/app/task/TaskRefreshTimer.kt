/*
 * Calls the listener on the thread that created the instance: once at once, then every
 * intervalMillis. A java.util.Timer thread posts a message to the Handler on each tick. start
 * builds a fresh Timer, and stop cancels it and drops pending ticks.
 */
package app.task

import android.os.Handler
import android.os.Message
import java.util.Timer
import java.util.TimerTask

/**
 * 定时执行任务
 */

class TaskRefreshTimer {
    /**
     * 1000 * 60 * 8 is 480000 ms; it is read when start runs, so a change applies only from the
     * next start.
     */
    var intervalMillis = 1000 * 60 * 8.toLong() //8分钟
    private lateinit var timer: Timer
    private lateinit var timerTask: TimerTask
    var running = false
    private var listener:TaskExecuteListener ?= null

    private val handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            listener?.execute()
        }
    }

    fun setTaskExecuteListener(taskExecute: TaskExecuteListener) {
        listener = taskExecute
    }

    fun start() {
        timer = Timer()
        timerTask = object : TimerTask() {
            override fun run() {
                handler.sendEmptyMessage(MSG_TICK)
            }
        }
        timer.schedule(timerTask,0, intervalMillis)
        running = true
    }

    fun stop() {
        if (running) {
            timer.cancel()
            timerTask.cancel()
            handler.removeMessages(MSG_TICK)
            running = false
        }
    }

    companion object {
        const val MSG_TICK = 100
    }

    interface TaskExecuteListener {
        fun execute()
    }
}
