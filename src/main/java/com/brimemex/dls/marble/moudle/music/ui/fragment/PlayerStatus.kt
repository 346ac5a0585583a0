/*
 * Mirrors the shared MusicPlayer's state onto one bound MusicItem, which a subclass renders
 * through the abstract show and updateProgress hooks. A listener registered with MusicPlayer
 * records which item the player holds in playingMusicItem. Play-state and progress events reach
 * the hooks only while that item equals musicItem, and a music change to another item resets the
 * view to paused with zero progress. updateMusicItem must set musicItem before a callback arrives
 * with a non-null playing item, because musicItem is lateinit. After the player is destroyed, the
 * listener re-registers itself on the main thread after 500 ms, and unregisterListener cancels
 * that pending step.
 */
package com.brimemex.dls.marble.moudle.music.ui.fragment

import androidx.annotation.IntRange
import com.bratelor.dls.marble.bean.Music
import com.brimemex.dls.marble.moudle.music.model.bean.net.MusicItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.music.player.MusicPlayer
import app.music.player.PlayerListener
import app.music.player.PlayerListenerUtil

abstract class PlayerStatus {
    /**
     * Set from onMusicChange and updateMusicItem, and cleared to null by onPlayerDestroy.
     */
    private var playingMusicItem: MusicItem? = null
    lateinit var musicItem: MusicItem
    private var reRegisterJob: Job? = null
    private val musicPlayListener = object : PlayerListener {

        override fun onPlayStateChange(state: Int, isBuffering: Boolean) {
            // Events for any other item are ignored, so several instances can listen at once
            // without overwriting each other.
            if (!isCurrentMusicPlaying()) return
            when (state) {
                0 -> {
                    showPlaying()
                    showDefault()
                }
                1 -> {
                    // In this state the view shows playing only once the player reports it is
                    // prepared; otherwise only the trailing buffering check below runs.
                    if (MusicPlayer.isPrepared()) {
                        showPlaying()
                        showDefault()
                    }
                }
                2 -> {
                    showPaused()
                    showDefault()
                }
                3 -> {
                    showBuffering()
                }
                4,
                5 -> {
                    showPlaying()
                    showDefault()
                }
                6 -> {
                    if (!isCurrentMusicPlaying()) return
                    updateProgress(0)
                    showPlaying()
                    showDefault()
                }
            }
            // This runs after every branch, so the isBuffering flag has the final say: state 3
            // with isBuffering false ends on showDefault, not the buffering indicator.
            if (isBuffering) {
                showBuffering()
            } else {
                showDefault()
            }
        }

        override fun onPlayPercent(position: Int, duration: Int) {
            if (!isCurrentMusicPlaying()) return
            showDefault()
            // Integer percent with truncation: position 30000 and duration 120000 give 25, and a
            // zero duration gives 0 instead of dividing by zero.
            updateProgress(if (duration == 0) 0 else position * 100 / duration)
        }

        override fun onPreparePercent(percent: Int) {}

        override fun onPlayModeChange(playMode: Int) {}

        override fun onPlayerDestroy() {
            playingMusicItem = null
            showDefault()
            showPaused()
            updateProgress(0)
            // 延迟后重新注册监听
            reRegisterJob?.cancel()
            // The previous job is cancelled first, so repeated destroy events leave only one
            // pending re-registration.
            reRegisterJob = GlobalScope.launch(Dispatchers.Main) {
                delay(500)
                registerListener()
            }
        }

        override fun onMusicChange(music: Music?) {
            playingMusicItem = music?.toMusicItem()
            if (!isCurrentMusicPlaying()) {
                showPaused()
                showDefault()
                updateProgress(0)
            }
        }

        override fun onLoadMore() {}

        override fun onServiceConnected() {}

        // Reports whether this listener is currently registered, as PlayerListenerUtil sees it.
        override fun isPlaying(): Boolean = PlayerListenerUtil.isListenerRegistered(this)
    }

    fun registerListener() {
        MusicPlayer.addListener(musicPlayListener)
    }

    fun unregisterListener() {
        // The pending re-registration is cancelled before removal so it cannot add the listener
        // back after unregistering.
        reRegisterJob?.cancel()
        reRegisterJob = null
        MusicPlayer.removeListener(musicPlayListener)
    }

    /**
     * False whenever the player holds nothing; otherwise compares with MusicItem equality.
     */
    fun isCurrentMusicPlaying() = playingMusicItem?.let {
        it == musicItem
    } ?: false

    abstract fun showBuffering()
    abstract fun showPlaying()
    abstract fun showPaused()
    abstract fun showDefault()
    abstract fun updateProgress(@IntRange(from = 0L, to = 100L) progress: Int)

    /**
     * Syncs the view from the player right away instead of waiting for the next callback: a
     * prepared player shows playing, otherwise paused, and progress is computed the same way as in
     * onPlayPercent.
     */
    fun updateMusicItem(musicItem: MusicItem) {
        this.musicItem = musicItem
        playingMusicItem = MusicPlayer.getCurrentMusic()?.toMusicItem()

        if (isCurrentMusicPlaying()) {
            if (MusicPlayer.isPrepared()) {
                this.showPlaying()
            } else {
                this.showPaused()
            }

            val duration = MusicPlayer.getDuration()
            if (duration == 0) {
                updateProgress(0)
            } else {
                updateProgress(MusicPlayer.getPosition() * 100 / duration)
            }
        } else {
            showDefault()
            showPaused()
            updateProgress(0)
        }
    }
}
