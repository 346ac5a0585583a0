/*
 * Shows one music search result and marks whether it is the player's current track. bindMusic
 * stores the item id and wires the play button. updateState later compares a given id against that
 * stored id and asks MusicPlayer whether it is prepared. applyState repaints the title colour and
 * the button icon only when the state really changes. The caller's showOrSuspend callback is told
 * about each tap before playback changes.
 */
package com.brimemex.dls.marble.moudle.search.mainSearch.searchResult.overall.ui.widges

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.binding.SearchResultMusicItemBinding2
import app.music.player.MusicPlayer
import app.time.TimeFormatter
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.moudle.music.model.bean.net.MusicItem
import com.brimemex.dls.marble.moudle.tts.model.TtsDataManager
import app.util.ResUtils

class MusicItemView : FrameLayout {
    val bind: SearchResultMusicItemBinding2 = SearchResultMusicItemBinding2.inflate(LayoutInflater.from(context), this, true);

    /**
     * Last applied state; it starts at STATE_NONE, so a first applyState(STATE_NONE) changes
     * nothing and the layout's own initial look remains.
     */
    private var state = STATE_NONE;
    private var musicId = "";

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : super(context, attrs, defStyle)

    /**
     * Call this after bindMusic, because binding only stores the id and does not repaint; a
     * matching id maps a prepared player to PLAY and anything else to PAUSE.
     */
    fun updateState(id: String) {
        if(id == musicId) {
            if(MusicPlayer.isPrepared()) {
                applyState(STATE_PLAY)
            } else {
                applyState(STATE_PAUSE)
            }
        } else {
            applyState(STATE_NONE)
        }
    }

    fun bindMusic(music: MusicItem, showOrSuspend: (needScrollTop: Boolean) -> Unit) {
        this.musicId = music.id;
        bind.tvMusicName.text = music.musicTitle
        bind.tvMusician.text = music.author
        // With no URL, or with a duration of zero or less, the play controls are hidden and the
        // duration is cleared, though the click listener is still set below.
        if (music.musicUrl.isNullOrEmpty() || music.duration <= 0) {
            bind.tvAudition.visibility = GONE
            bind.ivMusicPlay.visibility = GONE
            bind.tvMusicDuration.text = ""
        } else {
            bind.tvAudition.visibility = VISIBLE
            bind.ivMusicPlay.visibility = VISIBLE
            bind.tvMusicDuration.text = TimeFormatter.formatDuration(music.duration.toInt());
        }
        // Replaces any earlier listener. Tapping the current track passes needScrollTop as true
        // only when the player is not prepared, then toggles; tapping another track hands it to
        // TtsDataManager and always passes true.
        bind.ivMusicPlay.setOnClickListener {
            val currentMusic = MusicPlayer.getCurrentMusic();
            if (currentMusic != null && currentMusic.id == music.id) {
                if (MusicPlayer.isPrepared()) {
                    showOrSuspend(false);
                } else {
                    showOrSuspend(true)
                }
                MusicPlayer.togglePlayPause();
            } else {
                TtsDataManager.setMusic(music.toMusic(), true);
                showOrSuspend(true)
            }
        }
    }

    private fun applyState(newState: Int) {
        // Skipping unchanged states avoids reloading the colour and drawable on repeated
        // updateState calls.
        if (newState == state) return
        when (newState) {
            STATE_NONE -> {
                bind.tvMusicName.setTextColor(ResUtils.getColor(R.color.text_1e));
                bind.ivMusicPlay.setImageResource(R.drawable.music_item_icon_pause);
            }
            STATE_PLAY -> {
                bind.tvMusicName.setTextColor(ResUtils.getColor(R.color.color_B65252));
                bind.ivMusicPlay.setImageResource(R.drawable.music_item_icon_play);
            }
            STATE_PAUSE -> {
                bind.tvMusicName.setTextColor(ResUtils.getColor(R.color.color_B65252));
                bind.ivMusicPlay.setImageResource(R.drawable.music_item_icon_pause);
            }
        }
        this.state = newState;
    }

    companion object {
        const val STATE_NONE = 0
        const val STATE_PLAY = 1
        const val STATE_PAUSE = 2
    }
}
