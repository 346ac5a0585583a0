/*
 * Binds a list of DetailsDTO entries into five row types: a period header and four variants that
 * show rank or year with a small or a large cover. getItemViewType picks the type from each item's
 * itemType and the adapter's categoryType and displayStyle, getLayoutId turns that type into a
 * layout, and viewBindData fills the row through shared helpers for text, cover, progress and the
 * play button. When moduleType equals ModuleTypeEnum.MUSIC.module, the constructor registers a
 * MusicListener with MusicPlayer. That listener calls notifyDataSetChanged on track and play-state
 * changes, so every play button is rebound against the player's current music.
 */
package com.brimemex.dls.marble.moudle.top100.categorylist.ui

import android.view.View
import android.widget.RatingBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.airbnb.lottie.LottieAnimationView
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.bratelor.dls.marble.baseui.recyclerview.SingleLayoutAdapter
import com.bratelor.dls.marble.bean.Music
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.moudle.top100.categorylist.model.bean.DetailsDTO
import com.brimemex.dls.marble.moudle.top100.common.ModuleTypeEnum
import com.brimemex.dls.marble.moudle.tts.model.TtsDataManager
import app.music.player.MusicPlayer
import app.music.player.PlayerListener
import app.music.player.PlayerListenerUtil
import app.ui.text.createStaticLayoutWithWidth
import app.util.BarUtils
import app.util.ResUtils
import app.view.setMargins
import app.view.setVisibleOrGone

/**
 * displayMode 0 shows the rating and score label; displayMode 1 hides the order text in rank rows
 * and adds 5dp of bottom margin. displayStyle 2562 turns rank rows into year rows, and
 * categoryType 2578 selects the large-cover layouts.
 */
class CategoryListAdapter(
    val displayMode: Int,
    var displayStyle: Int,
    var categoryType: Int,
    var moduleType: String?
) : SingleLayoutAdapter<DetailsDTO>() {

    /**
     * Compared against each dto.id to highlight one row; it is public so callers can set it before
     * refreshing the list.
     */
    var lastReadId = -1
    /**
     * Written by MusicListener: it holds the originId of the player's current music, or an empty
     * string when there is none or the player is destroyed.
     */
    private var playingOriginId: String = ""

    /**
     * Lazy, so the listener is only created on the music-module paths in init and
     * bindMusicPlayButton.
     */
    private val playerListener = lazy { MusicListener(this) }

    init {
        // Registers and then replays the current music at once, so the first bind already reflects
        // a track that was playing before this adapter existed.
        if (moduleType == ModuleTypeEnum.MUSIC.module) {
            MusicPlayer.addListener(playerListener.value)
            playerListener.value.onMusicChange(MusicPlayer.getCurrentMusic())
        }
    }

    /**
     * View-type ids returned by getItemViewType and matched again in viewBindData and getLayoutId.
     */
    companion object {
        const val ITEM_TYPE_PERIOD = 2609
        const val ITEM_TYPE_RANK = 2610
        const val ITEM_TYPE_YEAR = 2611
        const val ITEM_TYPE_RANK_TOPIMG = 2612
        const val ITEM_TYPE_YEAR_TOPIMG = 2613
    }

    /**
     * Checks in a fixed priority: originId against dto.id, then music id against audio id, then
     * url against audio url. A non-empty originId decides alone. If the current music has originId
     * "7" and dto.id is 8, the result is false even when the audio urls are equal.
     */
    fun isCurrentMusic(dto: DetailsDTO): Boolean {
        var isPlayingItem = false
        val currentMusic = MusicPlayer.getCurrentMusic()
        if (currentMusic == null) {
            isPlayingItem = false
        } else if (!currentMusic.originId.isNullOrEmpty()) {
            isPlayingItem = currentMusic.originId == dto.id.toString()
        } else if (!currentMusic.id.isNullOrEmpty() && dto.audio != null) {
            isPlayingItem = currentMusic.id == dto.audio?.id
        } else if (!currentMusic.url.isNullOrEmpty() && dto.audio != null) {
            isPlayingItem = currentMusic.url == dto.audio?.url
        }
        return isPlayingItem
    }

    /**
     * The item's own itemType wins first. Otherwise, for example, categoryType 2578 with
     * displayStyle 2562 gives ITEM_TYPE_YEAR_TOPIMG, and categoryType 2577 with any other style
     * gives ITEM_TYPE_RANK. Unknown category types fall back to ITEM_TYPE_RANK.
     */
    override fun getItemViewType(position: Int, item: DetailsDTO?): Int {
        return if (item?.itemType != null && item?.itemType == ITEM_TYPE_PERIOD) {
            ITEM_TYPE_PERIOD
        } else {
            // display style 2562 shows the year instead of the rank
            when (categoryType) {
                2577 -> if (displayStyle == 2562) ITEM_TYPE_YEAR else ITEM_TYPE_RANK
                2578 -> {
                    if (displayStyle == 2562) {
                        ITEM_TYPE_YEAR_TOPIMG
                    } else ITEM_TYPE_RANK_TOPIMG
                }
                else -> ITEM_TYPE_RANK
            }
        }
    }

    /**
     * Returns early on a null or empty list. The rating shows finishedQuizCount and falls back to
     * 0 when the answer or the count is null.
     */
    override fun viewBindData(holder: RecyclerViewHolder?, data: MutableList<DetailsDTO>?, position: Int) {
        if (data.isNullOrEmpty()) {
            return
        }
        val dto = data[position]

        var rating = holder?.getView<RatingBar>(R.id.rating_score)
        rating?.rating = dto.answer?.finishedQuizCount?.toFloat() ?: 0f
        rating?.setVisibleOrGone(displayMode == 0)
        holder?.getView<View>(R.id.tv_scoreLabel)?.setVisibleOrGone(displayMode == 0)


        // The type is computed again from the item instead of being read from the holder, so the
        // holder must have been inflated for this same type.
        when (getItemViewType(position, dto)) {

            ITEM_TYPE_PERIOD -> {
                holder!!.setText(R.id.txt_rentaFen_nodeList_period, dto.periodNme)
                // Only the header at position 0 gets the extra 10dp top margin.
                if (position == 0) {
                    holder.itemView.setMargins(0, ResUtils.dpToPxInt(10f), 0, 0)
                }
            }
            ITEM_TYPE_RANK -> {
                bindTextAndSmallCover(holder!!, dto)

                var textOrder = holder.getView<TextView>(R.id.tv_order)
                holder.setText(R.id.tv_order, "TOP ${dto.rank}")
                // Both branches set the marker, colour and left padding because holders are
                // reused. The last-read row drops its 20dp left padding so the marker image takes
                // that space.
                if (dto.id == lastReadId) {
                    holder.setVisible(R.id.img_lastRead, true)
                    holder.setTextColor(R.id.tv_order, R.color.color_FC644A)
                    textOrder.setPadding(0, textOrder.paddingTop, textOrder.paddingRight, textOrder.paddingBottom)
                } else {
                    holder.setVisible(R.id.img_lastRead, false)
                    holder.setTextColor(R.id.tv_order, R.color.text_6D)
                    textOrder.setPadding(ResUtils.dpToPxInt(20f), textOrder.paddingTop, textOrder.paddingRight, textOrder.paddingBottom)
                }
                bindProgress(holder, dto)
                // Example: with displayMode 1 the bottom margin is 7.5dp + 5dp = 12.5dp (each
                // converted to whole pixels separately); otherwise it is 7.5dp.
                var marginBottom = ResUtils.dpToPxInt(7.5f)
                if (displayMode == 1) {
                    marginBottom += ResUtils.dpToPxInt(5f)
                }

                // The first rank row gets a 16dp top margin, and every other row gets 5dp.
                if (position != 0) {
                    holder.itemView.setMargins(0, ResUtils.dpToPxInt(5f), 0, marginBottom)
                } else {
                    holder.itemView.setMargins(0, ResUtils.dpToPxInt(16f), 0, marginBottom)
                }
                if (displayMode == 1) {
                    holder.setVisible(R.id.tv_order, false)
                }
            }
            // Year rows never show the last-read marker and always keep the 20dp padding; being
            // the last-read row changes only the text colour.
            ITEM_TYPE_YEAR -> {
                bindTextAndSmallCover(holder!!, dto)

                holder.setText(R.id.tv_order, dto.year)
                holder.setVisible(R.id.img_lastRead, false)
                var textOrder = holder.getView<TextView>(R.id.tv_order)
                textOrder.setPadding(ResUtils.dpToPxInt(20f), textOrder.paddingTop, textOrder.paddingRight, textOrder.paddingBottom)
                if (dto.id == lastReadId) {
                    holder.setTextColor(R.id.tv_order, R.color.color_FC644A)
                } else {
                    holder.setTextColor(R.id.tv_order, R.color.text_6D)
                }
                bindProgress(holder, dto)
                holder.itemView.setMargins(0, ResUtils.dpToPxInt(10f), 0, ResUtils.dpToPxInt(7.5f))
            }
            // Same last-read handling as ITEM_TYPE_RANK, plus the music play button.
            ITEM_TYPE_RANK_TOPIMG -> {
                bindTextAndLargeCover(holder!!, dto)
                var textOrder = holder.getView<TextView>(R.id.tv_order)
                holder.setText(R.id.tv_order, "TOP ${dto.rank}")
                if (dto.id == lastReadId) {
                    holder.setVisible(R.id.img_lastRead, true)
                    holder.setTextColor(R.id.tv_order, R.color.color_FC644A)
                    textOrder.setPadding(0, textOrder.paddingTop, textOrder.paddingRight, textOrder.paddingBottom)
                } else {
                    holder.setVisible(R.id.img_lastRead, false)
                    holder.setTextColor(R.id.tv_order, R.color.text_6D)
                    textOrder.setPadding(ResUtils.dpToPxInt(20f), textOrder.paddingTop, textOrder.paddingRight, textOrder.paddingBottom)
                }
                bindProgress(holder, dto)

                holder.itemView.setMargins(0, ResUtils.dpToPxInt(10f), 0, ResUtils.dpToPxInt(7.5f))

                bindMusicPlayButton(holder, dto)
                if (displayMode == 1) {
                    holder.setVisible(R.id.tv_order, false)
                }
            }

            ITEM_TYPE_YEAR_TOPIMG -> {
                bindTextAndLargeCover(holder!!, dto)
                holder.setText(R.id.tv_order, dto.year)
                holder.setVisible(R.id.img_lastRead, false)
                var textOrder = holder.getView<TextView>(R.id.tv_order)
                textOrder.setPadding(ResUtils.dpToPxInt(20f), textOrder.paddingTop, textOrder.paddingRight, textOrder.paddingBottom)
                if (dto.id == lastReadId) {
                    holder.setTextColor(R.id.tv_order, R.color.color_FC644A)
                } else {
                    holder.setTextColor(R.id.tv_order, R.color.text_6D)
                }
                bindProgress(holder, dto)
                holder.itemView.setMargins(0, ResUtils.dpToPxInt(10f), 0, ResUtils.dpToPxInt(7.5f))

                bindMusicPlayButton(holder, dto)
            }

        }
    }

    /**
     * Progress is scaled by 100 and truncated, so 0.375 sets the bar to 37. The card's
     * clipToOutline is turned off on every bind.
     */
    fun bindProgress(holder: RecyclerViewHolder, dto: DetailsDTO) {
        holder.getView<CardView>(R.id.card).clipToOutline = false
        (holder.getView<ProgressBarWithTag>(R.id.progress_with_tag)).setProgress((dto.progress * 100).toInt())
    }

    /**
     * Outside the music module both play views are hidden, so reused holders never keep a stale
     * button.
     */
    fun bindMusicPlayButton(holder: RecyclerViewHolder, dto: DetailsDTO) {
        if (moduleType == ModuleTypeEnum.MUSIC.module) {
            val lottiePlaying = (holder.getView<LottieAnimationView>(R.id.img_music_playing))
            // Tapping the current item toggles play and pause. Tapping any other item builds a
            // Music whose originId is dto.id, so isCurrentMusic matches it by originId afterwards,
            // and hands it to TtsDataManager. The remove-then-add re-registers the listener
            // without adding it twice, which is needed after onPlayerDestroy has unregistered it.
            holder.setOnClickListener(R.id.img_music_play) {
                if (isCurrentMusic(dto)) {
                    MusicPlayer.togglePlayPause()
                } else {
                    val music = Music()
                    music.id = dto.audio.id
                    music.url = dto.audio.url
                    music.name = dto.audio.musicTitle
                    music.originId = dto.id.toString()
                    TtsDataManager.setMusic(music, true)

                    MusicPlayer.removeListener(playerListener.value)
                    MusicPlayer.addListener(playerListener.value)
                }
            }
            // Both views are hidden when the item has no playable audio url.
            if (dto.audio == null || dto.audio?.url.isNullOrEmpty()) {
                holder.setVisible(R.id.img_music_play, false)
                holder.setVisible(R.id.img_music_playing, false)
            } else {
                holder.setVisible(R.id.img_music_play, true)
                // The looping animation replaces the play icon only while this item is current and
                // the player is prepared. Every other case shows the static icon.
                if (isCurrentMusic(dto) && MusicPlayer.isPrepared()) {
                    holder.setVisible(R.id.img_music_playing, true)
                    lottiePlaying.repeatCount = Int.MAX_VALUE
                    lottiePlaying.playAnimation()
                    holder.setVisible(R.id.img_music_play, false)

                } else {
                    holder.setVisible(R.id.img_music_playing, false)
                    holder.setVisible(R.id.img_music_play, true)
                }
            }
        } else {
            holder.setVisible(R.id.img_music_play, false)
            holder.setVisible(R.id.img_music_playing, false)
        }
    }

    /**
     * The title is measured at the screen's short side minus 154dp. If it needs two or more lines,
     * the title gets 2 lines and the summary 1; otherwise the title gets 1 and the summary 2, so
     * the pair always uses three lines. The cover is loaded at 90x90dp.
     */
    fun bindTextAndSmallCover(holder: RecyclerViewHolder, dto: DetailsDTO) {
        val textTitle = holder.getView<TextView>(R.id.tv_title)
        val textsummary = holder.getView<TextView>(R.id.tv_summary)

        holder.setText(R.id.tv_title, dto.articleTitle)
        holder.setText(R.id.tv_summary, dto.summary)

        if (createStaticLayoutWithWidth(textTitle, dto.articleTitle, (BarUtils.getScreenShortSide() - ResUtils.dpToPx(154f)).toInt()).lineCount >= 2) {
            textTitle.maxLines = 2
            textsummary.maxLines = 1
        } else {
            textTitle.maxLines = 1
            textsummary.maxLines = 2
        }

        holder.setImageVisibleWithPlaceHolderAndSize(R.id.img_cover, dto.topImg, R.color.gray, ResUtils.dpToPxInt(90f), ResUtils.dpToPxInt(90f))
    }

    /**
     * Same line split as the small cover, but measured at the short side minus 64dp. Example: a
     * 1080px short side at density 3 gives a 960px image width (1080 - 120) and a 576px height
     * (960 * 3 / 5).
     */
    fun bindTextAndLargeCover(holder: RecyclerViewHolder, dto: DetailsDTO) {
        val textTitle = holder.getView<TextView>(R.id.tv_title)
        val textsummary = holder.getView<TextView>(R.id.tv_summary)

        holder.setText(R.id.tv_title, dto.articleTitle)
        holder.setText(R.id.tv_summary, dto.summary)
        if (createStaticLayoutWithWidth(textTitle, dto.articleTitle, (BarUtils.getScreenShortSide() - ResUtils.dpToPx(64f)).toInt()).lineCount >= 2) {
            textTitle.maxLines = 2
            textsummary.maxLines = 1
        } else {
            textTitle.maxLines = 1
            textsummary.maxLines = 2
        }

        val imgWidth = BarUtils.getScreenShortSide() - ResUtils.dpToPxInt(40f)
        holder.setImageVisibleWithPlaceHolderAndSize(
            R.id.img_cover,
            dto.topImg,
            R.color.gray,
            imgWidth,
            (imgWidth * 3 / 5)
        )
    }


    /**
     * The argument is matched against the view-type constants, not row indices. ITEM_TYPE_RANK,
     * ITEM_TYPE_YEAR and any unknown value use the thumbnail layout.
     */
    override fun getLayoutId(position: Int): Int {
        return when (position) {
            ITEM_TYPE_PERIOD -> R.layout.item_top100_sortbytime_period
            ITEM_TYPE_RANK_TOPIMG, ITEM_TYPE_YEAR_TOPIMG -> R.layout.item_top100_list_topimg_mode
            else -> R.layout.item_top100_list_thumb_mode

        }
    }


    /**
     * Keeps a strong reference to the adapter while registered with MusicPlayer. Callbacks that
     * only report progress, mode, loading or connection are ignored.
     */
    private class MusicListener(private val adapter: CategoryListAdapter) : PlayerListener {
        override fun onPreparePercent(percent: Int) {

        }

        override fun onPlayPercent(position: Int, total: Int) {

        }

        override fun onMusicChange(music: Music?) {
            adapter.playingOriginId = music?.originId ?: ""
            adapter.notifyDataSetChanged()
        }

        override fun onPlayModeChange(currentMode: Int) {

        }

        override fun onPlayStateChange(state: Int, isPlaying: Boolean) {
            adapter.notifyDataSetChanged()
        }

        override fun onLoadMore() {

        }

        override fun onServiceConnected() {
        }

        /**
         * Reports whether this listener is currently registered, as PlayerListenerUtil decides,
         * rather than the player's own state.
         */
        override fun isPlaying() = PlayerListenerUtil.isListenerRegistered(this)

        /**
         * Clears the tracked originId, redraws the rows and unregisters itself. The next play tap
         * in bindMusicPlayButton adds it back.
         */
        override fun onPlayerDestroy() {
            adapter.playingOriginId = ""
            adapter.notifyDataSetChanged()
            MusicPlayer.removeListener(this)
        }
    }

}
