/*
 * Shows a list of top-level post comments, each row with its author, optional time and divider,
 * link-aware text, like count, an image list and a short reply preview. PostCommentAdapter builds
 * each row's two nested RecyclerViews once, in onCreateViewHolder, and rebinds them in
 * onBindViewHolder by handing new lists to CommentReplyAdapter and CommentPicAdapter. The nested
 * lists share two view pools owned by the adapter. Taps, likes and long presses go to the public
 * callback fields and are logged to analytics first; profile opens are blocked while young mode is
 * on. The caller sets data and the callbacks, then calls refresh when the list or its beans
 * change.
 */
package app.community3

import app.view.inflateView
import android.annotation.SuppressLint
import android.app.Activity
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.browseimage.BrowseImageBuilder
import app.core.UserSession
import com.bumptech.glide.request.RequestOptions as GlideOptions
import imageloader.ImageLoader.withContext
import app.share.menu.FontSizeItem
import app.touch.ImageTouchListener
import app.util.ResUtils
import com.bratelor.dls.marble.baseui.recyclerview.DataViewHolder
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.GroupItem
import com.bratelor.dls.marble.baseui.textRelated.linktextview.LinkTextView
import com.bratelor.dls.marble.baseui.view.RoundImageView
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DecodeFormat
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.UserPortraitView
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.isYoungModeOpen
import com.brimemex.dls.marble.moudle.community.bean.CommunityCommentBean
import com.brimemex.dls.marble.moudle.community.bean.ImageStruct
import com.brimemex.dls.marble.moudle.community.bean.InnerLink
import com.brimemex.dls.marble.moudle.user.person.PersonV2Activity
import image3.ImageLoader
import kotlin.math.abs
import kotlin.math.min

/**
 * showTime controls whether the create-time text is shown; showDivider chooses between a visible
 * and an INVISIBLE divider line, so hiding it keeps its space in the layout.
 */
class PostCommentAdapter(private val showTime: Boolean = true, val showDivider: Boolean = true) :
    GroupItem<DataViewHolder<CommunityCommentBean>>() {
    /**
     * One pool per adapter instance, set on every row's image list, so image views scrolled out in
     * one comment can be reused by another comment's image list.
     */
    private val imageViewPool = RecyclerView.RecycledViewPool()
    /**
     * Shared by every row's reply list in the same way; it is public, so the same pool can also be
     * handed to other lists outside this adapter.
     */
    val commentViewPool = RecyclerView.RecycledViewPool()
    var data: List<CommunityCommentBean>? = null // 主评论
        set(value) {
            field = value
        }
    /**
     * The adapter never toggles isLike or numLike itself; the listener must update the bean and
     * then call refresh for the icon and count to change.
     */
    var likeClickListener: ((CommunityCommentBean) -> Unit)? = null
    var contentClickListener: ((CommunityCommentBean) -> Unit)? = null
    /**
     * The Int passed is always CommonCommentType.COMMENT here; it fires for taps on the reply
     * background and on the nested reply list.
     */
    var touchListener: ((Int, CommunityCommentBean) -> Unit)? = null
    /**
     * The Boolean is true for a long press on an image and false for a long press on the comment
     * text.
     */
    var longClickListener: ((Boolean, View, Int, CommunityCommentBean) -> Boolean)? = null

    override fun getItemCount(): Int {
        return data?.size ?: 0
    }

    /**
     * Listeners attached here outlive a single bind, so they read holder.data when the event
     * happens rather than capturing a bean; onBindViewHolder must set holder.data for them to see
     * the current comment.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DataViewHolder<CommunityCommentBean> {
        val holder = DataViewHolder<CommunityCommentBean>(
            parent.inflateView(
                R.layout.item_community_comment
            ),
            parent.context
        )

        val rvSecondComment: RecyclerView = holder.getView(R.id.recycler_view_comment)
        val rvImg: RecyclerView = holder.getView(R.id.recycler_img)
        rvSecondComment.layoutManager = LinearLayoutManager(parent.context)
        rvImg.layoutManager = LinearLayoutManager(parent.context)
        rvSecondComment.adapter = CommentReplyAdapter()
        rvImg.adapter = CommentPicAdapter()
        rvSecondComment.setRecycledViewPool(commentViewPool)
        rvImg.setRecycledViewPool(imageViewPool)
        // Watches touches on the whole nested reply list so that tapping anywhere in the reply
        // preview reports the parent comment.
        rvSecondComment.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                if (e.action == MotionEvent.ACTION_UP) {
                    touchListener?.invoke(CommonCommentType.COMMENT, holder.data)
                }
                // Intercepting every action except ACTION_DOWN takes the gesture away from the
                // reply rows after the first touch, so the rows do not handle taps themselves. The
                // rows' name views avoid this by asking their parents not to intercept.
                return e.action != MotionEvent.ACTION_DOWN
            }

            // Receives the events left after interception begins, so an ACTION_UP that arrives
            // after a move still reports the tap.
            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
                if (e.action == MotionEvent.ACTION_UP) {
                    touchListener?.invoke(CommonCommentType.COMMENT, holder.data)
                }
            }

            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
            }

        })
        rvImg.addOnItemTouchListener(ImageTouchListener(rvImg, { view, position ->
            openImageViewer(holder, view, position)
        }, { v, position ->
            longClickListener?.invoke(true, v, CommonCommentType.COMMENT, holder.data)
        }))

        return holder
    }

    /**
     * Casts the view's context to Activity, so it needs an Activity host. The URL list is built
     * from holder.data when the image is tapped, and position is the tapped image's index, which
     * becomes the viewer's start page.
     */
    private fun openImageViewer(holder: DataViewHolder<CommunityCommentBean>, view: View, position: Int) {
        BrowseImageBuilder
            .fromActivity(view.context as Activity)
            .setUrlList(holder.data.imageList.map { it.url })
            .setFirstPosition(position)
            .show()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: DataViewHolder<CommunityCommentBean>, position: Int) {
        // data must be non-null whenever rows are bound; getItemCount returns 0 for null, so
        // binding only happens while a list is set.
        val commentBean = data!![position]
        // Must come before any event, because the touch and image listeners from
        // onCreateViewHolder read holder.data.
        holder.data = commentBean
        val rvSecondComment: RecyclerView = holder.getView(R.id.recycler_view_comment)
        val rvImages: RecyclerView = holder.getView(R.id.recycler_img)
        val imgProfile: UserPortraitView = holder.getView(R.id.img_author)
        val spaceBottom: Space = holder.getView(R.id.space)
        (imgProfile).loadAvatars(commentBean.avatar, commentBean.avatarFrame, commentBean.grade == 1)
        holder.setOnClickListener(R.id.img_author) { onAuthorImageClick(it, commentBean, holder) }
        holder.setOnClickListener(R.id.tv_author) { onAuthorNameClick(it, commentBean, holder) }
        holder.setText(R.id.tv_author, commentBean.username)
        if (showTime) {
            holder.setVisibility(R.id.tv_create_time, View.VISIBLE)
            // Drops the last three characters of the time string, so the value must have at least
            // three characters.
            holder.setText(R.id.tv_create_time, commentBean.time.substring(0, commentBean.time.length - 3))
        } else {
            holder.setVisibility(R.id.tv_create_time, View.GONE)
        }
        if (showDivider) {
            holder.setVisibility(com.folioreader.R.id.line, View.VISIBLE)
        } else {
            holder.setVisibility(com.folioreader.R.id.line, View.INVISIBLE)
        }
        holder.setText(R.id.tv_num_like, commentBean.numLike.toString())
        val tvContent: LinkTextView = holder.getView(R.id.tv_content)
        // innerLinks may be null, which leaves the text with no links.
        val links = commentBean.innerLinks?.map { it.toLinkItem() } ?: emptyList()
        tvContent.setTextSize(TypedValue.COMPLEX_UNIT_DIP, FontSizeItem.scaleByFontSize(15f))
        tvContent.setContentWithLinks(null, commentBean.content, links)
        val tvLike: TextView = holder.getView(R.id.tv_num_like)
        if (commentBean.isLike)
            tvLike.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_liked_small, 0, 0, 0)
        else
            tvLike.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_like_small, 0, 0, 0)
        tvLike.setOnClickListener { onLikeClick(commentBean, this, it) }
        // Three layouts depend on replyNum. With 0 the reply block and count are hidden. With 1 or
        // 2 the replies are shown without a count. With 3 or more, for example 5, the nested list
        // still shows only two rows (CommentReplyAdapter caps its count), the count label shows 5,
        // and a 12dp space is added below.
        if (commentBean.replyNum == 0) {
            holder.setVisibility(R.id.v_reply_bg, View.GONE)
            holder.setVisibility(R.id.recycler_view_comment, View.GONE)
            holder.setVisibility(R.id.tv_comment_num, View.GONE)
            // layoutParams.height is set directly without requestLayout; it takes effect when the
            // row is laid out during binding.
            spaceBottom.layoutParams.height = 0
        } else if (commentBean.replyNum <= 2) {
            holder.setVisibility(R.id.v_reply_bg, View.VISIBLE)
            holder.setVisibility(R.id.recycler_view_comment, View.VISIBLE)
            holder.setVisibility(R.id.tv_comment_num, View.GONE)
            spaceBottom.layoutParams.height = 0
        } else {
            holder.setVisibility(R.id.v_reply_bg, View.VISIBLE)
            holder.setVisibility(R.id.recycler_view_comment, View.VISIBLE)
            holder.setVisibility(R.id.tv_comment_num, View.VISIBLE)
            holder.setText(
                R.id.tv_comment_num,
                ResUtils.getFormattedString(R.string.community_comment_num, commentBean.replyNum)
            )
            spaceBottom.layoutParams.height = ResUtils.roundDpToPx(12f)
        }
        val secondCommentAdapter = (rvSecondComment.adapter as CommentReplyAdapter)
        // Rebinding replaces the nested lists wholesale, so a recycled row never shows the
        // previous comment's replies or images.
        secondCommentAdapter.data = commentBean.reply
        secondCommentAdapter.notifyDataSetChanged()
        val adapter = (rvImages.adapter as CommentPicAdapter)
        adapter.data = commentBean.imageList
        adapter.notifyDataSetChanged()
        holder.setOnClickListener(R.id.v_reply_bg) {
            onTouchClick(this, commentBean, it)
        }
        holder.setOnClickListener(R.id.tv_content) {
            onContentClick(commentBean, position, this, it)
        }
        // A tap on the row itself does the same as a tap on the content text: both log the same
        // analytics event and call contentClickListener.
        holder.setOnClickListener {
            onItemClick(commentBean, position, this, it)
        }
        holder.setOnLongClickListener(R.id.tv_content) {
            onContentLongClick(this, commentBean, it)
        }
    }

    /**
     * Rebinds every row, for example after the caller replaces data or changes fields such as
     * isLike on the existing beans.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun refresh() {
        notifyDataSetChanged()
    }

    companion object {
        private fun onAuthorImageClick(v: View, commentBean: CommunityCommentBean, holder: DataViewHolder<CommunityCommentBean>) {
            openAuthorProfile(commentBean, holder, v)
        }

        private fun onAuthorNameClick(view: View, commentBean: CommunityCommentBean, holder: DataViewHolder<CommunityCommentBean>) {
            openAuthorNameProfile(commentBean, holder, view)
        }

        /**
         * Analytics are logged before the young-mode check, so a blocked attempt is still
         * recorded. The cast requires the view's context to be a LifecycleOwner.
         */
        private fun openAuthorProfile(commentBean: CommunityCommentBean, holder: DataViewHolder<CommunityCommentBean>, v: View) {
            AnalysisApi.clickModItem(v.context as LifecycleOwner, "", "commentUser", "commentID", commentBean.commentId, "userID", commentBean.userId)
            if (UserSession.getInstance().isYoungModeOpen()) {
                AHToastUtils.showPlainToast("青少年模式下不支持查看个人主页")
                return
            }
            PersonV2Activity.actionStart(holder.context, commentBean.userId)
        }

        /**
         * Behaves the same as openAuthorProfile; it is reached from the author name rather than
         * the avatar.
         */
        private fun openAuthorNameProfile(commentBean: CommunityCommentBean, holder: DataViewHolder<CommunityCommentBean>, view: View) {
            AnalysisApi.clickModItem(view.context as LifecycleOwner, "", "commentUser", "commentID", commentBean.commentId, "userID", commentBean.userId)
            if (UserSession.getInstance().isYoungModeOpen()) {
                AHToastUtils.showPlainToast("青少年模式下不支持查看个人主页")
                return
            }
            PersonV2Activity.actionStart(holder.context, commentBean.userId)
        }

        private fun onLikeClick(
            commentBean: CommunityCommentBean,
            communityCommentAdapter: PostCommentAdapter,
            it: View,
        ) {
            // state reports whether the user is logged in. orlike is "1" when the comment is not
            // yet liked, so the tap counts as a like, and "0" when the tap would remove a like.
            val state = if (UserSession.getInstance().isLoggedIn()) "1" else "0"
            val orlike = if (!commentBean.isLike) "1" else "0"
            AnalysisApi.clickModItem(it.context as LifecycleOwner, "", "commentLike", "state", state, "orlike", orlike)
            communityCommentAdapter.likeClickListener?.invoke(commentBean)
        }

        private fun onTouchClick(
            communityCommentAdapter: PostCommentAdapter,
            commentBean: CommunityCommentBean,
            it: View,
        ) {
            communityCommentAdapter.touchListener?.invoke(CommonCommentType.COMMENT, commentBean)
        }

        private fun onContentClick(
            commentBean: CommunityCommentBean,
            position: Int,
            communityCommentAdapter: PostCommentAdapter,
            view: View,
        ) {
            // In young mode a content tap does nothing at all; no analytics are sent and no toast
            // is shown, unlike the profile paths.
            if (UserSession.getInstance().isYoungModeOpen()) {
                return
            }
            AnalysisApi.clickModItem(view.context as LifecycleOwner, "", "comment", "commentID", commentBean.commentId, "position", position.toString(), "status", "1", "type", "1")
            communityCommentAdapter.contentClickListener?.invoke(commentBean)
        }

        private fun onItemClick(
            commentBean: CommunityCommentBean,
            position: Int,
            communityCommentAdapter: PostCommentAdapter,
            view: View,
        ) {
            if (UserSession.getInstance().isYoungModeOpen()) {
                return
            }
            AnalysisApi.clickModItem(view.context as LifecycleOwner, "", "comment", "commentID", commentBean.commentId, "position", position.toString(), "status", "1", "type", "1")
            communityCommentAdapter.contentClickListener?.invoke(commentBean)
        }

        /**
         * Returning true consumes the long press, so a tap is not also delivered as a click, even
         * when longClickListener is null.
         */
        private fun onContentLongClick(
            communityCommentAdapter: PostCommentAdapter,
            commentBean: CommunityCommentBean,
            view: View,
        ): Boolean {
            communityCommentAdapter.longClickListener?.invoke(false, view, CommonCommentType.COMMENT, commentBean)
            return true
        }
    }

    /**
     * Binds one full-width rounded image per ImageStruct; the row height is worked out from the
     * image's aspect ratio before loading.
     */
    class CommentPicAdapter : GroupItem<RecyclerViewHolder>() {
        var data: List<ImageStruct>? = null
        override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
            val images = data ?: return
            val image = images[position]
            // The width is the screen's short side minus 85dp, the same for every image, so the
            // layout does not change on rotation.
            val width = ResUtils.getScreenShortSide() - ResUtils.roundDpToPx(85f)
            // Keeps the aspect ratio with integer math. For a width of 1000px and an 800x600
            // image, the height is 1000*600/800 = 750. If either dimension is 0, the image is
            // shown as a square, width by width.
            val height = if (image.width != 0 && image.height != 0) {
                width * image.height / image.width
            } else width
            (holder.itemView as ImageView).layoutParams.height = height
            // Loads a server-cropped image at the computed size at low priority. A thumbnail at
            // one eighth of each dimension, for example 125x93 for 1000x750, loads first at high
            // priority. Both decode as RGB_565, which uses half the memory of ARGB_8888.
            withContext(holder.itemView.context)
                .load(ImageLoader.buildCropUrl(image.url, width, height, true))
                .apply(GlideOptions().format(DecodeFormat.PREFER_RGB_565))
                .thumbnail(
                    withContext(holder.itemView.context)
                        .load(ImageLoader.buildCropUrl(image.url, width / 8, height / 8, true))
                        .priority(Priority.HIGH)
                        .apply(GlideOptions().format(DecodeFormat.PREFER_RGB_565)))
                .priority(Priority.LOW)
                .into(holder.itemView as ImageView)
        }

        override fun getItemCount(): Int {
            return data?.size ?: 0
        }

        /**
         * The view is created in code, so onBindViewHolder can cast itemView to ImageView. The
         * height is WRAP_CONTENT until binding sets an exact value, and the 8dp top margin spaces
         * out the stacked images.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
            val imageView = RoundImageView(parent.context)
            imageView.setRadius(ResUtils.roundDpToPx(4f))
            val dp8 = ResUtils.roundDpToPx(8f)
            imageView.layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT).apply {
                topMargin = dp8
            }
            imageView.scaleType = ImageView.ScaleType.CENTER_CROP
            imageView.background = ResUtils.getDrawable(R.drawable.background_roundcorners_4dp_gray)
            return RecyclerViewHolder(imageView, parent.context)
        }
    }

    /**
     * Shows the reply preview under a comment: the author, an optional "reply to" target and the
     * text, all scaled by the user's font size.
     */
    class CommentReplyAdapter : GroupItem<RecyclerViewHolder>() {
        var data: List<CommunityCommentBean>? = null
        override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
            val reply = data!![position]
            holder.setText(R.id.tv_author, reply.username)
            // Replies at level 3 or deeper show the label and the target user's name. Others make
            // those views INVISIBLE rather than GONE, so their space stays in the row.
            if (reply.level >= 3) {
                holder.setVisibility(R.id.tv_reply_label, View.VISIBLE)
                holder.setVisibility(R.id.tv_reply, View.VISIBLE)
                holder.setText(R.id.tv_reply, reply.toUserName)
                // The target name's click listener is set only for deep replies; for other replies
                // the view is invisible and cannot be tapped.
                holder.setOnClickListener(R.id.tv_reply) { openReplyAuthorProfile(holder, reply, it) }
            } else {
                holder.setVisibility(R.id.tv_reply_label, View.INVISIBLE)
                holder.setVisibility(R.id.tv_reply, View.INVISIBLE)
            }
            holder.setOnClickListener(R.id.tv_author) { openCommentAuthorProfile(holder, reply, it) }
            val tvContent: TextView = holder.getView(R.id.tv_content)
            val tvReply: TextView = holder.getView(R.id.tv_reply)
            val tvReplyLabel: TextView = holder.getView(R.id.tv_reply_label)
            val tvAuthor: TextView = holder.getView(R.id.tv_author)
            holder.setText(R.id.tv_content, reply.content)
            tvContent.setTextSize(TypedValue.COMPLEX_UNIT_DIP, FontSizeItem.scaleByFontSize(15f))
            tvReply.setTextSize(TypedValue.COMPLEX_UNIT_DIP, FontSizeItem.scaleByFontSize(15f))
            tvReplyLabel.setTextSize(TypedValue.COMPLEX_UNIT_DIP, FontSizeItem.scaleByFontSize(15f))
            tvAuthor.setTextSize(TypedValue.COMPLEX_UNIT_DIP, FontSizeItem.scaleByFontSize(15f))
        }

        companion object {
            /**
             * Opens the profile of the user being replied to (toUserId), while
             * openCommentAuthorProfile opens the reply author's (userId). Neither sends analytics,
             * unlike the parent comment's profile paths.
             */
            private fun openReplyAuthorProfile(holder: RecyclerViewHolder, reply: CommunityCommentBean, v: View) {
                if (UserSession.getInstance().isYoungModeOpen()) {
                    AHToastUtils.showPlainToast("青少年模式下不支持查看个人主页")
                    return
                }
                PersonV2Activity.actionStart(holder.context, reply.toUserId)
            }

            private fun openCommentAuthorProfile(holder: RecyclerViewHolder, reply: CommunityCommentBean, v: View) {
                if (UserSession.getInstance().isYoungModeOpen()) {
                    AHToastUtils.showPlainToast("青少年模式下不支持查看个人主页")
                    return
                }
                PersonV2Activity.actionStart(holder.context, reply.userId)
            }
        }

        @SuppressLint("ClickableViewAccessibility")
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
            val holder = RecyclerViewHolder(
                parent.inflateView(
                    R.layout.item_community_comment_reply
                ),
                parent.context
            )
            val tvReply = holder.getView<TextView>(R.id.tv_reply)
            val tvAuthor = holder.getView<TextView>(R.id.tv_author)
            // Asking the parents not to intercept stops the outer reply list's touch listener from
            // taking this gesture, so the name's own click can fire. A vertical drag past the touch
            // slop lets the parents intercept again so the page can scroll. Returning false leaves
            // the click handling to the view.
            val touchSlop = ViewConfiguration.get(parent.context).scaledTouchSlop
            // Each holder has its own downY, shared by its two name views; a gesture starts on
            // only one view at a time, so they do not overwrite each other.
            var downY = 0f
            val nameTouchListener = View.OnTouchListener { it, e ->
                if (e.actionMasked == MotionEvent.ACTION_DOWN) {
                    downY = e.rawY
                    it.parent.requestDisallowInterceptTouchEvent(true)
                } else if (e.actionMasked == MotionEvent.ACTION_MOVE && abs(e.rawY - downY) > touchSlop) {
                    it.parent.requestDisallowInterceptTouchEvent(false)
                }
                false
            }
            tvReply.setOnTouchListener(nameTouchListener)
            tvAuthor.setOnTouchListener(nameTouchListener)
            return holder
        }

        /**
         * Limits the preview to the first two replies, whatever the list's size; the parent row
         * shows the full count when replyNum is above 2.
         */
        override fun getItemCount(): Int {
            return min(data?.size ?: 0, 2)
        }
    }
}
