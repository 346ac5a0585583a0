/*
 * Measures time spent on one ladder and reports it to the server in whole seconds, at least once a
 * minute while timing runs. A companion map keeps one manager per ladderId. register2 subscribes
 * to app appear and background events, which then start and stop the timer on the main thread. A
 * main-looper Handler posts a tick every 60 seconds that stops timing, which reports that chunk,
 * and then starts again. unregister2 stops and reports, unsubscribes, and removes the instance
 * from the map, so a later getOrCreate builds a new one.
 */
package com.brimemex.dls.marble.moudle.stairs

import android.os.Handler
import android.os.Looper
import app.api2.MarbleApi
import com.alibaba.fastjson.JSONObject
import com.brimemex.dls.marble.common.integration.SuspendServiceFlow
import activity.AppEvents
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import logger.Logger2
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.EventBusException
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.util.HashMap
import java.util.UUID
import kotlin.math.max

class LearnTimeManager private constructor(private val ladderId: Long) : KoinComponent {
    private val remoteRequest by inject<SuspendServiceFlow<MarbleApi>>()
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Start of the running interval in epoch milliseconds; 0 means no interval is open.
     */
    private var startTime = 0L

    private val tickRunnable = Runnable { restartTiming() }

    class EventSubscriber(private val manager: LearnTimeManager) {
        @Subscribe(threadMode = ThreadMode.MAIN)
        fun onAppear(appear: AppEvents.AppearEvent) {
            manager.startTiming()
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        fun onBackground(appear: AppEvents.BackgroundEvent) {
            manager.stopTiming()
        }
    }

    /** 来自Event的订阅者 */
    val subscriber by lazy { EventSubscriber(this) }

    companion object {
        @JvmStatic
        private val instances: HashMap<Long, LearnTimeManager> by lazy { hashMapOf() }

        @JvmStatic
        fun getOrCreate(ladderId: Long): LearnTimeManager {
            var instance = instances[ladderId]
            if (instance == null) {
                instance = LearnTimeManager(ladderId)
                instances[ladderId] = instance
            }
            return instance
        }

        /** The manager of this ladder, created on first use (as [getOrCreate]). */
        @JvmStatic
        fun getInstance(ladderId: Long): LearnTimeManager = getOrCreate(ladderId)
    }

    private var started = false
    /**
     * started is set before startTiming, which otherwise only logs. If registering throws, started
     * stays false and no timing begins.
     */
    fun register2() {
        try {
            EventBus.getDefault().register(subscriber)
            started = true
            startTiming()
        } catch (e: EventBusException) {
            e.printStackTrace()
        }
    }

    fun unregister2() {
        stopTiming()
        EventBus.getDefault().unregister(subscriber)
        started = false
        instances.remove(ladderId)
    }

    private fun reportRemote(elapse: Int) {
        // Clamps to at least 1, so a sub-second interval that divides to 0 is still sent as 1.
        // Each report carries a new random uuid, and catch swallows any request error.
        val realElapse = max(elapse, 1)
        CoroutineScope(Dispatchers.IO).launch {
            remoteRequest.launch {
                saveLearnTime(JSONObject().apply {
                    put("elapse", realElapse)
                    put("ladderId", ladderId)
                    put("uuid", UUID.randomUUID().toString())
                })
            }
                .catch { }
                .collect {}
        }
    }

    fun startTiming() {
        if (started) {
            startTime = System.currentTimeMillis()
            handler.postDelayed(tickRunnable, 60000L)
        } else {
            Logger2.debug("调用start()之前请先调用init()")
        }
    }

    fun stopTiming() {
        if (started) {
            handler.removeCallbacks(tickRunnable)
            val elapsed = (System.currentTimeMillis() - startTime).toInt()
            // A second stop without a new start finds startTime 0 and reports nothing. For
            // example, 125,400 ms elapsed divides to 125 seconds.
            if (startTime != 0L && elapsed >= 0) {
                val seconds = elapsed / 1000
                reportRemote(seconds)
            }
            startTime = 0L
        } else {
            Logger2.debug("尚未调用过init()，请确认调用时机的正确性")
        }
    }

    fun restartTiming() {
        stopTiming()
        startTiming()
    }
}
