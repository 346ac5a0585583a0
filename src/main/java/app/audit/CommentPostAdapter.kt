/*
 * Binds each row of a RecyclerView list of CommentItem objects: the signed-in user's avatar, name
 * and comment, plus a target panel. The panel shows the parent comment for replies and the post,
 * video, audio or article being commented on otherwise. Because rows are recycled, every bind sets
 * each view's visibility, text or size again for the current item. Taps on the delete icon go to
 * onDeleteListener, and taps on the target panel open a screen chosen by the item's type string.
 * viewBindData writes analytics parameters into the holder, so it relies on
 * createViewHolderInternal returning a ModuleItemHolder. Exposure tracking is bound once, when the
 * adapter attaches to its RecyclerView.
 */
package app.audit

import app.view.inflateView
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.community.CommentItem
import app.deeplink.DeepLinkRouter2
import app.imagegrid.CircleImageGridAdapter
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.bratelor.dls.marble.baseui.view.RoundImageView
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.UserPortraitView
import com.brimemex.dls.marble.ahcommon.grid.ImageGridView
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.analysis.AnalysisModInfo
import com.brimemex.dls.marble.common.analysis.ExposureTracker
import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.common.base.ModuleItemHolder
import com.brimemex.dls.marble.moudle.audiobook.ui.AudioBookActivity
import com.brimemex.dls.marble.moudle.community.ui.CommunityDetailActivity
import com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.articleDetail.ui.NewArticleActivity
import com.brimemex.dls.marble.moudle.user.person.bean.UserInfo
import com.brimemex.dls.marble.moudle.videoDisplay.ext.formatDuration
import com.brimemex.dls.marble.moudle.webview.model.H5Builder
import time.TimeUtils2
import app.core.UserSession
import app.util.ResUtils
import image3.ImageLoader
import image3.*

/**
 * Lists the current user's comments together with the post, article, video or audio they refer to.
 */
class CommentPostAdapter constructor(
    val owner: LifecycleOwner
) : PreloadingRecyclerAdapter<CommentItem>(R.layout.item_comment_post) {
    // Sent as the "tab" value when a video row is tapped, so the click is recorded as "2".
    val tabIndex = 2
    // Receives the position captured at bind time and the bound item when the delete icon is
    // tapped; while this is null, the tap does nothing.
    var onDeleteListener: ((position: Int, item: CommentItem) -> Unit)? = null

    // Every branch below writes the same views, which resets state left over from whichever item
    // the recycled row showed before.
    override fun viewBindData(holder: RecyclerViewHolder, t: CommentItem, position: Int) {
        // Basic information
        val tvUserName = holder.getView<TextView>(R.id.tv_user_name)
        val tvTime = holder.getView<TextView>(R.id.tv_time)
        val tvContent = holder.getView<TextView>(R.id.tv_content)
        val upAvatar = holder.getView<com.brimemex.dls.marble.ahcommon.UserPortraitView>(R.id.up_avatar)

        // Target post information
        val rivTargetCover = holder.getView<RoundImageView>(R.id.riv_target_cover)
        val ivIconVideo = holder.getView<ImageView>(R.id.iv_icon_video)
        val tvCommentTip = holder.getView<TextView>(R.id.tv_comment_tip)
        val ivPicHolder = holder.getView<ImageView>(R.id.iv_pic_holder)
        val tvTargetTitle = holder.getView<TextView>(R.id.tv_target_title)
        val rivTargetAvatar = holder.getView<RoundImageView>(R.id.riv_target_avatar)
        val tvTargetAuthor = holder.getView<TextView>(R.id.tv_target_author)
        val ivIconAudio = holder.getView<ImageView>(R.id.iv_icon_audio)

        // Other
        val imgGrid = holder.getView<ImageGridView>(R.id.image_grid)
        val deleteView = holder.getView<ImageView>(R.id.iv_delete)
        val rlTarget = holder.getView<ConstraintLayout>(R.id.view_bg_target)
        val tvVideoDuration = holder.getView<TextView>(R.id.tv_video_detail_duration)

        // The user shown comes from the session, not from the item, so every row shows the same
        // identity; a null userInfo passes nulls and a false grade flag.
        val userInfo: UserInfo? = UserSession.getInstance().userInfo
        // Set user information
        upAvatar.loadAvatars(
            userInfo?.image,
            userInfo?.avatarFrame,
            userInfo?.grade == 1
        )
        tvUserName.text = userInfo?.name
        // The item's timestamp is shown as a date only, for example "2023-04-05", with no time of
        // day.
        tvTime.text = TimeUtils2.formatWithPattern(t.commentTimestamp, "yyyy-MM-dd")
        tvContent.text = t.commentContent

        // Handle target post
        val coverVideo = t.coverVideo
        val coverImg = t.coverImage

        // A commentLevel above 1 marks a reply, so the panel describes the parent comment. Level 1
        // or lower shows the commented post instead.
        if (t.commentLevel > 1) {
            rivTargetCover.visibility = View.GONE
            ivIconVideo.visibility = View.GONE
            ivIconAudio.visibility = View.GONE
            tvVideoDuration.visibility = View.GONE
            // The picture placeholder appears only when the parent comment carries at least one
            // image.
            ivPicHolder.visibility =
                if (t.parentCommentContentImageList.size > 0) View.VISIBLE else View.GONE
            tvCommentTip.visibility = View.VISIBLE
            tvTargetTitle.text = t.parentCommentContent
            val parentCommentUser = t.parentCommentUser

            // Without a parent user, the default head, an empty author and a hidden grade badge
            // are set, so a recycled row keeps none of the previous author's details.
            if (parentCommentUser != null) {
                ImageLoader.newRequest(rivTargetAvatar.context)
                    .load(parentCommentUser.image)
                    .placeholder(R.drawable.default_user_head)
                    .into(rivTargetAvatar)
                    .start()
                tvTargetAuthor.text = parentCommentUser.userName
                holder.setVisible(R.id.iv_target_grade, parentCommentUser.grade == 1)
            } else {
                rivTargetAvatar.setImageResource(R.drawable.default_user_head)
                tvTargetAuthor.text = ""
                holder.setVisible(R.id.iv_target_grade, false)
            }
        } else {
            // A cover image takes precedence over a video thumbnail: an item with both shows the
            // image and no play icon, and an item with neither hides the cover.
            if (coverImg != null) {
                rivTargetCover.visibility = View.VISIBLE
                ivIconVideo.visibility = View.GONE
                ImageLoader.newRequest(rivTargetCover.context)
                    .load(coverImg.url)
                    .placeholder(R.drawable.image_loading_small)
                    .into(rivTargetCover)
                    .setSize(ResUtils.dpToPx(54f).toInt(), ResUtils.dpToPx(54f).toInt())
                    .start()
            } else if (coverVideo != null) {
                rivTargetCover.visibility = View.VISIBLE
                ivIconVideo.visibility = View.VISIBLE
                ImageLoader.newRequest(rivTargetCover.context)
                    .load(coverVideo.videoThumb)
                    .placeholder(R.drawable.image_loading_small)
                    .into(rivTargetCover)
                    .setSize(ResUtils.dpToPx(54f).toInt(), ResUtils.dpToPx(54f).toInt())
                    .start()
            } else {
                rivTargetCover.visibility = View.GONE
                ivIconVideo.visibility = View.GONE
            }
            // Only "video" items with a coverVideo show a duration. That branch swaps the play
            // icon for the duration label and loads the thumbnail with a video placeholder and no
            // fixed size.
            if (t.type == "video" && coverVideo != null) {
                if (coverVideo != null) {
                    // 如果是视频显示视频时长
                    tvVideoDuration.visibility = View.VISIBLE
                    ivIconVideo.visibility = View.GONE
                    // The duration is converted to Int before formatting; if it is null, the label
                    // text is not set here.
                    coverVideo.duration?.let { tvVideoDuration.text = formatDuration(it.toInt()) }
                    coverVideo.videoThumb?.let {
                        ImageLoader.newRequest(rivTargetCover.context)
                            .load(it)
                            .placeholder(R.drawable.default_video_loading)
                            .into(rivTargetCover)
                            .start()
                    }
                    // Widened to 90dp for videos; the other branch restores 54dp, which
                    // recycled rows need.
                    rivTargetCover.layoutParams = rivTargetCover.layoutParams.apply {
                        width = ResUtils.dpToPx(90f).toInt()
                    }

                }
            } else {
                // Non-video items hide the duration label and get the 54dp width back.
                tvVideoDuration.visibility = View.GONE
                //如果不是视频的话把图片宽度设置回来
                rivTargetCover.layoutParams = rivTargetCover.layoutParams.apply {
                    width = ResUtils.dpToPx(54f).toInt()
                }
            }

            // In post mode the reply tip and the picture placeholder are hidden, undoing the reply
            // branch on recycled rows.
            tvCommentTip.visibility = View.GONE
            ivPicHolder.visibility = View.GONE
            tvTargetTitle.text = t.title
            val author = t.author
            if (author != null) {
                ImageLoader.newRequest(rivTargetAvatar.context)
                    .load(author.image)
                    .placeholder(R.drawable.default_user_head)
                    .into(rivTargetAvatar)
                    .start()
                tvTargetAuthor.text = author.userName
            } else {
                rivTargetAvatar.setImageResource(R.drawable.default_user_head)
                tvTargetAuthor.text = ""
            }
            // The grade badge is shown only for parent-comment authors, never for post authors.
            holder.setVisible(R.id.iv_target_grade, false)
            // The audio icon depends only on the type string, whatever cover was chosen above.
            ivIconAudio.visibility = if (t.type == "audioChannel") View.VISIBLE else View.GONE
        }

        // Handle image grid
        val images = t.commentContentImageList
        // The grid appears only for a non-null, non-empty image list. A new adapter is built on
        // each bind, and it shows at most three images.
        if (images != null && images.size > 0) {
            imgGrid.visibility = View.VISIBLE
            imgGrid.setAdapter(
                CircleImageGridAdapter(
                    images,
                    // Grid item clicks are ignored here
                    { _, _ -> }
                ).also {
                    it.maxDisplayCount = 3
                }
            )
        } else {
            imgGrid.visibility = View.GONE
        }
        // The listener is replaced on every bind, so it reports this bind's position and item.
        deleteView.setOnClickListener {
            onDeleteListener?.invoke(position, t)
        }
        // Navigation is chosen by type. Any type string not listed here makes the tap do nothing,
        // and only the "video" case records a click event.
        rlTarget.setOnClickListener { view ->
            when (t.type) {
                "video" -> {
                    // If the link cannot be resolved, no screen opens, but the click below is
                    // still recorded.
                    DeepLinkRouter2.resolveString(t.linkUrl)?.let {
                        // The view's context must implement ActivityContext, or this cast throws.
                        it.start(view.context as ActivityContext)
                    }
                    // The trailing strings are passed as alternating keys and values: tab,
                    // mediaID, mediaName and trackingName.
                    AnalysisApi.clickModItem(
                        owner,
                        modName = "",
                        modItemName = "videoClick",
                        "tab",
                        tabIndex.toString(),
                        "mediaID",
                        t.socialId,
                        "mediaName",
                        t.title,
                        "trackingName",
                        "我的内容-视频点击"
                    )

                }

                "post" -> {
                    CommunityDetailActivity.start(
                        view.context,
                        t.socialId
                    )

                }

                "audioChannel" -> {
                    AudioBookActivity.actionStart(view.context, t.socialId)

                }

                "article" -> {
                    H5Builder.from(holder.context)
                        .id(2, t.socialId).start()

                }

                "ugcArticle" -> {
                    // holder.context must implement ActivityContext, or this cast throws.
                    NewArticleActivity.actionStartByUGCId(
                        holder.context as ActivityContext,
                        t.socialId
                    )

                }


            }
        }
        // Bind analysis information
        (holder as AnalysisModInfo).modParams.also { map ->
            map["cardType"] = "28"
            // The holder cast above works only because createViewHolderInternal returns
            // ModuleItemHolder. A null channel or commentId is stored as an empty string, and
            // position is stored as text.
            map["dataType"] = "3"
            map["sourceChannel"] = t.channel ?: ""
            map["ID"] = t.commentId ?: ""
            map["position"] = "$position"
            map["tabName"] = "评论"
        }
    }

    // Every row uses the same layout and becomes a ModuleItemHolder with the "allCard_show" event
    // name and its own empty parameter map, which viewBindData later fills.
    override fun createViewHolderInternal(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        val itemView = parent.inflateView(R.layout.item_comment_post)
        return ModuleItemHolder(
            itemView,
            parent.context,
            "allCard_show",
            HashMap()
        )
    }

    // Exposure tracking is bound here, tied to the owner's lifecycle, rather than per row in
    // viewBindData.
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        // Handle exposure tracking
        ExposureTracker.bindExposure(recyclerView, owner)

    }
}
