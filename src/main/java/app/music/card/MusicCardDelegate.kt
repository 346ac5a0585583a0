/*
 * Binds music cards in a RecyclerView list: each card shows a cover, a title with an optional
 * quality badge, a subtitle, an optional channel footer, and a play button that starts, pauses or
 * resumes playback. Each bind builds a Music from the card data and a PlayStateListener that
 * switches the play icon. The listener is stored both on the holder and in a map keyed by card id.
 * Recycling unregisters the holder's listener. One lifecycle observer, added on the first bind,
 * unregisters every stored listener and empties the map when the owner is destroyed.
 */
package app.music.card

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.cards.entry.RoundedBackgroundSpan
import app.music.player.MusicPlayer
import app.util.ResUtils
import time.TimeFormatter
import com.bratelor.dls.marble.baseui.view.RoundImageView
import com.bratelor.dls.marble.bean.Music
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.orDefault
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.analysis.AnalysisModInfo
import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.common.router.routes.MusicRoute
import com.brimemex.dls.marble.moudle.cards.CardBean
import com.brimemex.dls.marble.moudle.cards.CardManager
import com.brimemex.dls.marble.moudle.cards.CardViewHolder
import com.brimemex.dls.marble.moudle.cards.v2.delegate.bean.MusicCardInfo
import com.brimemex.dls.marble.moudle.music.ui.fragment.PlayerStatus
import com.brimemex.dls.marble.moudle.tts.model.TtsDataManager
import image3.ImageLoader
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class MusicCardDelegate(
        val lifecycleOwner: LifecycleOwner,
        val tabName: String
) : AdapterDelegate<@JvmSuppressWildcards List<CardBean>>() {

    /**
     * Keyed by card id, so rebinding the same id replaces the earlier listener, and onDestroy only
     * reaches the latest listener for each id.
     */
    private val players = HashMap<String, PlayerStatus>()

    /**
     * Set once and never reset, so the lifecycle observer below is added only once per delegate,
     * however many cards are bound.
     */
    private var destroyObserverAdded = false

    /**
     * Claims only cards whose info is MusicCardInfo with a non-empty title; any other card is left
     * to the other delegates.
     */
    override fun isForViewType(items: List<CardBean>, pos: Int): Boolean {
        val info = items[pos].infoObj
        return (info is MusicCardInfo) && !info.title.isNullOrEmpty()
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return MusicCardViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.card_v2_music, parent, false)
        )
    }

    override fun onBindViewHolder(items: List<CardBean>, pos: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        // Padding is set again on every bind because a recycled view keeps whatever padding it had
        // before.
        holder.itemView.setPadding(CardManager.cardPadding, CardManager.cardTitleSize, CardManager.cardSpacing, CardManager.cardIconSize)

        val bean: CardBean = items[pos]
        val info = bean.infoObj as MusicCardInfo
        val h = holder as MusicCardViewHolder
        // Arguments alternate key then value; a null id or orManMade becomes an empty string so
        // the pairs stay aligned.
        h.setKeyValues(
                "tabName", tabName, "cardType", CardManager.viewTypeCodes[bean.type] ?: "", "dataType", bean.dataType.toString(),
                "sourceChannel", bean.sourceChannel.toString(), "ID", bean.id ?: "",
                "orManMade", bean.orManMade ?: "",
                "position", pos.toString()
        )
        ImageLoader.newRequest(holder.getContext()).setCache(true, true)
                .url(info.image?.url).placeholder(ResUtils.getDrawable(R.drawable.placeholder_music))
                .error(ResUtils.getDrawable(R.drawable.placeholder_music))
                .into(holder.coverImage).load()

        val music = toMusic(bean.id ?: "", info)

        // One play-state listener per bound card, kept by card id for lifecycle cleanup
        val listener = PlayStateListener(holder)
        // Kept on the holder so onViewRecycled can reach the listener made by the last bind of
        // that view.
        holder.player = listener
        listener.updateMusicItem(music.toMusicItem())
        players[bean.id] = listener

        // The badge text is put before the title, and the span covers only the badge characters.
        // For example, badge "HQ" and title "Song" give "HQSong" with the span on positions 0 to
        // 2. Color.parseColor throws on a color string it cannot parse.
        if (info.qualityLabel != null && (!info.qualityLabel.name.isNullOrEmpty())) {
            val label = info.qualityLabel
            val span = RoundedBackgroundSpan.Builder()
                    .setBackgroundColor(Color.parseColor(label.backgroundColor.orDefault("#FFFEEDED")))
                    .setTextColor(Color.parseColor(label.fontColor.orDefault("#FFF75252")))
                    .setRadius(ResUtils.dpToPx(4f))
                    .setPaddingLeft(ResUtils.dpToPx(4f))
                    .setMarginRight(ResUtils.dpToPx(6f))
                    .setPaddingRight(ResUtils.dpToPx(4f))
                    .setTextSize(ResUtils.spToPx(12f))
                    .setPaddingTop(ResUtils.dpToPx(1f))
                    .setPaddingBottom(ResUtils.dpToPx(1f))
                    .build()
            val sp = SpannableStringBuilder().append(label.name).append(info.title)
            sp.setSpan(span, 0, label.name.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            holder.nameView.text = sp
        } else {
            holder.nameView.text = info.title
        }
        holder.descView.text = info.subTitle

        // The play button and the cover both run togglePlayback with the same listener and Music.
        // lifecycleOwner.run only provides a receiver scope.
        holder.playButton.setOnClickListener {

            lifecycleOwner.run {
                togglePlayback(listener, music, holder)
            }
        }
        val coverClickListener = View.OnClickListener {
            lifecycleOwner.run {
                togglePlayback(listener, music, holder)
            }
        }
        holder.coverImage.setOnClickListener(coverClickListener)


        // The shared bottom menu layout has several general views that are hidden here. The icon
        // and label appear only when both tailIcon and tailName are non-empty; otherwise the whole
        // menu is hidden.
        holder.bottomMenu.run {
            findViewById<ImageView>(R.id.iv_avatar).visibility = View.GONE
            findViewById<TextView>(R.id.tv_name).visibility = View.GONE
            findViewById<View>(R.id.im_zan).visibility = View.GONE
            findViewById<View>(R.id.tv_zan_lable).visibility = View.GONE
            findViewById<View>(R.id.tv_comment_sum).visibility = View.GONE
            findViewById<ImageView>(R.id.iv_delete).visibility = View.GONE

            if (!info.tailIcon.isNullOrEmpty() && !info.tailName.isNullOrEmpty()) {
                findViewById<View>(R.id.iv_icon).visibility = View.VISIBLE
                ImageLoader.newRequest(holder.getContext()).setCache(true, true)
                        .url(info.tailIcon).placeholder(ResUtils.getDrawable(R.drawable.icon_card_channel_name))
                        .into(findViewById(R.id.iv_icon)).load()
                val labelView = findViewById<TextView>(R.id.tv_label)
                labelView.visibility = View.VISIBLE
                labelView.text = info.tailName
                h.bottomMenu.visibility = View.VISIBLE
            } else {
                h.bottomMenu.visibility = View.GONE
            }
        }

        holder.itemView.setOnClickListener {
            AnalysisApi.clickHolderItem(lifecycleOwner, holder, "allCardClick-alone")
            // The holder's context must implement ActivityContext, or this cast throws.
            MusicRoute(bean.id).start(h.getContext() as ActivityContext)
        }

        // A single observer is added on the first bind. When the owner is destroyed, it walks all
        // stored listeners.
        if (!destroyObserverAdded) {
            destroyObserverAdded = true
            // The observer captures this delegate's players map. Unregistering every listener on
            // destroy keeps them from updating views after the owner is gone.
            lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    players.entries.forEach {
                        it.value.unregisterListener()
                    }
                    players.clear()
                }
            })
        }
    }

    /**
     * Stops the old listener from changing the play icon once the view is reused for another card.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        (holder as MusicCardViewHolder).player?.unregisterListener()
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        (holder as MusicCardViewHolder).player?.registerListener()
    }

    /**
     * Picks one of four paths. If this card's music is not the current playing one: an empty URL
     * shows a toast, otherwise it logs state 1 and hands the music to TtsDataManager. If it is
     * current: a prepared player logs state 0 and pauses, otherwise it logs state 1 and plays.
     * modInfo is the holder, passed as AnalysisModInfo.
     */
    private fun togglePlayback(status: PlayerStatus, music: Music, modInfo: AnalysisModInfo) {
        if (!status.isCurrentMusicPlaying()) {
            if (music.url.isNullOrEmpty()) {
                AHToastUtils.showFormattedResToast(R.string.music_noAuditionMusic)
            } else {
                AnalysisApi.clickHolderItem(
                    lifecycleOwner, modInfo,
                    "musicOnButton",
                    "state", "1"
                )
                TtsDataManager.setMusic(music, true)
            }
        } else {
            if (MusicPlayer.isPrepared()) {
                AnalysisApi.clickHolderItem(
                    lifecycleOwner, modInfo,
                    "musicOnButton",
                    "state", "0"
                )
                MusicPlayer.pause()
            } else {
                AnalysisApi.clickHolderItem(
                    lifecycleOwner, modInfo,
                    "musicOnButton",
                    "state", "1"
                )
                MusicPlayer.play()
            }
        }
    }

    /**
     * A URL that starts with "//" gets "https:" added before it. The new value is written back
     * into info, so the next bind of the same info sees the full URL and does not add the prefix
     * again. The displayed duration string is formatted from the same integer duration.
     */
    fun toMusic(id: String, info: MusicCardInfo): Music {
        return Music().apply {
            this.id = id
            artist = info.subTitle
            duration = info.duration.toInt()
            name = info.title
            // Protocol-relative URLs get an explicit https scheme
            if (info.musicUrl != null && info.musicUrl.startsWith("//")) {
                info.musicUrl = "https:${info.musicUrl}"
            }
            url = info.musicUrl
            durationStr = TimeFormatter.formatDuration(info.duration.toInt())
        }
    }

    /**
     * Only the paused and playing states change the button icon; the default, buffering and
     * progress callbacks do nothing.
     */
    class PlayStateListener(val viewHolder: MusicCardViewHolder) : PlayerStatus() {
        override fun showDefault() {

        }

        override fun showPaused() {
            viewHolder.playButton.setImageResource(R.drawable.icon_video_play)
        }

        override fun showBuffering() {
        }

        override fun showPlaying() {
            viewHolder.playButton.setImageResource(R.drawable.icon_video_pause)
        }

        override fun updateProgress(duration: Int) {
        }
    }

    /**
     * Looks up its child views once, at creation. player holds the listener from the most recent
     * bind, or null before the first bind.
     */
    class MusicCardViewHolder(itemView: View) : CardViewHolder(itemView) {
        val coverImage: RoundImageView = itemView.findViewById(R.id.civ_music_background)
        val playButton: ImageView = itemView.findViewById(R.id.iv_play)

        val nameView: TextView = itemView.findViewById(R.id.tv_name)
        val descView: TextView = itemView.findViewById(R.id.tv_desc)
        val bottomMenu: View = itemView.findViewById(R.id.general_bottom_menu)

        var player: PlayerStatus? = null
    }
}
