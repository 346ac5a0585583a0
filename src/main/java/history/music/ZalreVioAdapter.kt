/*
 * Binds music cards in a history list and lets each card start, pause or resume its track. Each
 * bind builds a PlayStateListener, stores it on the holder and in players keyed by music id, and
 * hands it the card's music item. The listener is registered when the holder is attached to the
 * window and unregistered when it is recycled. A lifecycle observer, added on the first bind,
 * unregisters and drops every stored listener when the owner is destroyed. Clicks log analytics
 * through lifecycleOwner, then open a route or toggle playback through the shared player.
 */
package history.music

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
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
import app.music.player.MusicPlayer
import app.util.ResUtils
import com.bratelor.dls.marble.bean.Music
import com.coorchice.library.SuperTextView
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.analysis.AnalysisModInfo
import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.common.router.channel.AllMusicChannelRoute
import com.brimemex.dls.marble.common.router.routes.MusicRoute
import com.brimemex.dls.marble.moudle.allFuture.common.myview.CircleImageView
import com.brimemex.dls.marble.moudle.cards.CardBean
import com.brimemex.dls.marble.moudle.cards.CardViewHolder
import com.brimemex.dls.marble.moudle.cards.music.MusicBean
import com.brimemex.dls.marble.moudle.music.ui.fragment.PlayerStatus
import com.brimemex.dls.marble.moudle.tts.model.TtsDataManager
import com.brimemex.dls.marble.moudle.user.favorite.FavorFooter

class ZalreVioAdapter(
    val lifecycleOwner: LifecycleOwner,
    val tabName: String,
) : AdapterDelegate<List<CardBean>>() {
    /**
     * Keyed by music id, so binding another card with the same id replaces the stored listener.
     * Entries are removed only by the destroy observer.
     */
    private val players = HashMap<String, PlayerStatus>()

    /**
     * Keeps the destroy observer to one per adapter instance, since it is added from
     * onBindViewHolder rather than at construction.
     */
    private var destroyObserverAdded = false

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.history_item_music, parent, false)
        return MusicViewHolder(view)
    }

    /**
     * Paired with onViewAttachedToWindow, so a listener only gets state callbacks while its row is
     * attached. player stays null until the holder is first bound, hence the safe calls.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        val viewHolder = holder as MusicViewHolder
        viewHolder.player?.unregisterListener()
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        val viewHolder = holder as MusicViewHolder
        viewHolder.player?.registerListener()
    }

    /**
     * The delegate handles a position only when its card's infoObj is a MusicBean.
     */
    override fun isForViewType(items: List<CardBean>, position: Int): Boolean {
        return items[position].infoObj is MusicBean
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(
        items: List<CardBean>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        val viewHolder = holder as MusicViewHolder
        val musicBean = items[position].infoObj as MusicBean
        val musicId = musicBean.id
        val orManMade = items[position].orManMade


        // Flat alternating key/value pairs for analytics. A null orManMade becomes an empty
        // string, and position 3 is stored as "3".
        viewHolder.keyValues = arrayOf(
            "dataType", "5",
            "ID", musicId, "orManMade", orManMade ?: "",
            "tabName", tabName, "cardType", "5", "position", position.toString()
        )
        val music = musicBean.toMusic()
        // A fresh listener is made on every bind, so click handlers below capture this bind's
        // listener and track.
        val player = PlayStateListener(viewHolder)
        viewHolder.player = player
        val musicItem = music.toMusicItem()
        player.updateMusicItem(musicItem)
        players[musicBean.id] = player

        viewHolder.nameView.text = musicBean.name

        // A null or blank author name falls back to the no_author string.
        viewHolder.descView.text = when {
            musicBean.authorName.isNullOrBlank() -> ResUtils.getString(R.string.no_author)
            else -> musicBean.authorName
        }
        // A null or blank listenTimes shows "0人"; a value of "120" shows "120人". The same text is
        // also written to invisibleText.
        val countStr = when {
            musicBean.listenTimes.isNullOrBlank() -> "0人"
            else -> {
                "${musicBean.listenTimes}人"
            }
        }
        viewHolder.countView.text = countStr

        viewHolder.invisibleText.text = countStr
        viewHolder.tailView.text = ResUtils.getString(R.string.allMusic)
        viewHolder.circleImageView.setImageResource(R.drawable.history_icon_channel_label)

        // Logs a "tail" click with the all-music channel name before opening the all-music
        // channel.
        viewHolder.allMusicContainer.setOnClickListener {
            AnalysisApi.clickHolderItem(lifecycleOwner, holder as AnalysisModInfo, "tail", "type", "5",
                "channelName", ResUtils.getString(R.string.allMusic))
            AllMusicChannelRoute().start(viewHolder.context as ActivityContext)
        }

        // The play icon and the background image both run the same toggle for this card's listener
        // and track.
        viewHolder.playIcon.setOnClickListener {
            togglePlayback(player, music, holder as AnalysisModInfo)
        }

        viewHolder.backgroundImage.setOnClickListener {
            togglePlayback(player, music, holder as AnalysisModInfo)
        }

        // A click anywhere else on the card logs an analytics event and opens this track's music
        // page by id.
        viewHolder.itemView.setOnClickListener {
            AnalysisApi.clickHolderItem(lifecycleOwner, holder as AnalysisModInfo, "allCardClick-alone")
            MusicRoute(musicBean.id).start(viewHolder.context as ActivityContext)
        }
        val allMusicContainer = viewHolder.getView(R.id.include_all_music) as ConstraintLayout
        val favorFooter = viewHolder.getView(R.id.favor_footer) as FavorFooter
        // A null or empty collectType hides the footer and shows the all-music container. Any
        // other value hides the container and shows the footer.
        if (musicBean.collectType.isNullOrEmpty()) {
            allMusicContainer.visibility = View.VISIBLE
            favorFooter.visibility = View.GONE
        } else {
            allMusicContainer.visibility = View.GONE
            favorFooter.visibility = View.VISIBLE
            favorFooter.bindFavor(
                musicBean.id,
                musicBean.collectType,
                musicBean.collectTimestamp,
                position
            )
            // Removes the card at the position captured when this bind ran, casting items to a
            // mutable list, then redraws the whole adapter.
            favorFooter.onUnFavored = {
                (items as MutableList<CardBean>).removeAt(position)
                viewHolder.bindingAdapter?.notifyDataSetChanged()
            }
        }
        if (!destroyObserverAdded) {
            destroyObserverAdded = true
            lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                // Unregisters every stored listener first, then empties the map so no listener
                // outlives the owner.
                override fun onDestroy(owner: LifecycleOwner) {
                    players.forEach {
                        it.value.unregisterListener()
                    }
                    players.clear()
                }
            })
        }
    }

    /**
     * If the listener reports its track as current and playing, a prepared player is paused (state
     * "0") and an unprepared one is told to play (state "1"). Otherwise a track without a url
     * shows a toast, and one with a url is handed to TtsDataManager to play at once. The
     * not-playing branch logs no analytics.
     */
    fun togglePlayback(
        player: PlayerStatus,
        music: Music,
        holder: AnalysisModInfo
    ) {
        val playing = player.isCurrentMusicPlaying()
        if (playing) {
            if (MusicPlayer.isPrepared()) {
                AnalysisApi.clickHolderItem(lifecycleOwner, holder, "musicOnButton", "state", "0")
                MusicPlayer.pause()
            } else {
                AnalysisApi.clickHolderItem(lifecycleOwner, holder, "musicOnButton", "state", "1")
                MusicPlayer.play()
            }
        } else {
            val url = music.url
            if (url.isNullOrEmpty()) {
                AHToastUtils.showFormattedResToast(R.string.music_noAuditionMusic)
            } else {
                TtsDataManager.setMusic(music, autoPlay = true)
            }
        }
    }

    /**
     * Looks up every child view once when the holder is created. player is assigned on each bind
     * and read by the attach and recycle callbacks.
     */
    class MusicViewHolder(itemView: View) : CardViewHolder(itemView){
        val backgroundImage: CircleImageView = itemView.findViewById(R.id.civ_music_background)
        val playIcon: ImageView = itemView.findViewById(R.id.iv_play)
        val nameView: TextView = itemView.findViewById(R.id.tv_name)
        val listenView: SuperTextView = itemView.findViewById(R.id.stv_listen)
        val descView: TextView = itemView.findViewById(R.id.tv_desc)
        val countView: TextView = itemView.findViewById(R.id.tv_count)
        val circleImageView: ImageView = itemView.findViewById(R.id.circleImageView)
        val tailView: TextView = itemView.findViewById(R.id.tv_tail)
        val arrowIcon: ImageView = itemView.findViewById(R.id.iv_right_arrow)
        val invisibleIcon: ImageView = itemView.findViewById(R.id.invisible_1)
        val invisibleText: TextView = itemView.findViewById(R.id.invisible_2)
        val allMusicContainer: View = itemView.findViewById(R.id.include_all_music)
        var player: PlayerStatus? = null
    }

    // Switches the holder's play button icon as the playback state changes.
    class PlayStateListener(private val viewHolder: MusicViewHolder) : PlayerStatus() {
        /**
         * Progress, buffering and default states leave the play icon as it is; only showPlaying
         * and showPaused swap it.
         */
        override fun updateProgress(progress: Int) {

        }

        override fun showPlaying() {
            viewHolder.playIcon.setImageResource(R.drawable.history_icon_music_pause)
        }

        override fun showPaused() {
            viewHolder.playIcon.setImageResource(R.drawable.history_icon_music_play)
        }

        override fun showBuffering() {
        }

        override fun showDefault() {
        }
    }
}
