/*
 * Fills a video information cell from a ContentDetail: author row, source tags, topic, title,
 * collapsible summary, introduction link, play count and follow button. bindVideoInfo first sets
 * the exposure-tracking fields inherited from BaseTrackingCell. It then binds the view and
 * attaches listeners that call the private helpers below. Following is split between the caller
 * and this class: the caller's onClickListener starts the request, and onFollowClick reads the
 * result from the view model's collectState. The "showVideoDetailTipsStatus" preference is shared
 * across binds and limits how often the tips banner appears.
 */
package app.videodisplay.album

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewTreeObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.album.data.ContentDetail
import app.binding.VideoInfoBinding
import app.core.UserSession
import app.display.TextLayoutHelper
import app.util.ResUtils
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.analysis.AnalysisModInfo
import com.brimemex.dls.marble.common.base.observeInLifecycle
import com.brimemex.dls.marble.common.router.SchemeHandler
import com.brimemex.dls.marble.moudle.user.person.PersonV2Activity
import com.brimemex.dls.marble.moudle.ugc.list.CountFormatter
import com.brimemex.dls.marble.moudle.videoDisplay.ui.viewmodel.VideoIntroductionViewModel
import image3.ImageLoader
import privorio.PrivoRioPrefs

class VideoInfoItem(
    val lifecycleOwner: LifecycleOwner,
    val recyclerView: RecyclerView,
    val onItemClick: () -> Unit,
) : BaseTrackingCell(recyclerView, R.layout.cell_videodisplay_video_info) {
    init {
        // The holder class set here carries the "informationModule" module name through
        // AnalysisModInfo.
        setHolderClass(VideoInfoViewHolder::class.java)
    }

    class VideoInfoViewHolder(itemView: View) :
        TrackingHolder(itemView), AnalysisModInfo {
        override var modName = "informationModule"
    }

    @SuppressLint("SetTextI18n")
    fun bindVideoInfo(
        detail: ContentDetail?,
        viewModel: VideoIntroductionViewModel,
        onClickListener: () -> Unit,
        onCopyClickListener: () -> Unit
    ) {
        // 上报曝光id
        mediaId = detail?.id ?: ""
        // The tracking fields are set on every call, even when detail is null, and fall back to
        // empty strings.
        mediaName = detail?.title ?: ""
        trackingName = "播放页面视频信息曝光"
        // Everything below runs only for a non-null detail; with null, the view keeps whatever an
        // earlier bind left in it.
        detail?.also { data ->
            val binding = VideoInfoBinding.bind(view)
            binding.userName.text = data.authorInfo?.name ?: ""
            ImageLoader
                .newRequest(recyclerView.context)
                .into(binding.avatar)
                .url(data.authorInfo?.avatar)
                .placeholderRes(com.folioreader.R.color.gray)
                .errorRes(R.drawable.backgroud_tree_node_detail)
                .roundCorners()
                .load()
            // The grade badge is only updated when an avatar URL exists; without one, the badge
            // keeps its earlier visibility. Grade 1 shows the badge, and any other value,
            // including null, hides it.
            if (data.authorInfo?.avatar != null) {
                val deteilGrade = data.authorInfo?.grade
                if (deteilGrade == 1) {
                    binding.targetGrade.visibility = View.VISIBLE
                } else {
                    binding.targetGrade.visibility = View.GONE
                }
            }
            // COPY shows the copy label, and ORIGINAL shows the original tag and its separator.
            // Any other non-null source hides all three.
            when (data.source) {
                "COPY" -> {
                    binding.copy.visibility = View.VISIBLE
                    binding.videoSourceOriginal.visibility = View.GONE
                    binding.gap.visibility = View.GONE
                }
                "ORIGINAL" -> {
                    binding.copy.visibility = View.GONE
                    binding.videoSourceOriginal.visibility = View.VISIBLE
                    binding.gap.visibility = View.VISIBLE
                }
                // no source: leave the current visibility untouched
                null -> {}
                else -> {
                    binding.copy.visibility = View.GONE
                    binding.videoSourceOriginal.visibility = View.GONE
                    binding.gap.visibility = View.GONE
                }
            }
            binding.copy.setOnClickListener { _: View ->
                onCopyClickListener()
            }
            val sourceUrl = data.sourceUrl
            // The source URL is appended to the fixed prefix only when it is non-empty; otherwise
            // the label keeps its existing text.
            if (!sourceUrl.isNullOrEmpty()) {
                binding.copy.text = "转自于$sourceUrl"
            }

            val topicName = data.topicName

            if (!topicName.isNullOrEmpty()) {
                binding.topic.visibility = View.VISIBLE
                binding.topic.text = topicName
            } else {
                binding.topic.visibility = View.GONE
            }

            // The click listener is attached even when the topic is hidden.
            binding.topic.setOnClickListener { _: View ->
                topicClickHandler(data)
            }

            binding.avatar.setOnClickListener { _: View ->
                targetPersonalPageHandler(data)
            }

            binding.videoTitle.text = data.title

            //descripion

            var toggleFlag = false
            // The summary is shown only when there is no introduction and the summary is
            // non-empty. toggleFlag is captured by the toggle listener below and starts as false,
            // which means not expanded.
            if (data.introduction != null || data.summary.isNullOrEmpty()) {
                binding.videoSubtitle.visibility = View.GONE
            } else {
                binding.videoSubtitle.visibility = View.VISIBLE
                binding.videoSubtitle.text = data.summary
            }
            // Lines are uncapped before the first draw so the pre-draw check can measure the full
            // line count; 999 also serves as the expanded limit.
            binding.videoSubtitle.maxLines = 999
            // This runs on the next pre-draw, after layout, when measuredWidth is known.
            binding.videoSubtitle.viewTreeObserver.addOnPreDrawListener(object :
                ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    val lineCount =
                        TextLayoutHelper.getDisplayLineCount(
                            binding.videoSubtitle,
                            binding.videoSubtitle.measuredWidth
                        )

                    if (data.introduction != null || data.summary.isNullOrEmpty()) {
                        binding.videoSubtitle.visibility = View.GONE
                        binding.subtitleToggle.visibility = View.GONE
                    } else {
                        // Example: a summary that measures 5 lines is cut to 3 and the toggle
                        // appears with the closed icon. A summary of 3 lines or fewer leaves the
                        // toggle hidden.
                        if (lineCount > 3) {
                            binding.subtitleToggle.visibility = View.VISIBLE
                            binding.videoSubtitle.maxLines = 3
                            binding.subtitleToggle.setImageResource(R.drawable.icon_video_subtitle_close)
                        } else {
                            binding.subtitleToggle.visibility = View.GONE
                        }
                    }
                    // Removing the listener stops the check from repeating on later frames.
                    // Returning false cancels this frame so the view redraws with the new
                    // maxLines.
                    binding.videoSubtitle.viewTreeObserver.removeOnPreDrawListener(this)
                    return false
                }
            })

            // The banner needs an introduction and a stored flag that is still true. The next
            // block clears the flag whenever an introduction is bound, so the banner shows on the
            // first such bind and stays hidden on later ones.
            if (data.introduction != null
                && PrivoRioPrefs.getBoolean("showVideoDetailTipsStatus", true)
            ) {
                binding.videoDetailTips.visibility = View.VISIBLE
            } else {
                binding.videoDetailTips.visibility = View.GONE
            }
            if (data.introduction != null) {
                binding.videoIntroduction.text = data.introduction?.courseSummary
                binding.videoIntroduction.visibility = View.VISIBLE
                binding.videoIntroductionDetail.visibility = View.VISIBLE
                PrivoRioPrefs.putBooleanAndCommit("showVideoDetailTipsStatus", false)
            } else {
                binding.videoIntroduction.visibility = View.GONE
                binding.videoIntroductionDetail.visibility = View.GONE
            }


            // Each click switches between 3 and 999 lines. The reported status is read before
            // toggleFlag flips: "1" when expanding and "0" when collapsing.
            binding.subtitleToggle.setOnClickListener {
                AnalysisApi.clickModItem(lifecycleOwner, "videofold", "", "status", if (toggleFlag) "0" else "1")
                if (toggleFlag) {
                    binding.subtitleToggle.setImageResource(R.drawable.icon_video_subtitle_close)
                    binding.videoSubtitle.maxLines = 3
                } else {
                    binding.subtitleToggle.setImageResource(R.drawable.icon_video_subtitle_open)
                    binding.videoSubtitle.maxLines = 999
                }
                toggleFlag = !toggleFlag
            }

            // Hides the tips banner on this view, runs the onItemClick callback given at
            // construction, and reports the album and media ids.
            binding.videoIntroductionDetail.setOnClickListener {
                binding.videoDetailTips.visibility = View.GONE
                onItemClick()
                AnalysisApi.clickModItem(lifecycleOwner, "", "videoDetails",
                    "albumID", data.albumInfo.albumId, "albumName", data.albumInfo.title ?: "", "mediaID", data.id
                        ?: "", "mediaName", data.title ?: "")
            }
            val id = data.authorInfo?.identification
            // A null or blank identification hides the label.
            if (id != null && !id.isBlank()) {
                binding.identification.visibility = View.VISIBLE
                binding.identification.text = data.authorInfo?.identification
            } else {
                binding.identification.visibility = View.GONE
            }

            // A null or non-positive play count hides both the count and its separator. For
            // example, playTimes 1500 is converted to Int, formatted by CountFormatter, and
            // followed by the plays suffix.
            if (data.playTimes == null) {
                binding.videoPlayCount.visibility = View.GONE
                binding.gapTime.visibility = View.GONE
            } else {
                data.playTimes?.also { playTimes ->
                    if (playTimes.toInt() > 0) {
                        binding.videoPlayCount.text =
                            CountFormatter.formatCount(playTimes.toInt()) + "次播放  "
                        binding.videoPlayCount.visibility = View.VISIBLE
                        binding.gapTime.visibility = View.VISIBLE
                    } else {
                        binding.videoPlayCount.visibility = View.GONE
                        binding.gapTime.visibility = View.GONE
                    }
                }
            }
            binding.userNameLayout.setOnClickListener {
                targetPersonalPageHandler(data)
            }
            binding.videoCreateTime.text = data.createTime

            // focus true shows the followed style; false or null shows the follow style.
            if (data.focus == true) {
                showFollowedState(binding)
            } else {
                showFollowState(binding)
            }
            // Button visibility is only decided when an author id exists; otherwise it keeps its
            // earlier state. Young mode hides the button, as does a logged-in user whose id
            // matches the author's (compared as strings). Logged-out users see the button.
            if (data.authorInfo?.id != null) {
                if (isYoungModeOpen()) {
                    binding.attention.visibility = View.GONE
                } else if (UserSession.getInstance().isLoggedIn) {
                    if (UserSession.getInstance()
                            .getUserInfo()?.userId == data.authorInfo?.id?.toString()
                    ) {
                        binding.attention.visibility = View.GONE
                    } else {
                        binding.attention.visibility = View.VISIBLE
                    }
                } else {
                    binding.attention.visibility = View.VISIBLE
                }
            }

            // The button state is passed along so a successful follow can restyle it in place.
            binding.attention.setOnClickListener {
                onFollowClick(data, onClickListener, viewModel, binding)
            }
        }
    }

    /**
     * Used both at bind time and after a follow succeeds.
     */
    fun showFollowedState(bind: VideoInfoBinding) {
        bind.attention.text = ResUtils.getString(R.string.already_follow)
        bind.attention.background =
            ResUtils.getDrawable(R.drawable.shape_roundrect_13dp_eeeeee)
        bind.attention.setTextColor(ResUtils.getColor(com.folioreader.R.color.color_999999))
    }

    fun showFollowState(bind: VideoInfoBinding) {
        bind.attention.text = ResUtils.getString(R.string.follow)
        bind.attention.setBackgroundResource(R.drawable.shape_roundrect_13dp_f75252)
        bind.attention.setTextColor(ResUtils.getColor(R.color.white))
    }


    /**
     * check if is in youngMode model
     */
    private fun isYoungModeOpen(): Boolean {
        // Returns false when no user info is available.
        return UserSession.getInstance().getUserInfo()?.isYoungOpen == true
    }


    /**
     * jump to Author profile page
     */
    private fun openAuthorProfile(
        detail: ContentDetail
    ) {
        detail.authorInfo?.id?.let {
            PersonV2Activity.actionStart(recyclerView.context, it.toString())
        }
    }

    /**
     * submit follow behavior
     */
    private fun onFollowClick(
        detail: ContentDetail, onClick: () -> Unit, viewModel: VideoIntroductionViewModel,
        binding: VideoInfoBinding
    ) {
        // Reports the click with the author id, or an empty string if there is none, before
        // choosing what to do.
        AnalysisApi.clickModItem(
            lifecycleOwner,
            "",
            "follow",
            "followedUserID",
            detail.authorInfo?.id?.toString() ?: ""
        )
        //已关注，跳转主页
        if (detail.focus == true) {
            // An author who is already followed opens the profile page; no unfollow happens here.
            detail.authorInfo?.id?.let {
                PersonV2Activity.actionStart(recyclerView.context, it.toString())
            }
        } else { //未关注，关注主播
            // onClick is expected to start the follow request, and collectState reports the
            // result. Null or any nonzero value shows the failure toast. Zero restyles the button
            // and sets detail.focus, so later clicks on this data open the profile instead.
            onClick()
            viewModel.collectState.observeInLifecycle(lifecycleOwner) {
                if (it == null || it != 0) {
                    AHToastUtils.showPlainToast(ResUtils.getString(R.string.follow_failure))
                } else {
                    showFollowedState(binding)
                    detail.focus = true
                    AHToastUtils.showPlainToast(
                        ResUtils.getString(
                            R.string.follow_success
                        )
                    )
                }
            }
        }
    }

    /**
     * jump to topic page
     */
    private fun topicClickHandler(detail: ContentDetail) {
        // The topic page is opened through the app's scheme router using the detail's topic
        // scheme.
        val scheme = detail.topicSchema
        SchemeHandler.getInstance()
            .handleLink(scheme, true, 23)
    }

    /**
     * jump to Author profile page
     */
    private fun targetPersonalPageHandler(
        detail: ContentDetail
    ) {
        // Young mode blocks the profile jump and shows a tips toast; otherwise the profile opens
        // only when an author id exists.
        if (isYoungModeOpen()) {
            AHToastUtils.showFormattedResToast(R.string.teen_mode_check_person_tips)
            return
        }
        detail.authorInfo?.id?.let {
            PersonV2Activity.actionStart(recyclerView.context, it.toString())
        }
    }
}
