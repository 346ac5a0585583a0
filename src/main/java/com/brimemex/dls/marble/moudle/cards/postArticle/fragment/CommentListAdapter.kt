/*
 * Binds comment rows in a RecyclerView. Each CommunityCommentBean gets a text-only or an image
 * layout, depending on whether it has images. viewBindData then fills in the avatar, name, like
 * state, relative time, content, image grid and a preview of the first reply. Click handlers
 * report to AnalysisApi through the optional view model's lifecycle owner, then pass the bean to
 * the caller-set callbacks. Comments at level 3 or deeper get a bold, clickable prefix with the
 * target user's name, which opens that user's page.
 */
package com.brimemex.dls.marble.moudle.cards.postArticle.fragment

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.TextAppearanceSpan
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import app.core.UserSession
import app.imagegrid.CircleImageGridAdapter
import app.share.menu.FontSizeItem.scaleByFontSize
import app.util.ResUtils
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.bratelor.dls.marble.baseui.recyclerview.SingleLayoutAdapter
import com.bratelor.dls.marble.baseui.textRelated.linktextview.LinkTextView
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.UserPortraitView
import com.brimemex.dls.marble.ahcommon.grid.ImageGridView
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.moudle.cards.CardViewHolder
import com.brimemex.dls.marble.moudle.community.bean.CommunityCommentBean
import com.brimemex.dls.marble.moudle.community.circle.bean.CommentLayoutBean
import com.brimemex.dls.marble.moudle.community.circle.ui.CommentLayout
import com.brimemex.dls.marble.moudle.user.person.PersonV2Activity
import time.TimeUtils2

/**
 * viewModel is optional. When it is null, no click analytics are sent and the boutique badge
 * visibility is never set.
 */
class CommentListAdapter(private val viewModel: CommentViewModel? = null) : SingleLayoutAdapter<CommunityCommentBean>() {


    var onCommentLayoutClick: ((CommunityCommentBean) -> Unit)? = null
    var onContentClick: ((CommunityCommentBean) -> Unit)? = null

    var onLikeClick: ((CommunityCommentBean) -> Unit)? = null

    /**
     * These values are spread at the end of every row's flat key/value exposure array, after the
     * commentID, position and status pairs.
     */
    var extraParams: Array<String> = emptyArray()

    /**
     * The elvis operator binds tighter than ==, so a null or empty imageList counts as 0. For
     * example, 0 images gives TYPE_TEXT (0) and 3 images gives TYPE_IMAGE (1).
     */
    override fun getItemViewType(position: Int, t: CommunityCommentBean): Int {
        return if (t.imageList?.size ?: 0 == 0) TYPE_TEXT else TYPE_IMAGE
    }

    override fun createViewHolderInternal(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        // The view type returned by getItemViewType picks the layout through getLayoutId.
        return CardViewHolder(parent, getLayoutId(viewType))
    }

    @SuppressLint("SetTextI18n")
    override fun viewBindData(holder: RecyclerViewHolder, datas: MutableList<CommunityCommentBean>, position: Int) {
        val bean = datas[position]
        (holder as CardViewHolder).apply {
            modName = "commentResult_show"
            // status is "2" for a nice-flagged comment and "1" otherwise.
            keyValues = arrayOf(
                "commentID", bean.commentId,
                "position", position.toString(),
                "status", if (bean.isNiceflag) "2" else "1",
                *this@CommentListAdapter.extraParams
            )
        }
        viewModel?.also {
            // The badge shows only when the view model reports good-comments-first and this
            // comment is flagged.
            holder.setVisible(R.id.img_boutique, it.isGoodCommentFirst() && bean.isNiceflag)
        }

        (holder.getView<View>(R.id.img_portrait) as UserPortraitView).loadAvatars(
            bean.avatar,
            bean.avatarFrame,
            bean.grade == 1
        )
        holder.setText(R.id.tv_user_name, bean.username)
            .setText(R.id.tv_zan_sum, bean.numLike.toString())
        // For a null or blank time the time view is not touched in this bind. Otherwise the parsed
        // millis are shown as relative text.
        if (!bean.time.isNullOrBlank()) {
            holder.setText(
                R.id.tv_time, TimeUtils2.formatRelative(
                    TimeUtils2.parseDateTimeMillis(
                        bean.time
                    )
                )
            )
        }
        holder.setOnClickListener(R.id.ctl_head) {
            viewModel?.also {
                it.lifecycleOwnerRef?.get()?.also { owner ->
                    AnalysisApi.clickHolderItem(
                        owner,
                        holder,
                        "userName",
                        "userID", bean.userId,
                        "commentID", bean.commentId
                    )
                }
            }
            // The profile opens whether or not an analytics owner was available.
            PersonV2Activity.launch(it.context, bean.userId)
        }
        // The like state picks both the count colour and the heart icon.
        if (bean.isLike) {
            holder.setTextColor(R.id.tv_zan_sum, R.color.color_FE7963)
            holder.setImageResource(R.id.im_zan, R.drawable.icon_liked)
        } else {
            holder.setTextColor(R.id.tv_zan_sum, R.color.color_777777)
            holder.setImageResource(R.id.im_zan, R.drawable.icon_like)
        }
        holder.setVisible(R.id.tv_is_owner, bean.isOwner)
        // The relation tag shows only for relationType 1 or 2.
        holder.setVisible(
            R.id.tv_relation, bean.relationType == 1
                    || bean.relationType == 2
        )
        //内容
        val tv_content = holder.getView<LinkTextView>(R.id.tv_content)
        if (bean.content.isNullOrBlank()) {
            tv_content.visibility = View.GONE
        } else {
            tv_content.visibility = View.VISIBLE
        }
        // The content size is reapplied on every bind: a 15dp base scaled by the user's font-size
        // setting.
        tv_content.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            scaleByFontSize(15f)
        )

        // Replies at level 3 and deeper name the user being answered, using a prefix built
        // separately from the content.
        if (bean.level >= 3) {
            val ssb = SpannableStringBuilder()
            ssb.append("${ResUtils.getString(R.string.reply)} ")
            // startIndex skips the reply word, so both spans cover only the name and the
            // full-width colon. With a 3-char prefix and toUserName "Ann", the spans run from 3 to
            // 7.
            val startIndex = ssb.length
            ssb.append(bean.toUserName + "：")
            val clickUserNameSpan = ToUserClickableSpan(holder, bean)
            // This sets bold black text at 16sp, converted to pixels, for the name part.
            ssb.setSpan(
                TextAppearanceSpan(
                    "", Typeface.BOLD, ResUtils.spToPx(16f).toInt(),
                    ColorStateList.valueOf(ResUtils.getColor(R.color.black)), null
                ),
                startIndex,
                ssb.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            ssb.setSpan(
                clickUserNameSpan,
                startIndex,
                ssb.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            // The prefix is passed apart from bean.content. Lower levels pass null, so no prefix
            // is shown.
            tv_content.setContentWithLinks(ssb, bean.content, emptyList())
        } else {
            tv_content.setContentWithLinks(null, bean.content, emptyList())
        }
        holder.setOnClickListener(R.id.lin_like) {
            // Login state is read at click time and reported as "1"/"0"; orlike reports the action
            // about to happen. onLikeClick runs whether or not the user is logged in.
            val login = UserSession.getInstance().isLoggedIn()
            viewModel?.also {
                it.lifecycleOwnerRef?.get()?.also { owner ->
                    AnalysisApi.clickHolderItem(
                        owner,
                        holder,
                        "likeButton",
                        "state",
                        if (login) "1" else "0",
                        "orlike", if (bean.isLike) "0" else "1",
                        "type", if (bean.level == 1) "1" else "2",
                        "ID", bean.socialId
                    )
                }
            }
            onLikeClick?.invoke(bean)
        }
        // The callback runs first and analytics follow. position is the value captured at bind
        // time.
        tv_content.setOnClickListener {
            onContentClick?.invoke(bean)
            viewModel?.also {
                it.lifecycleOwnerRef?.get()?.also { owner ->
                    AnalysisApi.clickHolderItem(
                        owner,
                        holder,
                        "commentResult",
                        "commentID", bean.commentId,
                        "position", position.toString(),
                        "type", if (bean.level == 1) "1" else "2"
                    )
                }
            }
        }

        //如果存在图片
        if (getItemViewType(position, bean) == TYPE_IMAGE) {
            // A new grid adapter is built on every bind, and its item-click lambda does nothing.
            holder.getView<ImageGridView>(R.id.image_grid).setAdapter(
                CircleImageGridAdapter(
                    bean.imageList
                ) { _, _ -> }
            )
        }
        // 首条回复
        val commentLayout = (holder.getView(R.id.comment_layout) as CommentLayout)
        // The preview is hidden first so a recycled row without replies does not show the previous
        // bean's reply.
        commentLayout.visibility = View.GONE
        if (!bean.reply.isNullOrEmpty()) {
            commentLayout.visibility = View.VISIBLE
            // Only the first reply is previewed. The total replyNum and commentList are passed
            // along with it.
            val entity = bean.reply[0]
            // This is a boolean, not a count: true when the first reply has at least one image.
            val imageSize = entity.imageList?.isNotEmpty() == true
            val record = entity.content
            val isOwner = entity.isOwner
            val userName = entity.username
            val userId = entity.userId
            val commentNumber = bean.replyNum
            val commentList = bean.commentList
            commentLayout.setComment(
                CommentLayoutBean(
                    imageSize,
                    isOwner,
                    userName,
                    userId,
                    record,
                    commentNumber,
                    commentList
                )
            )
        }
        // The listener is set even when the layout is hidden. The empty item listener after it
        // consumes clicks on the row itself.
        commentLayout.setOnClickListener { onCommentLayoutClick?.invoke(bean) }
        // 拦截整条目的点击
        holder.setOnClickListener { }
    }

    override fun getLayoutId(viewType: Int): Int {
        // TYPE_IMAGE maps to the picture layout; any other value falls back to the text layout.
        return if (viewType == TYPE_IMAGE) R.layout.circle_comment_list_item_pic else R.layout.circle_comment_list_item_text
    }

    /**
     * A click on the name span opens the profile of toUserId, using the CardViewHolder's context.
     */
    class ToUserClickableSpan(
        private val holder: RecyclerViewHolder,
        private val bean: CommunityCommentBean
    ) : ClickableSpan() {
        override fun onClick(widget: View) {
            val context = (holder as CardViewHolder).context
            PersonV2Activity.launch(context, bean.toUserId)
        }

        /**
         * Leaving this empty skips ClickableSpan's default link colour and underline, so the
         * TextAppearanceSpan styling stays.
         */
        override fun updateDrawState(ds: TextPaint) {
            // 不设置颜色
        }
    }

    companion object {
        const val TYPE_TEXT = 0
        const val TYPE_IMAGE = 1
    }
}
