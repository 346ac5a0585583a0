/*
 * Binds music cards from a mixed CardBean list into RecyclerView rows: each row shows name,
 * author, listener count and an all-music link, and toggles playback when tapped. On every bind a
 * fresh PlayerCallback is created, stored on the holder and in an id-keyed map, and swaps the play
 * button icon when playback starts or pauses. Window attach and detach events turn that callback
 * on and off, and a lifecycle observer detaches every mapped callback when the owner is destroyed.
 * Favourited cards show a FavorFooter instead of the all-music link, and un-favouriting removes
 * the card from the list.
 */
package com.brimemex.dls.marble.moudle.cards.music

import app.util.ResUtils
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.brimemex.dls.marble.moudle.music.ui.fragment.MusicNavigator
import com.bratelor.dls.marble.bean.Music
import com.coorchice.library.SuperTextView
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.moudle.allFuture.common.myview.CircleImageView
import com.brimemex.dls.marble.moudle.cards.CardBean
import com.brimemex.dls.marble.moudle.user.favorite.FavorFooter
import fh.Tracker
import app.videodisplay.album.BaseTrackingCell.TrackingHolder
import com.brimemex.dls.marble.moudle.tts.model.TtsDataManager
import jp.ListHost
import com.brimemex.dls.marble.common.base.ActivityContext
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate as BaseDelegateAdapter
import app.music.player.MusicPlayer as MusicPlayerManager
import t20.PlayerCallback

/**
 * The lifecycle owner is passed to every tracking call and receives the destroy observer; tabName
 * is sent only as a tracking parameter.
 */
class MusicAdapterDelegate(
    val lifecycleOwner: LifecycleOwner,
    val tabName: String,
) :
    BaseDelegateAdapter<MutableList<CardBean>>() {

    /**
     * Keyed by MusicBean id, so a later bind of the same id replaces the earlier callback, and
     * only the replacing one is detached on destroy.
     */
    private val playerStatuses = hashMapOf<String, PlayerCallback>()

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return MusicViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.history_item_music,
                parent,
                false
            )
        )
    }

    @SuppressLint(value = ["NotifyDataSetChanged"])
    override fun onBindViewHolder(
        items: MutableList<CardBean>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        val viewHolder = holder as MusicViewHolder
        // The cast holds whenever rows are dispatched through isForViewType, which accepts only
        // items whose infoObj is a MusicBean.
        val item = items[position].infoObj as MusicBean
        // Arguments are read as alternating key and value pairs; dataType and cardType are both
        // "5" for music cards, and a null orManMade is sent as an empty string.
        viewHolder.trackParams(
            "dataType", "5",
            "ID", item.id,
            "orManMade", items[position].orManMade ?: "",
            "tabName", tabName,
            "cardType", "5",
            "position", position.toString()
        )

        // 创建播放音乐对象
        val music = item.toMusic()
        // Only onPlay and onPause change the row, each swapping the play button drawable;
        // progress, prepared and completed events are ignored.
        val playerStatus = object : PlayerCallback() {

            override fun onPlay() {
                viewHolder.playButton.setImageResource(R.drawable.history_icon_music_play)
            }

            override fun onPause() {
                viewHolder.playButton.setImageResource(R.drawable.history_icon_music_pause)
            }

            override fun onProgress(progress: Int) {}

            override fun onPrepared() {}

            override fun onCompleted() {}
        }
        // Kept on the holder so onViewAttachedToWindow and onViewDetachedFromWindow can reach the
        // callback of whatever item the row currently shows.
        viewHolder.playerStatus = playerStatus
        playerStatus.setMusicItem(music.toMusicItem())
        playerStatuses[item.id] = playerStatus

        viewHolder.nameView.text = item.name

        // A null or blank author falls back to the no_author string resource.
        viewHolder.descView.text =
            if (item.authorName.isNullOrBlank()) ResUtils.getString(
                R.string.no_author
            ) else {
                item.authorName
            }

        // Appends the unit to the raw count, so "12" becomes "12人" and a null or blank value
        // becomes "0人"; the same text also goes into the invisible text view.
        var listenTimesText = if (item.listenTimes.isNullOrBlank()) "0人" else "${item.listenTimes}人"
        viewHolder.countView.text = listenTimesText
        viewHolder.invisibleText.text = listenTimesText
        viewHolder.tailView.text = ResUtils.getString(R.string.allMusic)
        viewHolder.iconImage.setImageResource(R.drawable.history_icon_channel_label)

        //所有音乐
        viewHolder.allMusicView.setOnClickListener {
            Tracker.trackEvent(
                lifecycleOwner,
                holder,
                "tail",
                "type", "5",
                "channelName", ResUtils.getString(
                    R.string.allMusic
                )
            )
            // Throws ClassCastException if the row's context is not an ActivityContext. The same
            // applies to the detail click below.
            MusicNavigator.start(viewHolder.context)
        }

        // The play button and the round background image share one handler, so tapping either
        // toggles the same callback and music.
        viewHolder.playButton.setOnClickListener {
            togglePlayback(playerStatus, music, holder)
        }

        viewHolder.backgroundImage.setOnClickListener {
            togglePlayback(playerStatus, music, holder)
        }

        // Tapping anywhere else on the row opens the music screen for this item's id.
        viewHolder.itemView.setOnClickListener {
            Tracker.trackEvent(lifecycleOwner, holder, "allCardClick-alone")
            MusicNavigator.startWithTypeKey(viewHolder.context, item.id)
        }
        // Looks up the same include_all_music view as allMusicView, here as a ConstraintLayout so
        // it can be hidden when the footer is shown.
        val allMusicLayout = viewHolder.findView(R.id.include_all_music) as ConstraintLayout
        val favorFooter = viewHolder.findView(R.id.favor_footer) as FavorFooter
        var collectType: String? = null
        item.collectType?.apply {
            collectType = this
        }
        // Only a non-null, non-empty collectType shows the favourite footer and hides the
        // all-music link; null or empty just hides the footer.
        if (collectType != null) {
            if (collectType!!.isNotEmpty()) {
                allMusicLayout.visibility = View.GONE
                favorFooter.visibility = View.VISIBLE
                favorFooter.apply {
                    item.apply {
                        bind(id, collectType!!, item.collectTimestamp, position)
                    }
                    // Removes the entry at the position captured when this row was bound, then
                    // redraws the whole list, which is why NotifyDataSetChanged is suppressed
                    // above.
                    onUnFavored = {
                        items.removeAt(position)
                        viewHolder.bindingAdapter?.notifyDataSetChanged()
                    }
                }
            } else {
                favorFooter.visibility = View.GONE
            }
        } else {
            favorFooter.visibility = View.GONE
        }

        // A new observer is registered on every bind. On destroy, each one detaches every
        // callback in playerStatuses, so repeated binds repeat that work.
        lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {

            override fun onDestroy(owner: LifecycleOwner) {
                playerStatuses.forEach {
                    it.value.detach()
                }
            }
        })
    }


    /**
     * When the callback reports selected, this tracks and pauses the shared player if it is
     * playing (state "0") or resumes it (state "1"). Otherwise a music without an audio URL only
     * shows a toast, and one with a URL is handed to TtsDataManager.setMusic with true.
     */
    private fun togglePlayback(
        playerStatus: PlayerCallback,
        music: Music,
        viewHolder: TrackingHolder
    ) {
        if (playerStatus.isSelected()) {
            if (MusicPlayerManager.isPlaying()) {
                Tracker.trackEvent(lifecycleOwner, viewHolder, "musicOnButton",
                    "state", "0"
                )
                MusicPlayerManager.pause()
            } else {
                Tracker.trackEvent(lifecycleOwner, viewHolder, "musicOnButton",
                    "state", "1"
                )
                MusicPlayerManager.play()
            }
        } else {
            if (music.audioUrl.isNullOrEmpty()) {
                AHToastUtils.showPlainToast(ResUtils.getString(R.string.music_noAuditionMusic))
            } else {
                TtsDataManager.setMusic(
                    music,
                    true
                )
            }
        }
    }

    /**
     * The safe call skips holders whose playerStatus is still null.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        holder as MusicViewHolder
        holder.playerStatus?.detach()
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        holder as MusicViewHolder
        holder.playerStatus?.attach()
    }

    /**
     * Lets this delegate claim every position whose card carries a MusicBean.
     */
    override fun isForViewType(items: MutableList<CardBean>, position: Int) =
        items[position].infoObj is MusicBean

    /**
     * All child views are looked up once when the holder is created and reused across binds.
     */
    class MusicViewHolder(itemView: View) : ListHost(itemView) {
        var playerStatus: PlayerCallback? = null
        val backgroundImage: CircleImageView = itemView.findViewById(R.id.civ_music_background)
        val playButton: ImageView = itemView.findViewById(R.id.iv_play)
        val nameView: TextView = itemView.findViewById(R.id.tv_name)
        val listenTimesView: SuperTextView = itemView.findViewById(R.id.stv_listen)
        val descView: TextView = itemView.findViewById(R.id.tv_desc)
        val countView: TextView = itemView.findViewById(R.id.tv_count)
        val iconImage: ImageView = itemView.findViewById(R.id.circleImageView)
        val tailView: TextView = itemView.findViewById(R.id.tv_tail)
        val rightArrow: ImageView = itemView.findViewById(R.id.iv_right_arrow)
        val invisibleIcon: ImageView = itemView.findViewById(R.id.invisible_1)
        val invisibleText: TextView = itemView.findViewById(R.id.invisible_2)
        val allMusicView:View = itemView.findViewById(R.id.include_all_music)

    }
}
