/*
 * A floating TTS player panel built on SuspensionView that connects a control bar and a seek bar
 * to the shared MusicPlayer. Taps and drags on the control bar go out through two callbacks, to
 * player commands, to navigation or to moving the panel, and seek requests go straight to
 * MusicPlayer.seekTo. In the other direction, mMusicPlayListener receives track, progress, state
 * and mode changes and redraws both bars. onViewCreated wires the callbacks, hides the bars and
 * registers the listener, and onViewDistroyed removes that listener again. A touch that no child
 * consumes hides the bars.
 */
package com.brimemex.dls.marble.moudle.tts

import activity.ActivityTracker
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import app.binding.TtsViewBinding
import app.music.player.MusicPlayer
import app.music.player.PlayerListener
import app.music.player.PlayerListenerUtil
import com.bratelor.dls.marble.bean.Music
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.moudle.suspension.SuspensionView
import com.brimemex.dls.marble.moudle.tts.model.TtsDataManager
import com.brimemex.dls.marble.moudle.tts.ui.TtsListActivity

/**
 * Description: TTS 播放视图
 *
 */
class TTSView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SuspensionView(context, attrs, defStyleAttr) {

    companion object {
        const val TAG = "TTSView"
    }

    /**
     * Inflated with attachToRoot true, so the layout becomes this view's child as the object is
     * built; every other member reaches the bars through it.
     */
    val bind: TtsViewBinding = TtsViewBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        bringToFront()
    }

    private val mControlBarCallBack: TTSControlBar.ClickCallback =
        object : TTSControlBar.ClickCallback {
            override fun onToggleBar() {
                MusicPlayer.togglePlayPause()
            }

            override fun onPlay() {
                TtsDataManager.gotoPlayPage()
            }

            override fun onPause() {
                // This branch shows the controls: the bar slides in and the seek bar fades in, the
                // reverse of the hiding done in dispatchTouchEvent.
                bind.controlBar.slideIn(true)
                bind.seekBar.fadeIn(true)
            }

            override fun onListClick() {
                val cur = ActivityTracker.getInstance().getCurrentActivity()
                // Opening the list is skipped when it is already on top, so repeated taps do not
                // stack a second copy.
                if (cur !is TtsListActivity) {
                    TtsListActivity.actionStart(cur!!)
                }
            }

            override fun onNext() {
                MusicPlayer.playNext()
            }

            override fun onPrevious() {
                MusicPlayer.playPrevious()
            }

            override fun onDelete() {
                MusicPlayer.releaseService()
            }

            override fun onPlayModeClick() {
                MusicPlayer.switchPlayMode()
            }
        }

    private val mMoveCallBack: TTSControlBar.MoveCallback = object : TTSControlBar.MoveCallback {
        override fun onMove(dy: Float) {
            // The offset adds up across move events, so the whole panel follows the drag by the
            // total distance.
            bind.root.translationY += dy
        }
    }

    private val mOnSeek = { position: Int ->
        MusicPlayer.seekTo(position)
    }

    override fun onViewCreated() {
        bind.controlBar.clickCallBack = this.mControlBarCallBack
        bind.controlBar.moveCallBack = this.mMoveCallBack
        bind.seekBar.onSeek = this.mOnSeek
        // Posting defers the hide until the bar has been laid out; the bar is made visible only
        // after it has been moved out, so it does not show in place first.
        bind.controlBar.post {
            bind.controlBar.slideOut(false)
            bind.controlBar.visibility = VISIBLE
        }
        bind.seekBar.post {
            bind.seekBar.fadeOut(false)
        }
        // The listener added here must be removed in onViewDistroyed, otherwise the player would
        // keep a reference to this view and go on updating it.
        MusicPlayer.addListener(this.mMusicPlayListener)
        AnalysisApi.showModStandalone("TTS")
    }

    override fun onViewDistroyed() {
        MusicPlayer.removeListener(this.mMusicPlayListener)
        AnalysisApi.cancelMod("TTS")
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        // The children get the event first; only when none of them handles it, as with a tap on an
        // empty part of the panel, are the bars hidden.
        val consumed = super.dispatchTouchEvent(event)
        if (!consumed) {
            bind.controlBar.slideOut(true)
            bind.seekBar.fadeOut(true)
        }
        return consumed
    }

    override fun priority(): Int {
        return 1
    }

    private val mMusicPlayListener: PlayerListener = object : PlayerListener {
        override fun onMusicChange(music: Music?) {
            // A new track resets both bars to zero; a null music gives a duration of 0 and mode 0.
            bind.controlBar.setProgress(0f)
            bind.seekBar.updateProgress(0, music?.duration?:0, 0f)
            bind.controlBar.setMusicMode(music?.mode?:0)
        }

        override fun onPreparePercent(percent: Int) {
        }

        override fun onPlayPercent(curMils: Int, totalMils: Int) {
            // The 1.0f factor makes the division run in floats, for example 30000 of 60000 ms
            // gives 0.5; the ratio is then capped at 1 so a position past the total still draws a
            // full bar.
            val percent = 1.0f * curMils / totalMils
            val p = 1.0f.coerceAtMost(percent)
            bind.controlBar.setProgress(p)
            bind.seekBar.updateProgress(curMils, totalMils, p)
        }

        override fun onPlayerDestroy() {
        }

        override fun onPlayStateChange(state: Int, isLoading: Boolean) {
            when (state) {
                0 -> {
                    bind.controlBar.showPlayIcon()
                    bind.controlBar.hideLoading()
                    bind.seekBar.showTimeText()
                }
                1 -> {
                    bind.controlBar.showPauseIcon()
                    bind.controlBar.hideLoading()
                    bind.seekBar.showTimeText()
                }
                2 -> {
                    bind.controlBar.showPlayIcon()
                    bind.controlBar.hideLoading()
                    bind.seekBar.showTimeText()
                }
                // State 3 is the only branch that turns the loading spinner on and switches the
                // seek bar to its loading text.
                3 -> {
                    bind.controlBar.showPlayIcon()
                    bind.controlBar.showLoading()
                    bind.seekBar.showLoadingText()
                }
                4 -> {
                    bind.controlBar.showPlayIcon()
                    bind.controlBar.hideLoading()
                    bind.seekBar.showTimeText()
                }
                5 -> {
                    bind.controlBar.showPlayIcon()
                    bind.controlBar.hideLoading()
                    bind.seekBar.showTimeText()
                    val music = MusicPlayer.getCurrentMusic()
                    // On state 5 a finish event is sent with the current track's id, name and
                    // duration, read from the player at that moment.
                    AnalysisApi.trackCustom("mediaPlayerFinished", "allPage", "TTS", "",
                        "mediaType", "0",
                        "mediaID", "${music.id}",
                        "mediaName", "${music.name}",
                        "mediaTime", "${music.duration}")
                }
                6 -> {
                    bind.controlBar.showPlayIcon()
                    bind.controlBar.hideLoading()
                    bind.seekBar.showTimeText()
                }
                else -> {
                }
            }
            // This runs after the state branch and wins over it: while loading, the pause icon and
            // spinner are shown whatever the state was.
            if (isLoading){
                bind.controlBar.showPauseIcon()
                bind.controlBar.showLoading()
            }
        }

        override fun onPlayModeChange(mode: Int) {
            bind.controlBar.setPlayMode(mode)
        }

        override fun onLoadMore() {
        }

        override fun onServiceConnected() {
            PlayerListenerUtil.unregisterListener(this)
        }

        override fun isPlaying(): Boolean {
            return PlayerListenerUtil.isListenerRegistered(this)
        }
    }
}
