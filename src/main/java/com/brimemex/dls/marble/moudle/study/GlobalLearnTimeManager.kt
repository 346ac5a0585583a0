/*
 * Tracks how long a logged-in user spends in the app, counting time in the foreground and time in
 * the background while the music player is playing, and reports the elapsed seconds to the server.
 * Foreground and background EventBus events, login changes from UserInfoManager and the play state
 * cached in playStateLiveData all drive startTiming and stopTiming, which share isTimerPaused and
 * lastResumeTime. While timing runs, a main-thread tick fires after 60 seconds, reports that
 * interval and starts a new one, so long sessions are sent in roughly one-minute chunks. register
 * must run before any of these events are handled.
 */
package com.brimemex.dls.marble.moudle.study

import activity.AppEvents
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import androidx.lifecycle.MutableLiveData
import app.api2.MarbleApi
import com.alibaba.fastjson.JSONObject
import com.bratelor.dls.marble.bean.Music
import com.brimemex.dls.marble.common.base.LiveEventBus
import com.brimemex.dls.marble.common.integration.SuspendServiceFlow
import com.brimemex.dls.marble.moudle.homepage.mine.UserInfoManager
import com.brimemex.dls.marble.moudle.user.person.bean.UserInfo
import app.core.UserSession
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.EventBusException
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.music.player.MusicPlayer
import app.music.player.PlayerListener
import kotlin.math.max

object GlobalLearnTimeManager : KoinComponent {

    private val repository: SuspendServiceFlow<MarbleApi> by inject()

    // 应用是否在后台（由 EventBus 事件驱动）
    private var isInBackground: Boolean = true

    // 播放状态缓存（由 PlayerListener 驱动）
    val playStateLiveData: MutableLiveData<Int> by lazy { MutableLiveData() }

    // 计时状态：是否处于计时暂停
    private var isTimerPaused: Boolean = true

    /**
     * Start of the current interval in elapsedRealtime milliseconds. It is set when timing starts
     * and read only when timing stops, and it is unaffected by wall-clock changes.
     */
    private var lastResumeTime: Long = 0
    private val mainHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * Fires 60 seconds after a start. restartTiming reports that minute and schedules the next
     * tick, so the cycle repeats for as long as timing continues.
     */
    private val tickRunnable: Runnable = object : Runnable {
        override fun run() { restartTiming() }
    }

    // EventBus 监听前后台
    val appVisibilityListener: AppVisibilityListener by lazy { AppVisibilityListener() }

    // 播放器监听（仅用来缓存 playState）
    private val playerListener: PlayerListener = object : PlayerListener {
        override fun onMusicChange(nextMusic: Music?) {}
        override fun onPlayStateChange(playState: Int, listenFlag: Boolean) { playStateLiveData.value = playState }
        // -1 marks that no player exists, and every branch that checks play state treats it as not
        // playing.
        override fun onPlayerDestroy() { playStateLiveData.value = -1 }
        override fun onPreparePercent(percent: Int) {}
        override fun onPlayPercent(percent: Int, secondPercent: Int) {}
        override fun onLoadMore() {}
        override fun onServiceConnected() {}
        override fun onPlayModeChange(currentMode: Int) {}
        override fun isPlaying(): Boolean { return true }
    }

    fun register() {
        try {
            EventBus.getDefault().register(appVisibilityListener)
            // 监听登录状态变化
            UserInfoManager.getInstance().userChanges.observeForever { userInfo: UserInfo? ->
                userInfo?.let {
                    // A non-null user resumes timing only if the app is visible or audio is
                    // playing. A null user means logout, which ends the current interval and
                    // reports it.
                    if (!isInBackground || playStateLiveData.value == 1) resumeTiming()
                } ?: run {
                    onLoggedOut()
                }
            }
            // 播放器事件
            MusicPlayer.addListener(playerListener)
            // 后台时根据播放状态启停计时
            playStateLiveData.observeForever { ps: Int? -> onPlayStateChanged(ps) }
        } catch (e: EventBusException) {
            e.printStackTrace()
        }
    }

    fun resumeTiming() {
        startTiming()
    }

    private fun onLoggedOut() {
        stopTiming()
    }

    private fun onPlayStateChanged(playState: Int?) {
        // In the foreground, appear events own the timer, so play state changes are ignored there.
        if (!isInBackground) return
        when (playState) {
            1 -> { // 1 表示正在播放
                // 仅在已登录时开始计时
                if (UserSession.getInstance().isLoggedIn()) {
                    startTiming()
                }
            }
            else -> stopTiming()
        }
    }

    private fun startTiming() {
        // This guard makes repeated starts harmless: while timing runs, the original
        // lastResumeTime is kept and no second tick is queued.
        if (isTimerPaused) {
            isTimerPaused = false
            lastResumeTime = SystemClock.elapsedRealtime()
            mainHandler.postDelayed(tickRunnable, 60000L)
        }
    }

    private fun stopTiming() {
        if (!isTimerPaused) {
            // The pending tick is removed first so that a stop is not followed by a stray restart.
            mainHandler.removeCallbacks(tickRunnable)
            isTimerPaused = true
            // For example, a start at 1,000,000 ms and a stop at 1,075,500 ms give 75,500 ms,
            // which is reported as 75 seconds.
            val durationMs = (SystemClock.elapsedRealtime() - lastResumeTime).toInt()
            if (durationMs >= 0) {
                reportRemote(durationMs / 1000)
            }
        }
    }

    private fun restartTiming() {
        stopTiming()
        startTiming()
    }

    private fun reportRemote(seconds: Int) {
        // Intervals shorter than a second are still reported as 1. For example, a 400 ms interval
        // sends inc = 1.
        val inc = max(seconds, 1)
        CoroutineScope(Dispatchers.Main).launch {
            repository.launch {
                val json = JSONObject()
                json["inc"] = inc
                reportLearning(json)
            }.catch { it.printStackTrace() }
                .collect {
                    LiveEventBus.get("GlobalLearnTimeManager", Boolean::class.java).postValue(true)
                }
        }
    }

    class AppVisibilityListener {
        @Subscribe(threadMode = ThreadMode.MAIN)
        fun onAppear(appear: AppEvents.AppearEvent) {
            // Coming to the foreground starts timing for a logged-in user whatever the play state
            // is.
            isInBackground = false
            if (UserSession.getInstance().isLoggedIn()) {
                startTiming()
            }
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        fun onBackground(appear: AppEvents.BackgroundEvent) {
            isInBackground = true
            val ps = playStateLiveData.value
            // 只要不是正在播放，就认为处于非播放状态，停止计时
            if (ps == null || ps != 1) {
                stopTiming()
            }
        }
    }
}
