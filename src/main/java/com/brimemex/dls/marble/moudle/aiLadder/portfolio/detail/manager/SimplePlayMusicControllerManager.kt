/*
 * Drives the shared MusicPlayer from one activity through a single state flow of playback UI data.
 * Callers choose a song with playDetailSong, and a collector keyed on the song URL then starts or
 * stops playback. A player listener writes play status, buffering, the playing flag and the
 * current lyric index back into that state. A lifecycle observer pauses playback on onPause and,
 * on destroy, releases the service, stops playback and removes the listener.
 */
package com.brimemex.dls.marble.moudle.aiLadder.portfolio.detail.manager

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.bratelor.dls.marble.bean.Music
import com.brimemex.dls.marble.common.base.BaseActivity
import com.brimemex.dls.marble.moudle.aiLadder.portfolio.detail.AIPortfolioDetailViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ai.model.SongInfo
import app.music.player.MusicPlayer
import app.music.player.PlayerListener
import app.music.player.PlayerListenerUtil
import log.Logger2

/*
 * 播放音乐的监听器,简单版本
 * */
class SimplePlayMusicControllerManager(val activity: BaseActivity) {

    /**
     * Single source of truth for the UI. Every write goes through update, so concurrent listener
     * callbacks and caller methods each apply to the latest value.
     */
    val uiState = MutableStateFlow(PlayMusicUI())


    init {
        val playListener = object : PlayerListener {
            override fun onPlayStateChange(playStatus: Int, isBuffering: Boolean) {
                updateUI {
                    it.copy(
                        playStatus = playStatus,
                        isBuffering = isBuffering
                    )
                }
                // Status 1 marks playing. Statuses 0, 2, 4 and 6 clear the flag. Status 5 resets
                // the lyric index. Any other status, such as the default 3, is only stored by the
                // copy above.
                when (playStatus) {
                    0 -> {
                        setPlaying(false)
                    }

                    1 -> {
                        setPlaying(true)
                    }

                    2 -> {
                        setPlaying(false)
                    }

                    4 -> {
                        setPlaying(false)
                    }

                    5 -> {
                        updateUI {
                            // -3 is never a valid list index, so currentLyric becomes null and the
                            // next syncLyricPosition call searches the lyrics again.
                            it.copy(currentPlayIndex = -3)
                        }
                    }

                    6 -> {
                        setPlaying(false)
                    }
                }
            }

            override fun onPreparePercent(percent: Int) {
                Logger2.debug("正在加载:", percent.toString())
            }

            override fun onMusicChange(music: Music?) {
                activity.lifecycleScope.launch {
                    // The reset runs one second after the change, on the activity's lifecycle
                    // scope, so it is cancelled if the activity is destroyed first.
                    delay(1000)
                    updateUI {
                        it.copy(currentPlayIndex = -3)
                    }
                }

            }

            override fun onPlayPercent(percent: Int, totalTime: Int) {
                // The raw percent value is compared directly against lyric beginTime and endTime,
                // with no conversion.
                syncLyricPosition(percent.toLong())
            }

            override fun onLoadMore() {
            }

            override fun onPlayModeChange(mode: Int) {
            }

            override fun onPlayerDestroy() {
                setPlaying(false)
            }

            override fun onServiceConnected() {
            }

            // Reports whether this listener is registered, not whether audio is playing.
            override fun isPlaying(): Boolean = PlayerListenerUtil.isListenerRegistered(this)
        }
        //补充事件监听
        MusicPlayer.addListener(playListener)

        //媒体文件变化
        activity.lifecycleScope.launch {
            // Keyed on URL only, so changes to the index or playing flag never restart playback.
            // The initial state has no song, so the first emission calls stop.
            uiState
                .distinctUntilChangedBy { it.songItem?.songUrl }
                .collect { it ->
                    if (it.songItem == null || it.songItem.songUrl.isNullOrEmpty()) {
                        MusicPlayer.stop()
                    } else {

                        //播放音乐
                        val music = Music()
                        music.url = it.songItem.songUrl
                        music.name = it.songItem.title
                        music.coverUrl
                        MusicPlayer.playMusic(
                            music,
                            false
                        )

                    }

                }
        }

        //生命周期监听
        activity.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onPause(owner: LifecycleOwner) {
                super.onPause(owner)
                // Relies on isPlaying, which the listener and play/pause keep current.
                if (uiState.value.isPlaying) {
                    MusicPlayer.pause()
                }
            }

            override fun onDestroy(owner: LifecycleOwner) {
                super.onDestroy(owner)
                // Runs before removeListener, so the listener can still see onPlayerDestroy.
                MusicPlayer.releaseService()
                MusicPlayer.stop()
                MusicPlayer.removeListener(playListener)
            }
        })
    }


    /**
     * Sets the flag immediately. A later onPlayStateChange from the player may overwrite it.
     */
    fun pause() {
        MusicPlayer.pause()
        updateUI {
            it.copy(isPlaying = false)
        }

    }


    fun play() {
        MusicPlayer.play()
        updateUI {
            it.copy(isPlaying = true)
        }

    }

    fun stop() {
        MusicPlayer.stop()
        updateUI {
            it.copy(isPlaying = false)
        }
    }

    /**
     * The percent is passed to the player unchanged.
     */
    fun setSeekPercent(percent: Int) {
        MusicPlayer.seekTo(percent)
    }


    fun playDetailSong(detailUI: AIPortfolioDetailViewModel.DetailUI) {
        val songItem = detailUI.questionResultRecord.resultSong
        val title = detailUI.titleText
        updateUI {
            it.copy(
                songItem = songItem,
                songAuth = detailUI.authorNameText,
                title = title,
                currentPlayIndex = if (it.songItem?.songUrl == songItem.songUrl) it.currentPlayIndex else -1
            )
        }


    }


    fun setPlaying(isPlaying: Boolean) {
        updateUI {
            it.copy(isPlaying = isPlaying)
        }
    }


    fun syncLyricPosition(position: Long) {
        val currentLyric = uiState.value.currentLyric
        // Skips the search while the position stays inside the current line. For example, with a
        // line spanning 5000 to 8000, a position of 6000 returns here.
        if (currentLyric != null &&
            currentLyric.beginTime <= position && position <= currentLyric.endTime
        ) return
        uiState.update {
            // Without lyrics the state is left as it is
            val index =
                it.songItem?.lyricsDetails?.indexOfFirst { it.beginTime <= position && position <= it.endTime }
                    ?: return@update it
            it.copy(currentPlayIndex = index)
        }
    }


    /**
     * Every state change in this class passes through here as an atomic update.
     */
    fun updateUI(function: (PlayMusicUI) -> PlayMusicUI) {
        uiState.update { function(it) }
    }


    data class PlayMusicUI(
        val songItem: SongInfo? = null,
        val songAuth: String? = null,
        val title: String? = null,
        val currentPlayIndex: Int = -1,
        /**
         * 是播放还是暂停
         */
        val isPlaying: Boolean = false,
        /**
         * 播放状态
         */
        val playStatus: Int = 3,
        /**
         * 是否为加载的状态
         */
        val isBuffering: Boolean = false
    ) {
        /**
         * Computed once per copy. It is null when there are no lyrics or when the index is
         * negative or out of range.
         */
        val currentLyric = songItem?.lyricsDetails?.getOrNull(currentPlayIndex)
    }
}
