/*
 * Implements a floating audio player bar shown through the suspension view framework. It starts
 * shifted right by transX. A tap slides it in or out over a time proportional to the distance
 * left, a vertical drag moves it, and a touch that nothing inside consumes retracts it. A player
 * listener, registered in onViewCreated and removed in onViewDistroyed, keeps the title, cover,
 * progress and play icon current. The same listener destroys the bar when there is no music or the
 * mode is not 2. The buttons forward to MusicPlayer and AudioPlayManager's current view model and
 * log analytics events.
 */
package com.brimemex.dls.marble.moudle.audiobook.play

import activity.ActivityTracker
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import androidx.core.view.GestureDetectorCompat
import app.binding.AudioPlayBarBinding
import app.music.player.MusicPlayer
import app.music.player.PlayerListener
import app.music.player.PlayerListenerUtil
import app.suspension.SuspensionManager
import app.util.ResUtils
import com.bratelor.dls.marble.bean.Music
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.moudle.audiobook.ui.AudioPlayActivity
import com.brimemex.dls.marble.moudle.suspension.SuspensionView
import com.brimemex.dls.marble.moudle.dorbeLor.ui.NewsHomePageActivity
import image3.ImageLoader
import image3.*
import kotlin.math.roundToLong

@SuppressLint("ClickableViewAccessibility")
class AudioPlayBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : SuspensionView(context, attrs, defStyleAttr), GestureDetector.OnGestureListener {

    companion object {
        /**
         * Horizontal offset of the collapsed bar, also used as the scale for slide durations.
         */
        private val transX = ResUtils.dpToPx(272.5f)
        const val TAG = "AudioPlayBar"
    }

    /**
     * Fed by the root's touch listener below; this view acts as its gesture listener.
     */
    private val gestureDetector = GestureDetectorCompat(context, this)

    val bind: AudioPlayBarBinding =
        AudioPlayBarBinding.inflate(LayoutInflater.from(context), this, true).apply {
            // Starts collapsed, shifted right by the full offset.
            root.translationX = transX
            // Events are moved to raw screen coordinates, so scroll distances stay steady while
            // onScroll shifts the root vertically.
            root.setOnTouchListener { _, event ->
                event.setLocation(event.rawX, event.rawY)
                return@setOnTouchListener gestureDetector.onTouchEvent(event)
            }
            imgPlayStop.setOnClickListener {
                // The status is 1 if the player is prepared and 0 otherwise, read before the
                // toggle.
                AnalysisApi.clickPageItem(
                    "allPage",
                    "audioTTS",
                    "playButton",
                    "status",
                    if (MusicPlayer.isPrepared()) "1" else "0"
                )
                // Progress is saved before the player pauses or resumes, so the position stays.
                AudioPlayManager.getCurrentViewModel()?.saveAudioProgress()
                MusicPlayer.togglePlayPause()
            }
            imgList.setOnClickListener {
                AudioPlayManager.getCurrentViewModel()?.showPlaylistPopup()
                AnalysisApi.clickPageItem("allPage", "audioTTS", "playlistButton")
            }
            imgPlayClose.setOnClickListener {
                MusicPlayer.releaseService()
                AnalysisApi.clickPageItem("allPage", "audioTTS", "close")
            }
            tvName.setOnClickListener {
                // audioType 2 opens the news home page with -1. Any other type, or no loaded book,
                // opens the audio play screen with the book id, or an empty id when none is
                // loaded.
                if (AudioPlayManager.getCurrentViewModel()?.audioBookLiveData?.value?.audioType == 2) {
                    NewsHomePageActivity.actionStart(ActivityTracker.getInstance().currentActivity, -1)
                } else {
                    AudioPlayActivity.actionStart(ActivityTracker.getInstance().currentActivity, AudioPlayManager.getCurrentViewModel()?.audioBookLiveData?.value?.id ?: "")
                }
            }
        }
    /**
     * True while the bar is expanded, that is, sliding or slid to translationX 0.
     */
    private var show = false
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        val handle = super.dispatchTouchEvent(ev)
        // Nothing consumed the event, so an expanded bar slides back out.
        if (!handle) {
            if (show) {
                show = false
                bind.root.animate().cancel()
                val offset = transX
                // The duration scales with the distance still to travel: from translationX 0 it is
                // 300 ms, and from halfway it is 150 ms.
                val duration = 300 * (offset - bind.root.translationX) / offset
                bind.root.animate().translationX(offset).setDuration(duration.roundToLong()).start()
            }
        }
        return handle
    }

    override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        return false
    }

    override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        // distanceY is the previous y minus the current y, so subtracting it makes the bar follow
        // the finger.
        bind.root.translationY = bind.root.translationY - distanceY
        return true
    }

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        // A tap toggles the bar. An expanded bar slides out to transX and a collapsed one slides
        // in to 0, each over 300 ms scaled by the distance left.
        if (show) {
            show = false
            bind.root.animate().cancel()
            val offset = transX
            val duration = 300 * (offset - bind.root.translationX) / offset
            bind.root.animate().translationX(offset).setDuration(duration.roundToLong()).start()
        } else {
            show = true
            bind.root.animate().cancel()
            // From fully collapsed this is 300 ms; from translationX transX/4 it is 75 ms.
            val duration = 300 * bind.root.translationX / transX
            bind.root.animate().translationX(0f).setDuration(duration.roundToLong()).start()
        }
        return true
    }

    override fun onLongPress(e: MotionEvent) {

    }

    override fun onDown(e: MotionEvent): Boolean {
        // Returning true on down lets the detector report the later scroll and tap-up, since the
        // root then consumes the whole gesture.
        return true
    }

    override fun onShowPress(e: MotionEvent) {

    }

    override fun onViewCreated() {
        // Replays the current music and position at once, so the bar shows state without waiting
        // for the next callback. A null track, or one whose mode is not 2, destroys the bar
        // immediately.
        MusicPlayer.addListener(mMusicPlayListener)
        mMusicPlayListener.onMusicChange(MusicPlayer.getCurrentMusic())
        val tota = MusicPlayer.getDuration()
        val current = MusicPlayer.getPosition()
        mMusicPlayListener.onPlayPercent(current, tota)
        // Paired with cancelMod in onViewDistroyed.
        AnalysisApi.showModStandalone("audioTTS")
    }

    /**
     * Shows the stop icon, used for play states 1 and 3.
     */
    fun setPause() {
        bind.imgPlayStop.setImageResource(R.drawable.icon_stop_audio_book)
    }

    /**
     * Shows the play icon for the other handled play states.
     */
    fun setPlay() {
        bind.imgPlayStop.setImageResource(R.drawable.icon_play_audio_book)
    }

    private val mMusicPlayListener: PlayerListener = object : PlayerListener {
        override fun onLoadMore() {

        }

        override fun onPlayerDestroy() {

        }

        override fun onPlayPercent(position: Int, duration: Int) {
            // Max is set before progress because ProgressBar clamps progress to the current max.
            bind.progressBar.max = duration
            bind.progressBar.progress = position
        }

        override fun onPlayModeChange(mode: Int) {

        }

        override fun onMusicChange(music: Music?) {
            // No music, or a mode other than 2, removes every AudioPlayBar suspension view.
            if (music == null) {
                SuspensionManager.destroyViews(AudioPlayBar::class.java)
                return
            }
            if (music.mode != 2) {
                SuspensionManager.destroyViews(AudioPlayBar::class.java)
                return
            }
            bind.tvName.text = music.name
            // Loads the cover URL into imgMusic with both cache flags enabled.
            ImageLoader.newRequest(context)
                .into(bind.imgMusic)
                .url(music.coverUrl)
                .setCache(true, true)
                .load()

        }

        override fun onPlayStateChange(playState: Int, isPlaying: Boolean) {
            // States 1 and 3 show the stop icon, and 0, 2 and 5 show the play icon. States 4 and 6
            // show the play icon and reset progress to 0. Any other value changes nothing.
            when (playState) {
                0 -> {
                    setPlay()
                }
                1 -> {
                    setPause()
                }
                2 -> {
                    setPlay()
                }
                3 -> {
                    setPause()
                }
                4 -> {
                    setPlay()
                    bind.progressBar.progress = 0
                }
                5 -> {
                    setPlay()
                }
                6 -> {
                    setPlay()
                    bind.progressBar.progress = 0
                }
                else -> {

                }
            }
        }

        override fun onPreparePercent(percent: Int) {

        }

        override fun onServiceConnected() {
            // Removes this listener from PlayerListenerUtil once the service connects. isPlaying
            // below reports that registration, not playback.
            PlayerListenerUtil.unregisterListener(this)
        }

        override fun isPlaying(): Boolean {
            return PlayerListenerUtil.isListenerRegistered(this)
        }
    }

    override fun priority(): Int {
        return 1
    }

    override fun onViewDistroyed() {
        // Undoes the listener registration and analytics module started in onViewCreated.
        MusicPlayer.removeListener(mMusicPlayListener)
        AnalysisApi.cancelMod("audioTTS")
    }


}
