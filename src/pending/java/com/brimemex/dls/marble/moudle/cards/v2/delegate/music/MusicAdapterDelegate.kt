/*
 * Renders a card as a music card when its info is a MusicCardInfo with a non-empty title, filling
 * the cover, the title (optionally prefixed by a rounded quality label), the subtitle and a bottom
 * label row, and sending tracking fields. Each bind builds a Music from the card, creates a
 * PlayerStatusListener for the holder, binds it to the music item and stores it in playerStatuses
 * by card id, so the lifecycle observer can pause them when the owner is destroyed. Taps on the
 * play button or the cover go to togglePlayback. Recycling a holder releases its callback, and
 * detaching it pauses the callback.
 */
package com.brimemex.dls.marble.moudle.cards.v2.delegate.music

import app.util.ResUtils
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import time.TimeUtils2
import com.brimemex.dls.marble.moudle.music.ui.fragment.MusicNavigator
import com.bratelor.dls.marble.baseui.view.RoundImageView
import com.bratelor.dls.marble.bean.Music
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.moudle.cards.CardBean
import com.brimemex.dls.marble.moudle.cards.v2.delegate.bean.MusicCardInfo
import fh.DeviceInfo
import app.videodisplay.album.BaseTrackingCell.TrackingHolder
import com.brimemex.dls.marble.moudle.tts.model.TtsDataManager
import jp.CardLayoutConfig
import jp.ListHost
import com.brimemex.dls.marble.common.base.ActivityContext
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate as BaseDelegateAdapter
import mp.RoundBackgroundSpan
import app.music.player.MusicPlayer as MusicPlayerManager
import t20.PlayerCallback
import vf.ValueUtils
import image3.ImageLoader

class MusicAdapterDelegate(val lifecycleOwner: LifecycleOwner, val tabName: String) : BaseDelegateAdapter<List<CardBean>>() {

    /**
     * Keyed by card id, with an empty string when the id is null. A later bind with the same id
     * replaces the earlier callback. Entries are never removed, so the map keeps callbacks that
     * onViewRecycled has already released.
     */
    private val playerStatuses: HashMap<String, PlayerCallback> = hashMapOf()

    init {
        // Pause every bound player when the owner is destroyed
        lifecycleOwner.lifecycle.a(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                playerStatuses.forEach { (_, playerCallback) ->
                    playerCallback.pause()
                }
            }
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.card_v2_music, parent, false)
        return MusicViewHolder(view)
    }

    /**
     * Only the title is checked, so at bind time the id, image and musicUrl may all be null.
     */
    override fun isForViewType(items: List<CardBean>, position: Int): Boolean {
        val infoObj = items[position].infoObj
        return if (infoObj is MusicCardInfo) {
            !infoObj.title.isNullOrEmpty()
        } else {
            false
        }
    }


    override fun onBindViewHolder(
        items: List<CardBean>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        // The cast holds because onCreateViewHolder creates only MusicViewHolder instances.
        val viewHolder = holder as MusicViewHolder
        val itemView = holder.itemView
        itemView.setPadding(
            CardLayoutConfig.left(),
            CardLayoutConfig.top(),
            CardLayoutConfig.right(),
            CardLayoutConfig.bottom()
        )
        val cardBean = items[position]
        val cardInfo = items[position].infoObj as MusicCardInfo
        // Tracking takes alternating key and value strings. A null id, a null orManMade or an
        // unknown type name becomes an empty string, while a null dataType or sourceChannel
        // becomes the text "null" through string templates.
        viewHolder.track(
            "tabName",
            tabName,
            "cardType",
            CardLayoutConfig.typeNames().get(cardBean.type) ?: "",
            "dataType",
            "${cardBean.dataType}",
            "sourceChannel",
            "${cardBean.sourceChannel}",
            "ID",
            cardBean.id ?: "",
            "orManMade",
            cardBean.orManMade ?: "",
            "position",
            "$position"
        )
        // The placeholder and the error drawable are the same, so a failed cover load looks the
        // same as a cover that is still loading.
        ImageLoader.newRequest(viewHolder.context)
            .setCache(true, true)
            .load(cardInfo.image?.url)
            .placeholder(ResUtils.getDrawable(R.drawable.placeholder_music))
            .error(ResUtils.getDrawable(R.drawable.placeholder_music))
            .into(viewHolder.coverImage)
            .start()

        val id = cardBean.id
        // A card without an id uses an empty id. isForViewType does not check the id.
        val music = buildMusic(id ?: "", cardInfo)
        // A new listener is made on every bind and overwrites the holder's previous one. Releasing
        // only happens in onViewRecycled.
        val playerCallback = PlayerStatusListener(viewHolder = viewHolder)
        viewHolder.playerStatus = playerCallback
        playerCallback.bindMusic(music.toMusicItem())

        playerStatuses[id ?: ""] = playerCallback

        // With a label, the span covers only the first name.length characters. For example, name
        // "HQ" and title "Song" give "HQSong", with the span on indices 0 to 2.
        if (cardInfo.qualityLabel?.name.isNullOrEmpty()) {
            viewHolder.titleView.text = cardInfo.title
        } else {
            cardInfo.qualityLabel?.let {
                // Missing label colours are replaced by the fixed ARGB defaults. Color.parseColor
                // throws IllegalArgumentException on a malformed colour string.
                val what: RoundBackgroundSpan = RoundBackgroundSpan.Builder()
                    .backgroundColor(Color.parseColor(ValueUtils.orDefault(it.backgroundColor, "#FFFEEDED")))
                    .fontColor(Color.parseColor(ValueUtils.orDefault(it.fontColor, "#FFF75252")))
                    .cornerRadius(ResUtils.roundDpToPx(4f))
                    .paddingLeft(ResUtils.roundDpToPx(4f))
                    .paddingTop(ResUtils.roundDpToPx(6f))
                    .paddingRight(ResUtils.roundDpToPx(4f))
                    .textSize(ResUtils.spToPx(12f))
                    .borderWidth(ResUtils.roundDpToPx(1f))
                    .strokeWidth(ResUtils.roundDpToPx(1f))
                    .build()
                val ssb = SpannableStringBuilder()
                ssb.append(it.name)
                ssb.append(cardInfo.title)
                ssb.setSpan(what, 0, it.name.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                viewHolder.titleView.text = ssb
            }

        }
        viewHolder.descView.text = cardInfo.subTitle

        // Both listeners capture this bind's playerCallback and music, so rebinding the holder
        // replaces them.
        viewHolder.playButton.setOnClickListener {
            togglePlayback(playerCallback, music, holder as TrackingHolder)
        }

        viewHolder.coverImage.setOnClickListener {
            togglePlayback(playerCallback, music, holder as TrackingHolder)
        }

        val bottomMenu = viewHolder.bottomMenu
        // The shared bottom menu layout has author, like, comment and delete views. They are
        // hidden here so that only the icon and the label can appear.
        bottomMenu.findViewById<ImageView>(R.id.iv_avatar).visibility = View.GONE
        bottomMenu.findViewById<TextView>(R.id.tv_name).visibility = View.GONE
        bottomMenu.findViewById<View>(R.id.im_zan).visibility = View.GONE
        bottomMenu.findViewById<View>(R.id.tv_zan_lable).visibility = View.GONE
        bottomMenu.findViewById<View>(R.id.tv_comment_sum).visibility = View.GONE
        bottomMenu.findViewById<ImageView>(R.id.iv_delete).visibility = View.GONE

        val tailIcon = cardInfo.tailIcon
        val tailNameInfo = cardInfo.tailName

        // The row shows only when both the icon and the name are non-empty. Otherwise the whole
        // bottom menu is hidden, and iv_icon and tv_label are left untouched.
        if (!tailIcon.isNullOrEmpty() && !tailNameInfo.isNullOrEmpty()) {
            bottomMenu.findViewById<View>(R.id.iv_icon).visibility = View.VISIBLE
            ImageLoader.newRequest(viewHolder.context)
                .setCache(true, true)
                .load(cardInfo.tailIcon)
                .placeholder(ResUtils.getDrawable(R.drawable.icon_card_channel_name))
                .into(bottomMenu.findViewById<ImageView>(R.id.iv_icon))
                .start()
            val tvName = bottomMenu.findViewById<TextView>(R.id.tv_label)
            tvName.visibility = View.VISIBLE
            tvName.text = cardInfo.tailName

            bottomMenu.visibility = View.VISIBLE
        } else {
            bottomMenu.visibility = View.GONE
        }





        // The card id is read at click time and passed on even when it is null, unlike the
        // empty-string fallback used for the player map.
        viewHolder.itemView.setOnClickListener {
            DeviceInfo.trackEvent(lifecycleOwner, holder as TrackingHolder, "allCardClick-alone")
            val id = cardBean.id
            MusicNavigator.startWithTypeKey(viewHolder.context, id)
        }
    }

    /**
     * Whether the card is playing depends on this card's callback. If it is, the shared
     * MusicPlayerManager decides the action: it pauses if already playing and logs state "0",
     * otherwise it resumes and logs state "1". If the callback is not playing, the music starts
     * through TtsDataManager.setMusic. A null or empty URL only shows a toast and logs nothing.
     */
    fun togglePlayback(playerCallback: PlayerCallback, music: Music, holder: TrackingHolder) {
        if (playerCallback.isPlaying()) {
            if (MusicPlayerManager.isPlaying()) {
                DeviceInfo.trackEvent(lifecycleOwner, holder, "musicOnButton", "state", "0")
                MusicPlayerManager.pause()
            } else {
                DeviceInfo.trackEvent(lifecycleOwner, holder, "musicOnButton", "state", "1")
                MusicPlayerManager.play()
            }
        } else {
            if (music.getUrl().isNullOrEmpty()) {
                AHToastUtils.showPlainToast(ResUtils.getString(R.string.music_noAuditionMusic))
            } else {
                DeviceInfo.trackEvent(lifecycleOwner, holder, "musicOnButton", "state", "1")
                TtsDataManager.setMusic(music, true)
            }
        }
    }

    fun buildMusic(id: String, cardInfo: MusicCardInfo): Music {
        return Music().apply {
            setId(id)
            setSubTitle(cardInfo.subTitle)
            setDuration(cardInfo.duration.toInt())
            setTitle(cardInfo.title)
            // Protocol-relative URLs get an https scheme
            if (cardInfo.musicUrl?.startsWith("//") == true)
                cardInfo.musicUrl = "https:" + cardInfo.musicUrl
            setUrl(cardInfo.musicUrl)
            setDurationText(TimeUtils2.formatDuration(cardInfo.duration.toInt()))
        }
    }

    /**
     * Recycling comes after detaching. A detached holder can be reattached with its paused
     * callback, while a recycled one gets a new callback on the next bind.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        (holder as MusicViewHolder).playerStatus?.release()
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        (holder as MusicViewHolder).playerStatus?.pause()
    }


    /**
     * Only play and pause change the button icon. Progress, completion and errors leave the icon
     * as it was last set.
     */
    class PlayerStatusListener(val viewHolder: MusicViewHolder) : PlayerCallback() {
        override fun onPlay() {
            viewHolder.playButton.setImageResource(R.drawable.icon_video_play)
        }

        override fun onPause() {
            viewHolder.playButton.setImageResource(R.drawable.icon_video_pause)
        }

        override fun onProgress(progress: Int) {
        }

        override fun onComplete() {
        }

        override fun onError() {
        }
    }

    /**
     * Each view is looked up once per holder. playerStatus stays null until the first bind, so the
     * recycle and detach handlers use safe calls.
     */
    class MusicViewHolder(itemView: View) : ListHost(itemView) {
        val coverImage = itemView.findViewById<RoundImageView>(R.id.civ_music_background)
        val playButton = itemView.findViewById<ImageView>(R.id.iv_play)
        val titleView = itemView.findViewById<TextView>(R.id.tv_name)
        val descView = itemView.findViewById<TextView>(R.id.tv_desc)
        var playerStatus: PlayerCallback? = null
        val bottomMenu = itemView.findViewById<View>(R.id.general_bottom_menu)
    }

}
