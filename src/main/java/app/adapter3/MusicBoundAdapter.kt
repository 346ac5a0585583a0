/*
 * Keeps a preloading list adapter in step with the global MusicPlayer. A listener is registered on
 * construction, and every track change, play-state change or player shutdown updates musicId and
 * redraws the whole list. Subclasses can check items with musicId or isCurrentMusic.
 */
package app.adapter3

import app.music.player.MusicPlayer
import app.music.player.PlayerListener
import app.music.player.PlayerListenerUtil
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.bean.Music

abstract class MusicBoundAdapter<T>(viewType: Int) : PreloadingRecyclerAdapter<T>(viewType) {
    /**
     * Declared before musicId and the init block, so it exists when init registers it.
     */
    val playerListener: PlayerListener = object : PlayerListener {
                override fun onPlayStateChange(
                    playState: Int,
                    needLoadMusic: Boolean
                ) {
                    notifyDataSetChanged()
                }

                override fun onPlayModeChange(playMode: Int) {}
                override fun onLoadMore() {}
                override fun onMusicChange(music: Music?) {
                    musicId = music?.id ?: ""
                    notifyDataSetChanged()
                }

                override fun onPlayPercent(
                    currentDuration: Int,
                    duration: Int
                ) {
                }

                // Removes this listener from PlayerListenerUtil once the service connects.
                // isPlaying then reports false, because it only checks that registration.
                override fun onServiceConnected() {
                    PlayerListenerUtil.unregisterListener(
                        this
                    )
                }

                // Clears the highlighted track and detaches from the player. Callers must use
                // registerListener to attach again.
                override fun onPlayerDestroy() {
                    musicId = ""
                    MusicPlayer.removeListener(this)
                    notifyDataSetChanged()
                }

                override fun isPlaying(): Boolean {
                    return PlayerListenerUtil.isListenerRegistered(
                        this
                    )
                }

                override fun onPreparePercent(percent: Int) {}
            }


    var musicId: String = MusicPlayer.getCurrentMusic()?.id ?: ""


    init {
        MusicPlayer.addListener(playerListener)
        playerListener.onMusicChange(MusicPlayer.getCurrentMusic())
    }


    fun registerListener() {
        MusicPlayer.addListener(playerListener)
    }

    /**
     * An empty id never matches, even when the current track's id is also empty.
     */
    fun isCurrentMusic(id: String): Boolean {
        if (id.isEmpty()) {
            return false
        }
        val currentMusic = MusicPlayer.getCurrentMusic()
        return currentMusic != null && id == currentMusic.id
    }
}
