/*
 * Shows a single full-span overview cell for a knowledge point and binds it from a stored detail
 * and the binding kept at inflation. Binding fills the title, a subject badge, an optional cover
 * with a text overlay, a music row, and a summary that is clipped to a line limit until the more
 * row is tapped. The music icon follows the shared MusicPlayer through one lazily created
 * PlayerListener that swaps the icon on state changes. Taps on the overlay, the more row and the
 * music icon each send an anlsClick event before acting. Data arrives through updateDetail; until
 * then onBindViewHolder binds nothing.
 */
package app.knowledge.detail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.bratelor.dls.marble.bean.Music
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.extensions.ThrottleClickListener
import com.brimemex.dls.marble.common.router.SchemeHandler
import com.brimemex.dls.marble.moudle.stairs.vm.KnowledgeStairDetailViewModel
import com.brimemex.dls.marble.moudle.studyplan.StudyPlanAnalytics
import com.brimemex.dls.marble.moudle.tts.model.TtsDataManager

import databinding.CellKnowledgeDetailOverviewBinding

import app.music.player.MusicPlayer
import app.music.player.PlayerListener
import app.music.player.PlayerListenerUtil

import app.stairs.LearningPoint2

import app.util.ResUtils

import image3.ImageLoader

class KnowledgeDetailAdapter(
    val lifecycleOwner: LifecycleOwner,
    val recyclerView: RecyclerView,
    val viewModel: KnowledgeStairDetailViewModel
) : RecyclerView.Adapter<SimpleViewHolder>(),
    StudyPlanAnalytics {

    companion object {
        private const val DEFAULT_MAX_LINES = 8
    }

    /**
     * The point on screen, set by updateDetail and bindDetail; showPlayingIcon and showPauseIcon
     * do nothing while it is null.
     */
    var detail: LearningPoint2? = null
    /**
     * The binding of the most recently inflated cell, kept so the player listener can reach
     * ivMusicOpen outside a bind pass.
     */
    var binding: CellKnowledgeDetailOverviewBinding? = null
    /**
     * Becomes true when the more row is tapped, so later pre-draw checks leave the summary
     * unclipped and keep the more row hidden.
     */
    var summaryExpanded = false
    /**
     * The limit the pre-draw check clips to: 8 with no cover, 5 with a cover. It is set further
     * down in bindDetail, before the first draw reads it.
     */
    var maxLinesCollapsed: Int = DEFAULT_MAX_LINES

    fun bindDetail(
        detail: LearningPoint2,
        binding: CellKnowledgeDetailOverviewBinding,
        holder: SimpleViewHolder
    ) {
        this.detail = detail
        // 介绍
        binding.tvSummary.viewTreeObserver.addOnPreDrawListener(object :
            ViewTreeObserver.OnPreDrawListener {
            // Runs once, after layout, when lineCount is known. For example, a 12-line summary
            // with a cover (limit 5) that is not expanded is clipped to 5 lines and shows the more
            // row, while a 4-line summary hides the row.
            override fun onPreDraw(): Boolean {
                if (binding.tvSummary.lineCount > maxLinesCollapsed) {
                    if (!summaryExpanded) {
                        binding.tvSummary.maxLines = maxLinesCollapsed
                        binding.llMore.visibility = View.VISIBLE
                    } else binding.llMore.visibility = View.GONE
                    binding.tvSummary.setLinkText(detail.summary ?: "")
                } else binding.llMore.visibility = View.GONE
                // Removing itself makes the check run once per bind; left in place, it would
                // re-apply maxLines and relink the text on every frame.
                binding.tvSummary.viewTreeObserver.removeOnPreDrawListener(this)
                return true
            }
        })
        binding.tvTitle.text = detail.title ?: ""
        // 知识点类型
        if (!detail.subject.isNullOrBlank()) {
            binding.tvSubject.visibility = View.VISIBLE
            binding.tvSubject.text = detail.subject
        } else binding.tvSubject.visibility = View.GONE
        // pointType picks the badge background and text colour. Any other value, or null, leaves
        // the style the view already had.
        when (detail.pointType?.toInt()) {
            1 -> {
                binding.tvSubject.background =
                    ResUtils.getDrawable(R.drawable.background_roundcorners_objectives)
                binding.tvSubject.setTextColor(ResUtils.getColor(R.color.point_type_normal))
            }
            2 -> {
                binding.tvSubject.background =
                    ResUtils.getDrawable(R.drawable.background_roundcorners_insight)
                binding.tvSubject.setTextColor(ResUtils.getColor(R.color.point_type_essence))
            }
            3 -> {
                binding.tvSubject.background =
                    ResUtils.getDrawable(R.drawable.background_roundcorners_function)
                binding.tvSubject.setTextColor(ResUtils.getColor(R.color.color_option_new_letter_usual))
            }
        }
        // 图片
        binding.run {
            // With no cover, or a blank url, the cover and overlay are hidden and the summary may
            // show 8 lines before clipping.
            if (detail.topImage == null || detail.topImage!!.url.isNullOrBlank()) {
                layoutCover.visibility = View.GONE
                vLabelCover.visibility = View.GONE
                maxLinesCollapsed = DEFAULT_MAX_LINES
            } else {
                layoutCover.visibility = View.VISIBLE
                // The cover takes space, so the collapsed summary drops to 5 lines.
                maxLinesCollapsed = 5
                vLabelCover.visibility = View.VISIBLE
                if (detail.topImage?.width != null && detail.topImage?.height != null) {
                    // This value fills the slot that the branch without dimensions fills with
                    // rivTopImage.width. For a portrait image it is the larger of the width scaled
                    // from the view height and a third of the screen's short side. For example, a
                    // view height of 300 and a 600x900 image give 200; a 1080 short side gives
                    // 360, so 360 is used. Other images get 6dp corners and MATCH_PARENT.
                    val height = if (detail.topImage?.height!! > detail.topImage?.width!!) {
                        val maxWidth = ResUtils.getScreenShortSide() / 3
                        val minWidth = rivTopImage.height * detail.topImage?.width!! / detail.topImage?.height!!
                        if(maxWidth < minWidth){
                            rivTopImage.height * detail.topImage?.width!! / detail.topImage?.height!!
                        }else{
                            ResUtils.getScreenShortSide() / 3
                        }
                    } else {
                        rivTopImage.setRadius(ResUtils.dpToPxInt(6f))
                        ViewGroup.LayoutParams.MATCH_PARENT
                    }

                    ImageLoader.newRequest(holder.itemView.context).
                    url(
                        ImageLoader.buildCropUrl(
                            detail.topImage?.url,
                            height,
                            rivTopImage.height,
                            true
                        )
                    ).placeholderRes(R.drawable.icon_stair_detail_default).into(rivTopImage)
                        .roundCorners()
                        .setSize(
                            height,
                            rivTopImage.height
                        )
                        .load()
                } else {
                    // With no stored dimensions, the crop uses the view's current width and
                    // height.
                    ImageLoader.newRequest(holder.itemView.context)
                        .url(
                            ImageLoader.buildCropUrl(
                                detail.topImage?.url,
                                rivTopImage.width,
                                rivTopImage.height,
                                true
                            )
                        ).placeholderRes(R.drawable.icon_stair_detail_default).into(rivTopImage)
                        .roundCorners()
                        .load()
                }
                // The overlay is hidden only when label, title and subtitle are all blank.
                // Otherwise only the label line hides when blank, and title and subtitle are set
                // to empty text when null.
                if (detail.topImageLabel.isNullOrBlank() &&
                    detail.topImageTitle.isNullOrBlank() &&
                    detail.topImageSubTitle.isNullOrBlank()
                ) {
                    vLabelCover.visibility = View.GONE
                } else {
                    vLabelCover.visibility = View.VISIBLE
                    if (detail.topImageLabel.isNullOrBlank()) tvImageLabel.visibility = View.GONE
                    else {
                        tvImageLabel.visibility = View.VISIBLE
                        tvImageLabel.text = detail.topImageLabel ?: ""
                    }
                    tvImageTitle.text = detail.topImageTitle ?: ""
                    tvImageSubTitle.text = detail.topImageSubTitle ?: ""
                }
            }
            // Attached on every bind, whatever the overlay's visibility; ThrottleClickListener
            // wraps the handler.
            vLabelCover.setOnClickListener(ThrottleClickListener({ v -> onArtTagClick(detail, v) }))
        }
        // 音频
        if (detail.musicInfo == null || detail.musicInfo!!.musicUrl.isNullOrBlank()) {
            binding.llMusic.visibility = View.GONE
        } else {
            binding.llMusic.visibility = View.VISIBLE
            // Removing before adding keeps a rebind from adding the shared listener twice. The
            // call to onMusicChange then hands it the player's current track.
            MusicPlayer.removeListener(musicPlayer)
            MusicPlayer.addListener(musicPlayer)
            binding.tvMusicName.text = detail.musicInfo?.musicianName ?: ""
            binding.tvName.text = detail.musicInfo?.name ?: ""
            musicPlayer.onMusicChange(MusicPlayer.getCurrentMusic())
        }
        // 副标题
        if (!detail.subTitle.isNullOrBlank()) {
            binding.tvSubTitle.visibility = View.VISIBLE
            binding.tvSubTitle.text = detail.subTitle
        } else binding.tvSubTitle.visibility = View.GONE
        // 摘要
        if (!detail.summary.isNullOrBlank()) binding.tvSummary.visibility = View.VISIBLE
        else binding.tvSummary.visibility = View.GONE
        // The text is set here so it shows at once; the pre-draw check sets it again after
        // changing maxLines.
        binding.tvSummary.setLinkText(detail.summary?:"")
        // 更多详情
        binding.llMore.setOnClickListener(ThrottleClickListener({
            onMoreDetailsClick(binding, detail, it)
        }))
        // Unlike the overlay and the more row, this listener is not wrapped in
        // ThrottleClickListener.
        binding.ivMusicOpen.setOnClickListener { v -> onMusicCardClick(detail, v) }
    }

    /**
     * The list always holds exactly one item, this overview cell.
     */
    override fun getItemCount(): Int {
        return 1
    }

    override fun getItemViewType(position: Int): Int {
        // The layout id serves as the only view type.
        return R.layout.cell_knowledge_detail_overview
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.cell_knowledge_detail_overview, parent, false)
        // Each inflation replaces the stored binding. onBindViewHolder binds through this field,
        // not through the holder's view.
        binding = CellKnowledgeDetailOverviewBinding.bind(v)
        (v.layoutParams as? StaggeredGridLayoutManager.LayoutParams)?.run { setFullSpan(true) }
        return SimpleViewHolder(v)
    }

    override fun onBindViewHolder(holder: SimpleViewHolder, position: Int) {
        // Nothing is bound until both the detail and an inflated binding exist.
        if (detail == null || binding == null) return
        bindDetail(detail!!, binding!!, holder)
    }

    fun updateDetail(detail: LearningPoint2) {
        this.detail = detail
        // A full refresh rebinds the single item, which runs bindDetail with the new point.
        notifyDataSetChanged()
    }

    /**
     * 主文章-艺术标签点击事件
     */
    private fun onArtTagClick(detail: LearningPoint2, view: View) {
        // Sends the tap with the resource type, the tag id and the ladder id. Each falls back to
        // "" or 0L when null.
        anlsClick(
            "artTag",
            "画作标签点击",
            "mainArticle",
        ) {
            it.apply {
                put(
                    "type",
                    detail.mainResourceType ?: ""
                )
                put("tagID", detail.mainResourceId ?: "")
                put("ladderID", detail.ladderId ?: 0L) // 梯子ID
            }
        }
        // A blank link skips navigation, so the tap is only reported.
        if (!detail.topImageLinkUrl.isNullOrBlank())
            SchemeHandler.getInstance().handleLink(detail.topImageLinkUrl, true, 23)
    }

    /**
     * 主文章-更多详情点击事件
     */
    private fun onMoreDetailsClick(binding: CellKnowledgeDetailOverviewBinding, detail: LearningPoint2, view: View) {
        anlsClick(
            "mainArticleMoreDetails",
            "知识点落地页主文章-更多详情按钮点击",
            "mainarticle",
        ) {
            it.apply {
                // The string templates turn a null id into the text "null" rather than leaving the
                // key out.
                put("knowledgePointId", "${detail.pointId.toString()}") // 知识点ID
                put("ladderID", "${detail.ladderId.toString()}") // 梯子ID
            }
        }
        // The order matters: the row is hidden, the flag is set so later pre-draw checks do not
        // clip again, and the text is relinked under the raised limit of 999 lines.
        binding.llMore.visibility = View.GONE
        summaryExpanded = true
        binding.tvSummary.maxLines = 999
        binding.tvSummary.setLinkText(detail.summary.toString())
    }

    /**
     * 主文章-音乐卡片点击
     */
    private fun onMusicCardClick(detail: LearningPoint2, view: View) {
        anlsClick(
            "musicCard",
            "音乐卡片点击",
            "mainArticle",
        ) {
            it.apply {
                put(
                    "musicID",
                    detail.musicInfo?.id ?: ""
                ) // 音乐ID
                put("ladderID", detail.ladderId.toString()) // 梯子ID
            }
        }
        // A tap while this point's track is already current toggles play and pause and does not
        // hand the track to TtsDataManager again.
        if (isCurrentMusic(detail)) {
            MusicPlayer.togglePlayPause()
            return
        }
        detail.musicInfo?.let {
            // Copies the point's music info into a Music for TtsDataManager; a null duration
            // becomes 0.
            val music = Music()
            music.id = it.id
            music.url = it.musicUrl
            music.name = it.name
            music.duration = it.duration ?: 0
            music.durationStr = it.durationStr
            music.coverUrl = it.musicCover
            // 设置当前音乐
            TtsDataManager.setMusic(music, true)
            // 重新注册播放监听
            MusicPlayer.removeListener(musicPlayer)
            // The listener is registered again after the track is handed over, so its state events
            // reach this cell's icon.
            MusicPlayer.addListener(musicPlayer)
        }
    }

    /**
     * Matches by id when the player's current track has a non-empty id, and otherwise by url. For
     * example, a current track with an empty id and the url "a" matches a point whose musicUrl is
     * "a". With no current track, or a point with no musicInfo, the result is false.
     */
    fun isCurrentMusic(detail: LearningPoint2): Boolean {
        return MusicPlayer.getCurrentMusic()?.let {
            if (!it.id.isNullOrEmpty() && detail.musicInfo != null) it.id == detail.musicInfo!!.id
            else !it.url.isNullOrEmpty() && detail.musicInfo != null && it.url == detail.musicInfo!!.musicUrl
        } ?: false
    }

    /**
     * Created on first use and shared by every bind. Only destroy and play-state events change
     * anything; the other callbacks are empty.
     */
    private val musicPlayer: PlayerListener by lazy {
        object : PlayerListener {
            override fun onLoadMore() {

            }

            /**
             * When the player is torn down, the icon returns to its paused look and the listener
             * unregisters itself.
             */
            override fun onPlayerDestroy() {
                showPauseIcon()
                MusicPlayer.removeListener(this)
            }


            override fun onMusicChange(music: Music?) {

            }


            /**
             * States 1 and 3 show the playing icon, and 0, 2, 4, 5 and 6 show the paused icon; any
             * other value leaves the icon as it is.
             */
            override fun onPlayStateChange(state: Int, isRewind: Boolean) {
                when (state) {
                    1, 3 -> {
                        showPlayingIcon()

                    }
                    0, 2, 4, 5, 6 -> {
                        showPauseIcon()
                    }

                }
            }

            override fun onPlayPercent(position: Int, duration: Int) {

            }

            override fun onPreparePercent(percent: Int) {
            }

            override fun onPlayModeChange(mode: Int) {

            }

            override fun onServiceConnected() {
            }

            /**
             * Reports whether PlayerListenerUtil sees this listener as registered.
             */
            override fun isPlaying() = PlayerListenerUtil.isListenerRegistered(this)
        }
    }

    /**
     * The icon changes only while the shown point is the player's current track, so events for
     * another track do not flip it.
     */
    fun showPlayingIcon() {
        val info = detail ?: return
        if (!isCurrentMusic(info)) return
        binding?.ivMusicOpen?.setImageResource(R.drawable.icon_stair_audio_open)

    }

    /**
     * Same guard as showPlayingIcon; used for the paused states and on player destroy.
     */
    fun showPauseIcon() {
        val info = detail ?: return
        if (!isCurrentMusic(info)) return
        binding?.ivMusicOpen?.setImageResource(R.drawable.icon_stair_audio_close)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
    }

    /**
     * Supplies the lifecycle owner that StudyPlanAnalytics uses for the anlsClick events sent
     * above.
     */
    override fun anlsLifecycleOwner(): LifecycleOwner {
        return lifecycleOwner
    }
}
