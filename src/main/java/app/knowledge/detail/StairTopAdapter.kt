/*
 * Shows a single header row for a stair detail page: a painting card built from the topImage
 * fields and a music card built from musicInfo, each with a text tag, exposure logging and click
 * logging. updateDetail stores the detail and refreshes row 0, and onBindViewHolder then runs
 * bindDetail against the newly bound view. A lazily created PlayerStateListener registered with
 * MusicPlayer switches the music button between play and pause icons. It does so only while the
 * player's current track matches this detail, as decided by isCurrentMusic.
 */
package app.knowledge.detail

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import app.binding.ItemStairChipTopBinding
import app.music.player.MusicPlayer
import app.music.player.PlayerListener
import app.music.player.PlayerListenerUtil
import app.stairs.PointDetail2
import app.util.ResUtils
import com.bratelor.dls.marble.bean.Music
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.ThrottleClickListener
import com.brimemex.dls.marble.common.extensions.getDimen
import com.brimemex.dls.marble.common.router.SchemeHandler
import com.brimemex.dls.marble.moudle.studyplan.StudyPlanAnalytics
import com.brimemex.dls.marble.moudle.tts.model.TtsDataManager
import image3.ImageLoader

/**
 * 階梯详情-顶部
 */
class StairTopAdapter(
        val lifecycleOwner: LifecycleOwner,
        val recyclerView: RecyclerView
) : RecyclerView.Adapter<SimpleViewHolder>(), StudyPlanAnalytics {
    var detail: PointDetail2? = null
    /**
     * Holds the binding of the most recently created or bound view; showPlayIcon and showPauseIcon
     * update the button through it, so they are no-ops before the first bind.
     */
    var binding: ItemStairChipTopBinding? = null

    override fun getItemCount(): Int {
        return 1
    }

    /**
     * The layout id doubles as the view type; with one item there is only ever this one type.
     */
    override fun getItemViewType(position: Int): Int {
        return R.layout.item_stair_chip_top
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleViewHolder {
        val inflate = LayoutInflater.from(parent.context).inflate(R.layout.item_stair_chip_top, parent, false)
        binding = ItemStairChipTopBinding.bind(inflate)
        return SimpleViewHolder(inflate)
    }

    override fun onBindViewHolder(holder: SimpleViewHolder, position: Int) {
        // Rebinds from holder.itemView so the stored binding matches the view actually being
        // bound, not just the last one inflated.
        binding = ItemStairChipTopBinding.bind(holder.itemView)
        // Until updateDetail supplies a detail, the row stays as inflated with no data filled in.
        detail?.let { binding?.let { b -> bindDetail(it, b, holder) } }
    }


    fun updateDetail(detail: PointDetail2) {
        this.detail = detail

        // The adapter always has exactly one item, so position 0 is the whole header.
        notifyItemChanged(0)
    }

    /**
     * One listener instance per adapter, created on first use, so the remove-then-add calls below
     * always refer to the same object.
     */
    private val player by lazy {
        PlayerStateListener(this@StairTopAdapter)
    }
    var imageState: Int = 8
    var audioPlaying = false

    /**
     * Also stores detail on the adapter, because the icon methods compare the player's current
     * track against it.
     */
    fun bindDetail(detail: PointDetail2, binding: ItemStairChipTopBinding, holder: SimpleViewHolder): Unit = with(binding) {
        this@StairTopAdapter.detail = detail

        // A blank URL hides the painting card, but the click listener below is still attached to
        // it.
        if (detail.topImage?.url.isNullOrBlank()) {
            imageOutline.visibility = GONE
        } else {
            imageState = 5
            imageOutline.visibility = VISIBLE
            // The cover is loaded only when both width and height are present; otherwise the card
            // can show without a loaded cover.
            if (detail.topImage?.width != null && detail.topImage?.height != null) {
                ImageLoader.newRequest(holder.itemView.context)
                        .setCache(true, true)
                        .url(detail.topImage?.url)
                        .placeholderRes(R.drawable.icon_stair_detail_default)
                        .into(cover)
                        .roundCorners()
                        .load()
            }

            //图片描述
            if (detail.topImageLabel.isNullOrBlank() && detail.topImageTitle.isNullOrBlank() &&
                    detail.topImageSubTitle.isNullOrBlank()) {
                // Even with an image URL, the card is hidden when label, title and subtitle are
                // all blank.
                imageOutline.visibility = GONE
            } else {

                // Logged on every bind that shows the card, keyed by pointId and ladderId, the
                // same keys the click handler fills in.
                AnalysisApi.exposeMod(lifecycleOwner, "painTingsCard", "knowledgepointID"
                        , "${detail.pointId}", "ladderID", "${detail.ladderId}")

                imageOutline.visibility = VISIBLE
                authorName.text = detail.topImageSubTitle ?: ""
                tagText.text = detail.topImageTitle ?: ""
                tagText.addTextTag {
                    label = detail.topImageLabel ?: ""
                    textSize = R.dimen.sp_10.getDimen()
                    strokeWidth = ResUtils.dpToPx(3.0f)
                    marginRight = ResUtils.roundDpToPx(4.0f)
                    marginLeft = ResUtils.roundDpToPx(4.0f)

                    cornerRadius = ResUtils.roundDpToPx(2.0f)
                    borderWidth = ResUtils.roundDpToPx(2.0f)
                    paddingEnd = ResUtils.roundDpToPx(6.0f)

                    bottomLeftRadius = R.dimen.dp_0_5.getDimen().toInt()
                    gradientStartColor = ResUtils.getColor(R.color.color_907443)
                    index = ResUtils.getColor(R.color.color_96702C)
                    backgroundColor = ResUtils.getColor(com.folioreader.R.color.transparent)

                }
            }

        }
        // Each click is logged; only a non-blank topImageLinkUrl is then passed to SchemeHandler.
        imageOutline.setOnClickListener(ThrottleClickListener { v: View? ->
            this@StairTopAdapter.anlsClick("painTingsCard", "") {
                fillPaintingsCardParams(detail, it)
            }
            //跳转
            if (!detail.topImageLinkUrl.isNullOrBlank()) {
                SchemeHandler.getInstance().handleLink(detail.topImageLinkUrl, true, 23)
            }
        })
        //音频描述
        if (detail.musicInfo != null && !detail.musicInfo?.musicUrl.isNullOrBlank()) {

            AnalysisApi.exposeMod(lifecycleOwner, "musicCard"
                    , "knowledgepointID", "${detail.pointId}"
                    , "ladderID", "${detail.ladderId}")

            audioOutline.visibility = VISIBLE
            // Removing before adding keeps repeated binds from stacking registrations of the same
            // listener.
            MusicPlayer.removeListener(player)
            MusicPlayer.addListener(player)

            audioTagText.text = detail.musicInfo?.name ?: ""
            audioTagText.addTextTag {
                label = ResUtils.getString(R.string.music)  //音乐
                textSize = R.dimen.sp_10.getDimen()
                strokeWidth = ResUtils.dpToPx(3.0f)
                index = ResUtils.getColor(R.color.color_96702C)
                marginRight = ResUtils.roundDpToPx(4.0f)
                marginLeft = ResUtils.roundDpToPx(4.0f)

                cornerRadius = ResUtils.roundDpToPx(2.0f)
                borderWidth = ResUtils.roundDpToPx(2.0f)
                paddingEnd = ResUtils.roundDpToPx(6.0f)

                bottomLeftRadius = R.dimen.dp_0_5.getDimen().toInt()
                gradientStartColor = ResUtils.getColor(R.color.color_907443)
                backgroundColor = ResUtils.getColor(com.folioreader.R.color.transparent)
            }

            audioAuthorName.text = detail.musicInfo?.musicianName?:""

            player.onMusicChange(MusicPlayer.getCurrentMusic())

        } else {
            audioOutline.visibility = GONE
        }
        // The listener is attached whether or not the music card is visible.
        musicOpen.setOnClickListener { v: View ->
            this@StairTopAdapter.anlsClick("musicCard", "") {
                fillMusicCardParams(detail, it)
            }

            // When this point's track is already current, the button toggles play and pause
            // instead of loading the track again.
            if (this@StairTopAdapter.isCurrentMusic(detail)) {
                MusicPlayer.togglePlayPause()
            } else {
                //跳转播放音频
                detail.musicInfo?.apply {
                    // Builds a Music from musicInfo; a null duration becomes 0.
                    val music = Music()
                    music.id = id
                    music.url = musicUrl
                    music.name = name
                    music.duration = duration ?: 0
                    music.durationStr = durationStr
                    music.coverUrl = musicCover
                    TtsDataManager.setMusic(music, true)
                    //注册监听器
                    MusicPlayer.removeListener(player)
                    MusicPlayer.addListener(player)
                }
            }
        }
    }

    private fun fillPaintingsCardParams(pointDetail: PointDetail2, params: HashMap<String, Any>) {
        //id
        params["knowledgepointID"] = pointDetail.pointId.toString()
        params["ladderID"] = pointDetail.ladderId.toString()
    }

    private fun fillMusicCardParams(pointDetail: PointDetail2, params: HashMap<String, Any>) {
        //id
        params["knowledgepointID"] = pointDetail.pointId.toString()
        params["ladderID"] = pointDetail.ladderId.toString()
    }

    /**
     * The id is compared when the current track has one; the URL is used only when the id is null
     * or empty. For example, a current id "a" against a detail id "b" returns false even when the
     * URLs match.
     */
    fun isCurrentMusic(detail: PointDetail2): Boolean {
        val music = MusicPlayer.getCurrentMusic()
        if (music == null) {
            return false
        }
        if (!music.id.isNullOrEmpty() && detail.musicInfo != null) {
            return music.id.equals(detail.musicInfo?.id)
        }
        if (!music.url.isNullOrEmpty() && detail.musicInfo != null) {
            return music.url.equals(detail.musicInfo?.musicUrl)
        }
        return false
    }

    /** 显示播放图标  */
    fun showPlayIcon() {
        // Tracks other than this point's leave the icon unchanged.
        if (detail != null && this.isCurrentMusic(detail!!)) {
            binding?.musicOpen?.setImageResource(R.drawable.icon_stair_point_audio_play)
        }
    }

    /** 显示暂停图标  */
    fun showPauseIcon() {
        if (detail != null && this.isCurrentMusic(detail!!)) {
            binding?.musicOpen?.setImageResource(R.drawable.icon_stair_point_audio_pause)
        }
    }

    override fun anlsLifecycleOwner() = lifecycleOwner

    /**
     * Forwards player events to the adapter's icon methods; the other callbacks do nothing.
     */
    class PlayerStateListener(private val adapter: StairTopAdapter) : PlayerListener {
        override fun onPreparePercent(percent: Int) {}

        override fun onPlayPercent(max: Int, position: Int) {}

        override fun onMusicChange(music: Music?) {}

        /**
         * States 1 and 3 show the play icon; 0, 2, 4, 5 and 6 show the pause icon; any other value
         * leaves the icon unchanged.
         */
        override fun onPlayStateChange(playState: Int, isPlayWhenReady: Boolean) {
            when (playState) {
                0 -> adapter.showPauseIcon()
                1 -> adapter.showPlayIcon()
                2 -> {
                    adapter.showPauseIcon()
                }
                3 -> adapter.showPlayIcon()
                4 ->
                    adapter.showPauseIcon()
                5 -> adapter.showPauseIcon()
                6 -> {
                    adapter.showPauseIcon()
                }
            }
        }

        override fun onLoadMore() {}

        /**
         * Resets the icon and unregisters; registration comes back on the next bind with music or
         * the next play click.
         */
        override fun onPlayerDestroy() {
            adapter.showPauseIcon()
            MusicPlayer.removeListener(this)
        }

        override fun onPlayModeChange(playMode: Int) {

        }

        override fun onServiceConnected() {}

        /**
         * Reports whether this listener is registered, not whether audio is playing.
         */
        override fun isPlaying() = PlayerListenerUtil.isListenerRegistered(this)
    }
}
