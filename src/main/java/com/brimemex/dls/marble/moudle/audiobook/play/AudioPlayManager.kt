/*
 * Acts as the single entry point for audiobook playback: it obtains per-audio view models from a
 * shared store keyed by audio id, tracks the one attached to MusicPlayer as currentViewModel, and
 * resolves playback speed from a per-book preference or a global one. It also runs a sleep timer
 * in one of two ways: an episode countdown driven by observers on the current model's LiveData, or
 * a time countdown polled by a main-thread Handler every 250 ms. Mode changes go through
 * updateTimerMode, which always clears both mechanisms before starting the chosen one. The
 * observers are removed only from whatever model is current at that moment, so countdowns are
 * cancelled before currentViewModel is swapped.
 */
package com.brimemex.dls.marble.moudle.audiobook.play

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.MutableCreationExtras
import app.util.PrefsUtils
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import app.music.player.MusicPlayer
import kotlin.reflect.full.memberFunctions

/**
 * 音频入口，可以播放暂停
 * 管理音频viewModel绑定主播放页面
 */
object AudioPlayManager {

    /** 时间到停设置的可选模式集合 */
    const val MODE_OFF = 0              // 未设置，正常播放
    /**
     * Modes 1 to 3 start an episode countdown at 0, 1 and 2, which is the number of further
     * finished episodes allowed before the pause is armed.
     */
    const val MODE_CURRENT_EPISODE = 1  // 模式一：本集播放完后暂停
    const val MODE_AFTER_2_EPISODES = 2 // 模式二：2 集后暂停
    const val MODE_AFTER_3_EPISODES = 3 // 模式三：3 集后暂停
    const val MODE_AFTER_15_MINUTES = 4 // 模式四：15 分钟后暂停
    const val MODE_AFTER_30_MINUTES = 5 // 模式五：30 分钟后暂停

    /**
     * The model attached to MusicPlayer; sleep timer observers and speed changes target only this
     * instance.
     */
    private var currentViewModel: AudioPlayViewModel? = null

    /** 时间到停：当前已选模式 [0-5] */
    @Tag
    var timerMode: Int = MODE_OFF
        /**
         * Changes only through updateTimerMode, so every change also restarts the sleep timer.
         */
        private set

    /** 时间到停：定时器目标结束时刻（SystemClock.elapsedRealtime），0 = 无定时器 */
    private var timerEndTime: Long = 0L

    /** 时间到停：集数倒计时结束后，下次进入播放状态时暂停的标志 */
    private var pauseAfterEpisode: Boolean = false

    /** 保存回播速度 */
    const val SPEED_PREF_FILE = "audio_play_manager_speed_file"
    /**
     * Per-book speeds live in the same preference file, keyed by the book id instead of this key.
     */
    const val SPEED_GLOBAL_KEY = "speedGlobalKey"

    /** 播放速度：当前全局速度值 */
    var playbackSpeed: Float = PrefsUtils.getFloat(SPEED_PREF_FILE, SPEED_GLOBAL_KEY, 1f)
        /**
         * Read from preferences once, when the object is first initialised (default 1f);
         * afterwards it is updated only by saveGlobalSpeed.
         */
        private set

    /** 播放声音 */
    fun playAudio(audioId: String, episodeId: Int? = null) {
        // The call also resets speedLiveData and the playing flag from preferences, including when
        // the same model is returned again.
        val viewModel = obtainViewModel(audioId)
        if (viewModel != currentViewModel) {
            // 如果播放不同的audio，要记录当前的播放状态
            cancelEpisodeCountdown()
            currentViewModel?.pauseAndRecord()
            currentViewModel = viewModel
            currentViewModel?.attachToMusicPlay(episodeId)
            // The non-null assertion holds because currentViewModel was assigned on the line
            // above.
            MusicPlayer.setSpeed(currentViewModel!!.speedLiveData.value ?: 1f)
            return
        }

        val index = viewModel.currentIndexLiveData.value ?: 0
        // episodeId is 1-based and the index is 0-based: episodeId 3 targets index 2, and if index
        // 2 is already current, the else branch runs instead.
        if (episodeId != null && (episodeId - 1) != index) {
            viewModel.playItemAt(episodeId - 1)
        } else {
            // 同一音频且未指定其他集，更新播放器
            viewModel.updatePlayerMusic()
        }
    }

    /** 获取指定的viewModel */
    fun obtainViewModel(
        audioId: String,
        episodeId: Int? = null,
        lifecycleOwner: LifecycleOwner? = null,
    ): AudioPlayViewModel {
        // The store returns the existing instance for this audioId if there is one; the factory
        // and its extras, including the episode id under PlayIdKey, are used only when a new
        // instance is created.
        val viewModel = ViewModelProvider(
            store = PlayViewModelStoreOwner.INSTANCE.viewModelStore,
            factory = AudioPlayViewModelFactory,
            defaultCreationExtras = MutableCreationExtras()
                .apply { this[PlayIdKey.INSTANCE] = episodeId }
        )[audioId, AudioPlayViewModel::class.java]
        // Each call that passes an owner adds another observer, and each one adjusts playState on
        // its own.
        if (lifecycleOwner != null) {
            lifecycleOwner.lifecycle.addObserver(PlaybackLifecycleObserver(viewModel))
        }

        val savedSpeed = PrefsUtils.getFloat(SPEED_PREF_FILE, audioId, -1f)
        // A stored value of -1f means no per-book speed was saved; the playing flag is set false
        // in that case and true when a per-book speed exists.
        val initialSpeed = if (savedSpeed < 0f) {
            viewModel.playing = false
            playbackSpeed  // 没有独立速度时，使用全局速度
        } else {
            viewModel.playing = true
            savedSpeed     // 有独立速度时，使用独立速度
        }
        // LiveData.setValue must run on the main thread, so this method is main-thread only.
        viewModel.speedLiveData.value = initialSpeed

        return viewModel
    }

    /** 根据生命周期，管理viewModel的状态 */
    private class PlaybackLifecycleObserver(
        private val viewModel: AudioPlayViewModel
    ) : DefaultLifecycleObserver {
        override fun onCreate(owner: LifecycleOwner) {
            // playState rises by one for each observed owner that is created and falls again when
            // that owner is destroyed.
            viewModel.playState++
        }

        override fun onDestroy(owner: LifecycleOwner) {
            // The observer removes itself here, so the owner's lifecycle does not keep holding it.
            viewModel.playState--
            owner.lifecycle.removeObserver(this)
        }
    }

    fun getCurrentViewModel(): AudioPlayViewModel? {
        return currentViewModel
    }

    fun isCurrentViewModel(viewModel: AudioPlayViewModel): Boolean {
        return viewModel === currentViewModel
    }

    ///////////////////// 时间到停 /////////////////////////////////

    /** 剩余可播放集数：-1 表示未在集数倒计时 */
    val episodesLeftData: MutableLiveData<Int> by lazy { MutableLiveData() }

    /** 剩余可播放时间（ms）数据流：-1 表示无定时器 */
    val remainingTimeData: MutableLiveData<Long> by lazy { MutableLiveData() }

    /** 主线程 Handler */
    private val mainHandler by lazy {
        // Bound to the main looper, so tick() runs on the main thread and can set LiveData values
        // directly.
        Handler(Looper.getMainLooper())
    }

    /** 时间到停模式的取值标注 */
    @Retention(AnnotationRetention.RUNTIME)
    annotation class Tag

    /** 周期性刷新剩余时间（每 250ms 更新一次），到期后自动暂停并重置 mode。 */
    private val tickRunnable by lazy { Runnable { tick() } }

    /** 按当前模式启动时间到停 */
    fun startSleepTimer() {
        // Clearing both the time and the episode mechanisms first means at most one is active;
        // MODE_OFF matches no branch and so only clears.
        cancelTimer()
        stopObserving()
        when (timerMode) {
            MODE_CURRENT_EPISODE -> {
                // 模式一：监听 playState，播完当前集后自动暂停
                startEpisodeCountdown(0)
                AHToastUtils.showPlainToast("本集播完暂停")
            }

            MODE_AFTER_2_EPISODES -> {
                // 模式二：倒计时 2 集
                startEpisodeCountdown(1)
                AHToastUtils.showPlainToast("2集后暂停")
            }

            MODE_AFTER_3_EPISODES -> {
                // 模式三：倒计时 3 集
                startEpisodeCountdown(2)
                AHToastUtils.showPlainToast("3集后暂停")
            }

            MODE_AFTER_15_MINUTES -> {
                // 模式四：15 分钟后暂停
                timerEndTime = SystemClock.elapsedRealtime() + 15 * 60 * 1000
                startTicking()
                AHToastUtils.showPlainToast("15分钟后暂停")
            }

            MODE_AFTER_30_MINUTES -> {
                // 模式五：30 分钟后暂停
                timerEndTime = SystemClock.elapsedRealtime() + 30 * 60 * 1000
                startTicking()
                AHToastUtils.showPlainToast("30分钟后暂停")
            }
        }
    }

    /** 退出页面时，清理监听 */
    fun release() {
        // Only an active episode countdown is reset here; a time-based timer is left scheduled.
        cancelEpisodeCountdown()
        currentViewModel = null
    }

    /** 本地设置速度 */
    fun saveGlobalSpeed(speed: Float) {
        playbackSpeed = speed
        PrefsUtils.putFloat(SPEED_PREF_FILE, SPEED_GLOBAL_KEY, speed)
    }

    fun updateTimerMode(modeTo: Int) {
        // Assigning MODE_OFF here is how every countdown ends, because startSleepTimer then only
        // clears state.
        timerMode = modeTo
        startSleepTimer()
    }

    fun applyPlaybackSpeed(speed: Float, isCurrentBook: Boolean = false) {
        // With no current model, nothing is saved, and neither the player nor the global speed is
        // changed.
        val model = currentViewModel ?: return
        if (isCurrentBook) {
            PrefsUtils.putFloat(
                SPEED_PREF_FILE,
                model.audioBookLiveData.value?.id,
                speed
            )
        } else {
            // Choosing the global speed drops this book's own entry, so later obtainViewModel
            // calls fall back to the global value.
            PrefsUtils.removePref(SPEED_PREF_FILE, model.audioBookLiveData.value?.id)
            saveGlobalSpeed(speed)
        }
        model.speedLiveData.value = speed
        MusicPlayer.setSpeed(speed)
    }

    private fun startEpisodeCountdown(totalEpisodes: Int) {
        // Set before the model check, so with no current model the countdown value is set even
        // though no observers are attached.
        episodesLeftData.value = totalEpisodes
        val model = currentViewModel ?: return
        model.playStateLiveData.observeForever(countdownObserver)
        // 集数切换时提示剩余集数
        model.currentIndexLiveData.observeForever(episodeChangeObserver)
    }

    private fun startTicking() {
        mainHandler.postDelayed(tickRunnable, 250)
    }

    /** 集数倒计时进行中时，取消并重置模式 */
    fun cancelEpisodeCountdown() {
        // The countdown counts as active while the counter is 0 or more or a pause is still armed
        // after the counter ran out.
        if ((episodesLeftData.value ?: -1) >= 0 || pauseAfterEpisode) {
            updateTimerMode(MODE_OFF)
        }
    }

    /** 在 MainThread 调用。 */
    fun removeViewModel(audioId: String) {
        val bookId = currentViewModel?.audioBookLiveData?.value?.id
        // Removing the current book also cancels its countdown and detaches it from the manager.
        if (audioId == bookId) {
            cancelEpisodeCountdown()
            currentViewModel = null
        }
        // 获取ViewModelStore的map字段来移除ViewModel
        val viewModelStore = PlayViewModelStoreOwner.INSTANCE.viewModelStore

        try {
            // 使用反射获取ViewModelStore中的map字段
            val mapField = viewModelStore.javaClass.getDeclaredField("map")
            mapField.isAccessible = true

            @Suppress("UNCHECKED_CAST")
            val map = mapField.get(viewModelStore) as LinkedHashMap<String, ViewModel?>

            // 将指定key的ViewModel置空
            val removed = map.put(audioId, null)
            if (removed != null) {
                // 调用ViewModel的clear方法进行清理
                ViewModel::class.memberFunctions.first { it.name.startsWith("clear") }.call(removed)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /** 停止集数倒计时监听。 */
    fun stopObserving() {
        // The counter and the armed flag are reset even when there is no current model to detach
        // from.
        episodesLeftData.value = -1
        pauseAfterEpisode = false
        val model = currentViewModel ?: return
        model.playStateLiveData.removeObserver(countdownObserver)
        model.currentIndexLiveData.removeObserver(episodeChangeObserver)
    }

    fun cancelTimer() {
        mainHandler.removeCallbacks(tickRunnable)
        // -1 tells observers that no time-based timer is running.
        remainingTimeData.value = -1L
        timerEndTime = 0L
    }

    /** 周期性刷新剩余时间（每 250ms 更新一次），到期后自动暂停并重置 mode。 */
    private fun tick() {
        val remaining = timerEndTime - SystemClock.elapsedRealtime()
        // Example: 900000 ms left posts 900000 and reschedules; once the clock passes
        // timerEndTime, the value goes negative, playback pauses and MODE_OFF clears everything.
        if (remaining >= 0) {
            remainingTimeData.value = remaining
            mainHandler.postDelayed(tickRunnable, 250)
        } else {
            remainingTimeData.value = -1L
            currentViewModel?.pauseIfPlaying()
            updateTimerMode(MODE_OFF)
        }
    }

    /** 集数倒计时结束后，下次进入播放状态时暂停并重置模式。 */
    private val countdownObserver by lazy {
        Observer<Int> { state ->
            when (state) {
                // State values are matched as raw numbers; only 1 and 5 have an effect, and every
                // other state is ignored.
                1 -> {
                    // 进入播放状态，倒计时已结束则暂停
                    if (pauseAfterEpisode) {
                        pauseAfterEpisode = false
                        currentViewModel?.pauseIfPlaying()
                        updateTimerMode(MODE_OFF)
                    }
                }

                5 -> {
                    // 播完一集，倒计数 -1
                    val leftData = episodesLeftData.value ?: -1
                    // Trace for mode 2 (start 1): the first finished episode sets 0, the second
                    // arms pauseAfterEpisode, and the next play state pauses.
                    if (leftData > 0) {
                        episodesLeftData.value = leftData - 1
                    } else if (leftData == 0) {
                        // 当前集播完了，则停止倒计时
                        episodesLeftData.value = -1
                        pauseAfterEpisode = true
                    }
                }
            }
        }
    }

    private val episodeChangeObserver by lazy {
        Observer<Int> {
            val episodesLeft = episodesLeftData.value ?: -1
            if (episodesLeft >= 0) {
                // The count shown is episodesLeft + 1, so a counter of 1 shows as two episodes.
                AHToastUtils.showPlainToast("${episodesLeft + 1}集后暂停")
            }
        }
    }
}
