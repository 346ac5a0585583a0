/*
 * Keeps a list adapter in step with the shared music player so that rows can show which entry is
 * playing. On construction, one listener object registers with the player. Its track-change and
 * play-state callbacks store the current track and redraw the whole list, and subclasses decide
 * through matchesItem whether an element is that track. The owner's lifecycle bounds the
 * registration: ON_DESTROY removes the listener, and after a player teardown the listener is
 * re-added half a second later only if the owner is not destroyed.
 */
package com.brimemex.dls.marble.moudle.music.ui.adapter

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.bratelor.dls.marble.baseui.recyclerview.SingleLayoutAdapter
import com.bratelor.dls.marble.bean.Music
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.music.player.MusicPlayer
import app.music.player.PlayerListener
import app.music.player.PlayerListenerUtil

abstract class MusicBaseAdapter<T : Any>(lifecycleOwner: LifecycleOwner) : SingleLayoutAdapter<T>() {

    /**
     * 当前播放的音乐，用于刷新列表项的播放状态
     */
    private var currentMusic: Music? = MusicPlayer.getCurrentMusic()

    /**
     * 播放状态监听器
     */
    val playerListener = object : PlayerListener {
        override fun onPlayerDestroy() {
            currentMusic = null
            notifyDataSetChanged()

            // 播放器销毁后稍等片刻再重新注册监听
            GlobalScope.launch(Dispatchers.Main) {
                delay(500)
                // This check stops the listener from being re-added after the ON_DESTROY observer
                // has already removed it, since nothing would remove it again afterwards.
                if (lifecycleOwner.lifecycle.currentState != Lifecycle.State.DESTROYED) {
                    registerPlayerListener()
                }
            }
        }

        override fun onMusicChange(music: Music?) {
            updateMusic(music)
        }

        override fun onPlayModeChange(mode: Int) {
        }

        override fun onPlayStateChange(state: Int, isPlaying: Boolean) {
            // Play or pause keeps the same track, but storing it again still triggers a full
            // redraw, so each row's playing indicator can follow isPlaying().
            updateMusic(currentMusic)
        }

        override fun onPlayPercent(position: Int, duration: Int) {
        }

        override fun onPreparePercent(percent: Int) {
        }

        override fun onLoadMore() {
        }

        override fun onServiceConnected() {
        }

        // Reports whether this listener object is registered, as PlayerListenerUtil judges it, not
        // whether music is actually playing.
        override fun isPlaying(): Boolean = PlayerListenerUtil.isListenerRegistered(this)
    }

    init {
        registerPlayerListener()

        lifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                MusicPlayer.removeListener(playerListener)
            }
        })

        // Pushes the current track through the listener once so the first layout matches the
        // player even before any callback fires.
        playerListener.onMusicChange(MusicPlayer.getCurrentMusic())
    }

    /**
     * 判断列表项是不是当前正在播放的音乐
     *
     * @return true 表示列表项正在播放
     */
    fun isCurrentMusicItem(element: T): Boolean {
        // When nothing is playing, no element counts as current, so matchesItem is only ever
        // called with a non-null track.
        val music = currentMusic ?: return false
        return matchesItem(music, element)
    }

    abstract fun matchesItem(music: Music, element: T): Boolean

    /**
     * 是否正在播放
     *
     * @return true 表示正在播放
     */
    fun isPlaying() = MusicPlayer.isPlaying()

    /**
     * Every row uses the single layout, so view type 0 is reported for every position.
     */
    override fun getItemViewType(position: Int, item: T) = 0

    private fun registerPlayerListener() {
        MusicPlayer.addListener(playerListener)
    }

    private fun updateMusic(music: Music?) {
        currentMusic = music
        notifyDataSetChanged()
    }
}
