/*
 * Binds post, article and video feed cards in a RecyclerView as an adapter delegate, and leaves
 * item-view creation, extra content and child payload handling to subclasses. Each bind registers
 * a comment observer on a CommentViewModel, records analytics key-values on the holder, runs
 * bindCardContent only for a full bind (no payloads), and always refreshes the bottom bar. Like,
 * collect and share taps update the bean at once and ask for a partial rebind with a string
 * payload ("Like", "Collect", "Forward", "Comment") that updateBottomBar handles. Like and collect
 * are then sent to the shared social API and undone if the request fails. A
 * PostArticleHelpFragment, found or added by TAG without a container, hosts the menu popups, while
 * attach, detach and recycle callbacks pass lifecycle to the holder and drop the comment observer.
 */
package app.card.post

import android.animation.Animator
import android.annotation.SuppressLint
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.bratelor.dls.marble.basesdk.common.async
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.ConcatAdapter2
import com.bratelor.dls.marble.baseui.viewgroup.spanBehindTextView.CopyToChangeSpanBehindTextView
import com.coorchice.library.SuperTextView
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.UserPortraitView
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.ahcommon.util.TextFormatUtils
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.common.base.BaseActivity
import com.brimemex.dls.marble.common.dialog.CommonBottomSheetFragment
import com.brimemex.dls.marble.common.dialog.ConfirmDialog2
import com.brimemex.dls.marble.common.extensions.ThrottleClickListener
import com.brimemex.dls.marble.common.router.SchemeHandler
import com.brimemex.dls.marble.moudle.auth.ui.AuthActivity
import com.brimemex.dls.marble.moudle.cards.CardAdapter
import com.brimemex.dls.marble.moudle.cards.CardBean
import com.brimemex.dls.marble.moudle.cards.CardViewHolder
import com.brimemex.dls.marble.moudle.cards.postArticle.PostArticleBean
import com.brimemex.dls.marble.moudle.cards.postArticle.extensions.FeedBottomType
import com.brimemex.dls.marble.moudle.cards.postArticle.extensions.FeedType
import com.brimemex.dls.marble.moudle.cards.postArticle.fragment.CommentSheetDialogFragment
import com.brimemex.dls.marble.moudle.cards.postArticle.fragment.PostArticleHelpFragment
import com.brimemex.dls.marble.moudle.cards.postArticle.fragment.CommentViewModel
import com.brimemex.dls.marble.moudle.community.circle.ui.CircleMainActivity
import com.brimemex.dls.marble.moudle.community.circle.ui.CommentContentLayout
import com.brimemex.dls.marble.moudle.community.ui.CommunityDetailActivity
import com.brimemex.dls.marble.moudle.homepage.square.SquareActivity
import com.brimemex.dls.marble.moudle.homepage.square.topic.TopicMainActivity
import com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.articleDetail.ui.NewArticleActivity
import com.brimemex.dls.marble.moudle.share.social.PlatformType
import com.brimemex.dls.marble.moudle.share.social.media.ShareMedia
import com.brimemex.dls.marble.moudle.translationScroll.TransDataOne
import com.brimemex.dls.marble.moudle.ugc.article.ArticleEditorLauncher
import com.brimemex.dls.marble.moudle.ugc.article.model.PostingType
import com.brimemex.dls.marble.moudle.ugc.article.model.UGCArticleContentType
import com.brimemex.dls.marble.moudle.user.favorite.FavorFooter
import com.brimemex.dls.marble.moudle.user.person.PersonV2Activity
import com.brimemex.dls.marble.moudle.webview.model.H5Builder
import app.core.ServerUrls
import app.core.UserSession
import app.deeplink.ChannelRoutes
import app.feed2.InsightRepository
import app.imagegrid.PostArticleHolder
import app.share.ShareRequest
import app.share.ShareListener
import app.share.ShareUrls
import app.postarticle.isBottomActionAllowed
import app.social.SocialInteractor
import app.share2.ShareDialogBuilder
import time.TimeUtils2
import log.Logger2
import app.util.ResUtils
import app.cards.entry.RoundedBackgroundSpan
import image3.ImageLoader
import image3.*
import textspan.SuffixClickableSpan
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import activity.ActivityTracker
import java.net.ConnectException

/**
 * The lifecycleOwner is passed to every analytics call, to the comment observer and to the share
 * dialog, and tabName is written into each card's analytics keys; one instance serves every card
 * it binds.
 */
abstract class PostArticleHelper(val lifecycleOwner: LifecycleOwner, val tabName: String) : AdapterDelegate<List<CardBean>>() {

    /**
     * Passed to CommentSheetDialogFragment.newInstance each time a comment sheet opens; nothing in
     * this class changes it from 0.
     */
    var tabIndex: Int = 0
    /**
     * Holds a helper fragment only when getOrCreateFragment found it by tag in the fragment
     * manager; a fragment it creates itself is not stored here, and onDeleteClick reads only this
     * field.
     */
    var fragment: PostArticleHelpFragment? = null
    /**
     * Set on the first bind from the holder's context used as a ViewModelStoreOwner, then reused
     * for every later card; onViewRecycled and the comment openers expect it to be set already.
     */
    lateinit var viewModel: CommentViewModel

    /**
     * Returns the cached fragment, otherwise looks it up by TAG, otherwise adds a new one.
     * commitNowAllowingStateLoss runs the add at once, so the next call's findFragmentByTag finds
     * it and no second copy is added. The holder's context must be a FragmentActivity or the cast
     * throws.
     */
    fun getOrCreateFragment(holder: RecyclerViewHolder): PostArticleHelpFragment {
        var helpFragment = fragment
        if (helpFragment == null) {
            val ctx = holder.context as FragmentActivity
            val oldF = ctx.supportFragmentManager.findFragmentByTag((TAG))
            // Only a tag match of the right type is reused and cached in the field; any other
            // result falls through to creating a fresh fragment.
            if (oldF is PostArticleHelpFragment) {
                helpFragment = oldF
                fragment = helpFragment
            } else {
                helpFragment = PostArticleHelpFragment()
                ctx.supportFragmentManager.beginTransaction().add(helpFragment, TAG).commitNowAllowingStateLoss()
            }
        }

        return helpFragment
    }

    /**
     * Payloads decide how much work is done: an empty list is a full rebind, while a list holding
     * "Like", "Collect", "Comment" or PAYLOAD_FORWARD refreshes only the matching bottom-bar
     * pieces plus whatever bindChildPayloads handles.
     */
    override fun onBindViewHolder(
        items: List<CardBean>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        val holder = holder as PostArticleHolder
        // Called on every bind so the helper fragment exists before any menu or popup click needs
        // it.
        getOrCreateFragment(holder)

        // The card at this position must carry a PostArticleBean in infoObj, otherwise the cast
        // throws.
        val bean = (items[position].infoObj as PostArticleBean)

        // The bean is stored on the holder so onViewRecycled can later remove the observer
        // registered for this same bean.
        holder.bindingBean = bean
        if (!::viewModel.isInitialized) {
            viewModel = ViewModelProvider(holder.itemView.context as ViewModelStoreOwner).get(CommentViewModel::class)
        }

        // 绑定过程中不响应评论变化的回调
        var ignoreNotify = true

        // When comments change, the callback asks for a partial rebind with the "Comment" payload
        // at the holder's current position, which makes updateBottomBar redraw only the comment
        // count and featured comment.
        viewModel.observePost(bean, lifecycleOwner) {
            if (!ignoreNotify) {
                holder.bindingAdapter?.notifyItemChanged(holder.bindingAdapterPosition, "Comment")
            }
        }
        // Maps the feed type to the analytics dataType code, for example FEED_VIDEO gives "16";
        // unknown types send an empty string.
        val userType = when (bean.type) {
            FeedType.FEED_POST.type -> "1"
            FeedType.FEED_ARTICLE.type -> "2"
            FeedType.FEED_VIDEO.type -> "16"
            else -> ""
        }

        val cardType = if (bean.type == "article") {
            "2"
        } else {
            "1"
        }
        // Cards whose action is "content" and that carry a vote report "50" whatever their type;
        // otherwise "article" gives "2" and anything else "1".
        val cardTypeR = if (bean.action == "content" && bean.vote != null) {
            "50"
        } else {
            cardType
        }
        // Arguments alternate key then value. Empty topic or circle ids are sent as "0", and
        // orVideo and isHeadframe are 0/1 flags taken from the video list and avatar frame.
        holder.setKeyValues(
            "dataType",
            userType,
            "ID",
            bean.id ?: "",
            "orManMade",
            items[position].orManMade ?: "",
            "tabName",
            tabName,
            "sourceChannel",
            bean.module?.toString() ?: "",
            "cardType",
            cardTypeR,
            "position",
            position.toString(),
            "topicId",
            if (bean.topicId.isNullOrEmpty()) "0" else bean.topicId,
            "circleId",
            if (bean.circleId.isNullOrEmpty()) "0" else bean.circleId,
            "orVideo",
            if (bean.video?.isNotEmpty() == true) "1" else "0",
            "isHeadframe",
            if (bean.avatarFrame.isNullOrBlank()) "0" else "1",
            "eventID",
            bean.postActivityId ?: ""
        )
        // The featured comment id is added to the module parameters only when one exists, so
        // analytics on cards without a comment carry no commentID key.
        if (bean.commentBean?.commentId != null) {
            holder.modParams["commentID"] = bean.commentBean.commentId
        }
        // Cleared only after the analytics keys are set, so any comment callback delivered during
        // the steps above cannot schedule another rebind of this item.
        ignoreNotify = false
        // Partial rebinds skip the full content bind, which keeps click listeners and texts from
        // the last full bind and avoids redrawing the whole card for a like or collect change.
        if (payloads.isEmpty()) {
            bindCardContent(lifecycleOwner, items as MutableList<CardBean>, holder, bean, position)
            bindExtraContent(lifecycleOwner, holder, bean, position)
        }
        // Runs on full and partial binds alike, so the time text that bindCardContent fills in
        // stays hidden.
        holder.setVisibility(R.id.tv_time, View.GONE)
        // Runs on every bind; with an empty payload list it redraws all of the bottom bar,
        // otherwise only the parts named in the payloads.
        updateBottomBar(holder, bean, position, payloads)
        bindChildPayloads(holder, bean, position, payloads)
    }

    /**
     * Subclass hook called only on full binds, after bindCardContent, for layout pieces specific
     * to the card variant.
     */
    protected abstract fun bindExtraContent(
        lifecycleOwner: LifecycleOwner,
        holder: CardViewHolder,
        bean: PostArticleBean,
        position: Int
    )

    /**
     * Subclass hook called on every bind after the bottom bar, including partial ones, so variants
     * can react to their own payloads.
     */
    protected abstract fun bindChildPayloads(
        holder: CardViewHolder,
        bean: PostArticleBean,
        position: Int,
        payloads: List<Any>? = null
    )

    /**
     * A null or empty payload list redraws the like and collect icons without animation, along
     * with the comment and forward parts. With payloads, "Like" and "Collect" play the matching
     * animation when the action was turned on. Example: payloads ["Like"] with isLike true and
     * likeNum 1 gives a 13f label, the formatted count and the like animation.
     */
    fun updateBottomBar(
        holder: CardViewHolder,
        bean: PostArticleBean,
        position: Int,
        payloads: List<Any?>? = null
    ) {
        // Payloads are only present after a user action, so animations play here and never on a
        // plain scroll-in bind.
        if (!payloads.isNullOrEmpty()) {
            if (payloads.contains("Like")) {
                // Text size depends on whether there is any like: 0 likes gives 12.5f, 1 or more
                // gives 13f.
                holder.getView<TextView>(R.id.tv_zan_lable).textSize =
                    if (bean.likeNum > 0) {
                        13f
                    } else
                        12.5f

                holder.setText(
                    R.id.tv_zan_lable,
                    TextFormatUtils.getFeedActionLabel(FeedBottomType.LIKE, bean.likeNum)
                )
                // isLike has already been flipped by toggleLike, so true here means the user just
                // liked the card.
                if (bean.isLike) {
                    val iv = holder.getView<LottieAnimationView>(R.id.im_zan)
                    iv.scaleType = ImageView.ScaleType.CENTER_INSIDE
                    iv.setAnimation("lottie_like_small.zip")
                    // Playback is posted to the view's message queue so it starts after the
                    // current layout pass rather than during the bind.
                    iv.post {
                        iv.playAnimation()
                    }

                    // The listener removes itself on end or cancel, so a reused view does not
                    // gather one listener per like. On end it swaps to the static liked drawable
                    // with CENTER scaling.
                    iv.addAnimatorListener(object : Animator.AnimatorListener {
                        override fun onAnimationRepeat(animation: Animator) {
                        }

                        override fun onAnimationCancel(animation: Animator) {
                            iv.removeAnimatorListener(this)
                        }

                        override fun onAnimationStart(animation: Animator) {
                        }

                        override fun onAnimationEnd(animation: Animator) {
                            iv.removeAnimatorListener(this)
                            iv.scaleType = ImageView.ScaleType.CENTER
                            holder.setImageResource(
                                R.id.im_zan,
                                R.drawable.icon_liked_middle
                            )
                        }
                    })
                } else {
                    // Cancelling stops any like animation still running before the un-liked
                    // drawable is set, so an end callback cannot later switch the icon back to
                    // liked.
                    holder.getView<LottieAnimationView>(R.id.im_zan).cancelAnimation()
                    holder.setImageResource(
                        R.id.im_zan,
                        R.drawable.icon_like_middle
                    )
                }
            }

            // Works like the like branch, except that getViewTry allows layouts without a collect
            // icon, where the icon is skipped but the count is still updated.
            if (payloads.contains("Collect")) {
                holder.setText(
                    R.id.tv_collect_sum,
                    TextFormatUtils.getFeedActionLabel(FeedBottomType.COLLECT, bean.collectNum)
                )
                if (bean.isCollect) {
                    holder.getViewTry<LottieAnimationView>(R.id.im_collect)?.let { collect ->
                        collect.setAnimation("square_content_collect_an.zip")
                        collect.scaleType = ImageView.ScaleType.CENTER_INSIDE
                        collect.post {
                            collect.playAnimation()
                        }
                        // This listener removes itself only when the animation ends, and then
                        // leaves the collected drawable in place with CENTER scaling.
                        collect.addAnimatorListener(object : Animator.AnimatorListener {
                            override fun onAnimationRepeat(animation: Animator) {
                            }

                            override fun onAnimationEnd(animation: Animator) {
                                collect.removeAnimatorListener(this)
                                collect.scaleType = ImageView.ScaleType.CENTER
                                collect.setImageResource(R.drawable.ic_square_feed_bottom_collected)
                            }

                            override fun onAnimationCancel(animation: Animator) {
                            }

                            override fun onAnimationStart(animation: Animator) {
                            }
                        })
                    }
                } else {
                    holder.getViewTry<LottieAnimationView>(R.id.im_collect)?.let { collect ->
                        collect.cancelAnimation()
                        collect.setImageResource(R.drawable.ic_square_feed_bottom_collect_un)
                    }
                }
            }
        } else {
            // Full-bind path: icons are set straight from the bean's state with no animation, so
            // scrolling a liked or collected card into view does not replay anything.
            holder.getViewTry<LottieAnimationView>(R.id.im_collect)?.setImageResource(
                if (bean.isCollect) {
                    R.drawable.ic_square_feed_bottom_collected
                } else {
                    R.drawable.ic_square_feed_bottom_collect_un
                }
            )

            holder.getViewTry<TextView>(R.id.tv_collect_sum)
                ?.text =
                TextFormatUtils.getFeedActionLabel(FeedBottomType.COLLECT, bean.collectNum)

            if (bean.isLike) {
                holder.setImageResource(
                    R.id.im_zan,
                    R.drawable.icon_liked_middle
                )
            } else {
                holder.setImageResource(
                    R.id.im_zan,
                    R.drawable.icon_like_middle
                )
            }
            holder.getView<TextView>(R.id.tv_zan_lable).textSize =
                if (bean.likeNum > 0) {
                    13f
                } else
                    12.5f
            holder.setText(
                R.id.tv_zan_lable,
                TextFormatUtils.getFeedActionLabel(FeedBottomType.LIKE, bean.likeNum)
            )
        }
        // Also reached on a full bind. A null featured comment hides the comment block; the click
        // listener is attached in both cases.
        if (payloads.isNullOrEmpty() || payloads.contains("Comment")) {
            holder.setText(
                R.id.tv_comment_sum,
                TextFormatUtils.getFeedActionLabel(FeedBottomType.COMMENT, bean.commentNum)
            )

            val commentView = holder.getView<CommentContentLayout>(R.id.comment_layout)
            val comment = bean.commentBean
            if (comment != null) {
                commentView.visibility = View.VISIBLE
                commentView.setComment(comment)
            } else {
                commentView.visibility = View.GONE
            }

            // Marks the bean so its comment bottom is shown, asks for a rebind at the position
            // captured at bind time, and opens the comment sheet with showNow so it is added at
            // once.
            commentView.setOnClickListener { view ->
                AnalysisApi.clickHolderItem(
                    this.lifecycleOwner,
                    holder,
                    "goodcomment",
                    "commentID",
                    bean.commentBean.commentId
                )
                bean.isShowCommentBottom = true
                holder.bindingAdapter?.notifyItemChanged(position)
                val activity = holder.context as FragmentActivity
                viewModel.attachLifecycleOwner(this.lifecycleOwner)
                CommentSheetDialogFragment.newInstance(bean.id, bean.type, false, tabIndex).showNow(activity.supportFragmentManager,"commentDialog")
            }
        }

        // The share count lives in an optional view; layouts without tv_share_sum skip it.
        if (payloads.isNullOrEmpty() || payloads.contains(PAYLOAD_FORWARD)) {
            holder.getViewTry<TextView>(R.id.tv_share_sum)?.text =
                TextFormatUtils.getFeedActionLabel(FeedBottomType.FORWARD, bean.forwardNum)
        }
    }

    /**
     * Full bind of everything above the bottom bar: title, author, avatar, content, activity
     * badge, tails, click handlers, the audit label and the favorites footer. Each branch sets
     * visibility both ways, because the holder may still show a previous card's state.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun bindCardContent(
        lifecycleOwner: LifecycleOwner,
        list: MutableList<CardBean>,
        holder: CardViewHolder,
        bean: PostArticleBean,
        position: Int
    ) {

        val tvTitle = holder.getView<TextView>(com.folioreader.R.id.tv_title)

        // A null or empty title hides the title view. Otherwise a non-blank quality label is drawn
        // as a rounded badge in front of the title.
        if (bean.title.isNullOrEmpty()) {
            tvTitle.visibility = View.GONE
        } else {
            if (bean.qualityLabel.isNullOrBlank()) {
                tvTitle.text = bean.title
            } else {
                // Masking with 0x1affffff keeps the color's RGB and caps alpha at 0x1a; an opaque
                // 0xFFRRGGBB becomes 0x1ARRGGBB, roughly 10% opacity, behind text in the full main
                // color.
                val backgroundSpan = RoundedBackgroundSpan.Builder()
                    .setBackgroundColor(ResUtils.getColor(R.color.main_color) and 0x1affffff)
                    .setTextColor(ResUtils.getColor(R.color.main_color))
                    .setRadius(ResUtils.dpToPx(3F))
                    .setPaddingLeft(ResUtils.dpToPx(6F))
                    .setMarginRight(ResUtils.dpToPx(6F))
                    .setPaddingRight(ResUtils.dpToPx(6F))
                    .setTextSize(ResUtils.spToPx(13F))
                    .setPaddingTop(ResUtils.dpToPx(0.5F))
                    .setPaddingBottom(ResUtils.dpToPx(0.5F))
                    .build()
                val builder = SpannableStringBuilder().append(bean.qualityLabel).append(bean.title)
                // The span covers only the label's characters: a 3-character label spans indexes 0
                // to 3, and the title text follows from index 3 unstyled.
                builder.setSpan(backgroundSpan, 0, bean.qualityLabel.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                tvTitle.text = builder
            }

            tvTitle.visibility = View.VISIBLE

        }

        val createTimestamp = bean.createTimestamp
        holder.getView<TextView>(R.id.tv_user_name).apply {
            text = bean.authorName
            paint.isFakeBoldText = true
        }

        // A timestamp of 0 leaves the time text as it was.
        if (createTimestamp != 0L) {
            holder.setText(
                R.id.tv_time,
                TimeUtils2.formatTimestamp(createTimestamp)
            )
        }

        // The third argument is true only when grade equals 1; the avatar frame URL is passed
        // through as it stands.
        holder.getView<UserPortraitView>(R.id.img_user_portrait)
            .loadAvatars(
                bean.authorAvatar,
                bean.avatarFrame,
                bean.grade == 1
            )

        holder.setOnClickListener(R.id.im_menu) { v ->
            onMenuClick(bean, holder, lifecycleOwner, list, v)
        }
        holder.setOnClickListener(R.id.ctl_head) { v ->
            onUserHeadClick(lifecycleOwner, holder, bean, v)
        }
        val contentView = holder.getView<CopyToChangeSpanBehindTextView>(R.id.tv_content)

        // Builds the clickable suffix that the content view shows when the text is cut;
        // SuffixClickableSpan gets a null action here, so taps fall through to the card's own
        // click.
        val condensationSpannableStringBuilder = SpannableStringBuilder().apply {
            append("  [查看全文]")
            setSpan(
                SuffixClickableSpan(ResUtils.getColor(R.color.linkTextBlue), null),
                0,
                7,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // The content view is set up with the suffix, no spare width and a two-line cap before the
        // text is given to it.
        contentView.setEllipsis(condensationSpannableStringBuilder)
        contentView.setLeaveWidth(0f)
        contentView.setMaxLines(2)
        contentView.setOriginText(bean.content)

        // Blank content hides the view completely instead of leaving an empty two-line area.
        if (bean.content.isNullOrBlank()){
            contentView.visibility = View.GONE
        } else {
            contentView.visibility = View.VISIBLE
        }

        // A click anywhere on the card not taken by a child view goes to onCardClick.
        holder.setOnClickListener { v ->
            onCardClick(bean, holder, lifecycleOwner, v)
        }

        val imgActivity = holder.getView<ImageView>(R.id.img_activity)
        // A non-blank activity id shows the badge, loads its image with caching on, and opens the
        // matching H5 page when tapped.
        if (!bean.postActivityId.isNullOrBlank()) {
            imgActivity.visibility = View.VISIBLE
            ImageLoader.newRequest(holder.context)
                .load(bean.postActivityImageUrl)
                .setCache(true, true)
                .into(imgActivity)
                .start()
            imgActivity.setOnClickListener {
                H5Builder.from(holder.context)
                    .id(12, bean.postActivityId)
                    .fullScreen(true)
                    .start()
            }
        } else {
            // The view is also cleared in the image loader so a recycled view does not keep a
            // previous card's badge.
            imgActivity.visibility = View.GONE
            ImageLoader.newRequest(holder.context)
                .clear(imgActivity)
        }

        // The topic tail appears only when a topic id exists and neither isNotShowTopic nor
        // isNotShowTail is set; a tap logs tail type 1 and opens the topic page.
        if (!bean.topicId.isNullOrEmpty() && !bean.isNotShowTopic && !bean.isNotShowTail) {
            holder.setVisibility(R.id.lin_topic, View.VISIBLE)
            holder.setText(R.id.tv_topic_text, bean.topicName)
            holder.setOnClickListener(R.id.lin_topic) {
                AnalysisApi.clickHolderItem(lifecycleOwner,holder,"tail","type", "1","tailID",bean.topicId)
                TopicMainActivity.launch(it.context as BaseActivity, bean.topicId)
            }
        } else {
            holder.setVisibility(R.id.lin_topic, View.GONE)
        }

        // Same three-way check for circles. A circle with both an activity URL and tag shows "name
        // | tag" and opens the activity page (type 6); otherwise it shows the name and opens the
        // circle (type 2).
        if (!bean.circleId.isNullOrEmpty() && !bean.isNotShowCircle && !bean.isNotShowTail) {
            // 圈子带活动时显示活动标签并跳转活动页
            if (!bean.circleActivityUrl.isNullOrBlank() && !bean.circleActivityTag.isNullOrBlank()){
                holder.setVisibility(R.id.lin_circle, View.VISIBLE)
                holder.setText(R.id.tv_circle_text, bean.circleName + " | " + bean.circleActivityTag)
                holder.setOnClickListener(R.id.lin_circle) {
                    AnalysisApi.clickHolderItem(lifecycleOwner,holder,"tail","type","6")
                    H5Builder.from(holder.context)
                        .url(bean.circleActivityUrl)
                        .fullScreen(true)
                        .start()
                }
            } else {
                holder.setVisibility(R.id.lin_circle, View.VISIBLE)
                holder.setText(R.id.tv_circle_text, bean.circleName)
                holder.setOnClickListener(R.id.lin_circle) {
                    AnalysisApi.clickHolderItem(lifecycleOwner,holder,"tail","type","2","tailID",bean.circleId)
                    CircleMainActivity.start(it.context as BaseActivity, bean.circleId)
                }
            }

        } else {
            holder.setVisibility(R.id.lin_circle, View.GONE)
        }

        // Both tails start hidden so the fallback below only needs to show one.
        holder.setVisibility(R.id.lin_channel, View.GONE)
        holder.setVisibility(R.id.lin_square, View.GONE)

        // Fallback tail for cards with neither topic nor circle. Articles whose module maps to a
        // channel route show that channel; articles with no route show no tail.
        if (!bean.isNotShowTail &&
            bean.topicId.isNullOrBlank() &&
            bean.circleId.isNullOrBlank()
        ) {
            if (bean.type == "article") {
                val route = ChannelRoutes.routeForChannel(bean.module)
                if (route != null) {
                    holder.setVisibility(R.id.lin_channel, View.VISIBLE)
                    holder.setOnClickListener(R.id.lin_channel) {
                        route.start(holder.context as ActivityContext)
                        AnalysisApi.clickHolderItem(lifecycleOwner,holder,"tail","type","5","channelName",route.routeName())
                    }
                    holder.setText(R.id.tv_channel_text, route.routeName())
                }

            } else {
                // For non-article cards the square tail stays hidden; the listener and text are
                // still bound.
                holder.setVisibility(R.id.lin_square, View.GONE)
                holder.setOnClickListener(R.id.lin_square) {
                    SquareActivity.actionStart(it.context)
                    AnalysisApi.clickHolderItem(lifecycleOwner,holder,"tail","type","4")
                }
                holder.setText(R.id.tv_square_text, ResUtils.getString(R.string.square))
            }
        }

        // The icon and its count label share the same like handler, and the collect pair below
        // works the same way.
        holder.setOnClickListener(R.id.im_zan) { v ->
            doLike(bean, holder)
        }
        holder.setOnClickListener(R.id.tv_zan_lable) { v ->
            doLike(bean, holder)
        }
        holder.setOnClickListener(R.id.im_collect) { v ->
            doCollect(bean, holder)
        }
        holder.setOnClickListener(R.id.tv_collect_sum) { v ->
            doCollect(bean, holder)
        }

        // Analytics records whether the user was logged in when tapping; openCommentDialog then
        // checks whether commenting is allowed for this bean.
        holder.setOnClickListener(R.id.im_comment) { v ->
            AnalysisApi.clickHolderItem(
                lifecycleOwner,
                holder,
                "commentButton",
                "state",
                if (UserSession.getInstance().isLoggedIn) "1" else "0"
            )
            openCommentDialog(bean, holder)
        }

        holder.setOnClickListener(R.id.tv_comment_sum) { v ->
            AnalysisApi.clickHolderItem(
                lifecycleOwner,
                holder,
                "commentButton",
                "state",
                if (UserSession.getInstance().isLoggedIn) "1" else "0"
            )
            openCommentDialog(bean, holder)
        }

        // ThrottleClickListener wraps both share views to stop repeated taps from opening several
        // share dialogs; either view may be missing from the layout.
        holder.getViewTry<ImageView>(R.id.im_share)?.setOnClickListener(ThrottleClickListener({ v ->
            doShare(bean, holder)
        }))
        holder.getViewTry<TextView>(R.id.tv_share_sum)?.setOnClickListener(ThrottleClickListener({ v ->
            doShare(bean, holder)
        }))


        val menuButton = holder.getView<ImageView>(R.id.im_menu)
        val auditStatusTextView = holder.getView<TextView>(R.id.tv_audit_status)
        // Cards under review ("WAIT") or rejected ("REJECT") hide the menu and show a colored
        // status label; any other status shows the menu unless isHideMenu is set.
        if (bean.auditStatus == "WAIT") {
            menuButton.visibility = View.GONE
            auditStatusTextView.visibility = View.VISIBLE
            auditStatusTextView.setTextColor(-544503)
            auditStatusTextView.text = "审核中"
        } else if (bean.auditStatus == "REJECT") {
            menuButton.visibility = View.GONE
            auditStatusTextView.visibility = View.VISIBLE
            auditStatusTextView.setTextColor(-563886)
            auditStatusTextView.text = "未通过"
        } else {
            if (bean.isHideMenu) {
                menuButton.visibility = View.GONE
            } else {
                menuButton.visibility = View.VISIBLE
            }
            auditStatusTextView.visibility = View.GONE
        }

        // Runs after the audit branch and can only turn the menu on: article-type cards not in
        // "WAIT", rejected ones included, get the menu back.
        if (canShowMenu(bean.cardContentType, bean.auditStatus)){
            menuButton.visibility = View.VISIBLE
        }

        val tailLayout = holder.getView<View>(R.id.ll_tail)
        val menuLayout = holder.getView<LinearLayout>(R.id.lin_show_menu)
        val favorView = holder.getView<FavorFooter>(R.id.favor_footer)

        // A non-empty collectType means the card is shown inside a favorites list, which overrides
        // all earlier menu, audit and tail visibility.
        val fromCollectStatus = !bean.collectType.isNullOrEmpty()

        if (fromCollectStatus) {
            menuButton.visibility = View.GONE
            auditStatusTextView.visibility = View.GONE
            tailLayout.visibility = View.GONE
            menuLayout.visibility = View.GONE
            favorView.visibility = View.VISIBLE
            favorView.bindFavor(bean.id, bean.collectType, bean.collectTimestamp, position)
            // Un-favoriting removes the card at the position from bind time and refreshes the
            // whole adapter.
            favorView.onUnFavored = {
                list.removeAt(position)
                holder.bindingAdapter?.notifyDataSetChanged()
            }
        } else {
            favorView.visibility = View.GONE
        }
    }

    /**
     * Logged-out users are sent to the auth screen after an analytics event with state "0".
     * Logged-in users get an optimistic toggle, a "Like" partial rebind and an API call that
     * toggles back on failure. orlike is computed before the toggle, so "1" means the tap is a
     * like.
     */
    fun doLike(bean: PostArticleBean, holder: CardViewHolder) {
        if (!UserSession.getInstance().isLoggedIn) {
            AnalysisApi.clickHolderItem(
                lifecycleOwner,
                holder,
                "likeButton",
                "state",
                "0",
                "orlike",
                if (bean.isLike) "0" else "1"
            )
            val currentActivity = ActivityTracker.getInstance().currentActivity
            AuthActivity.startAuthTransparent(currentActivity)
            return
        }
        // isBottomActionAllowed decides whether the bean accepts this action; when it does not,
        // nothing is logged or changed.
        if (!bean.isBottomActionAllowed(FeedBottomType.LIKE)) {
            return
        }
        AnalysisApi.clickHolderItem(
            lifecycleOwner,
            holder,
            "likeButton",
            "state",
            "1",
            "orlike",
            if (bean.isLike) "0" else "1"
        )

        toggleLike(bean)
        // Position and adapter are captured before the request so the rollback notifies the same
        // slot even after the holder has been rebound elsewhere.
        val currentPosition = holder.bindingAdapterPosition
        val adapter = holder.bindingAdapter
        adapter?.notifyItemChanged(currentPosition, "Like")

        // onSuccess does nothing because the bean already shows the new state; only the exception
        // path changes anything, by flipping the state back.
        API.like(bean)
            .setOnException {
                // 请求失败时回滚点赞状态
                toggleLike(bean)
                adapter?.notifyItemChanged(currentPosition, "Like")
            }
            .async(
                onSuccess = { }
            )
    }

    /**
     * Routing order: a linkUrl goes to the scheme handler, then posts open the community detail,
     * then articles by UGC id, by new-article id, or as an H5 page. Analytics is logged only on
     * the id-based paths.
     */
    private fun onCardClick(bean: PostArticleBean, holder: CardViewHolder, lifecycleOwner: LifecycleOwner, view: View) {
        bean.isShowCommentBottom = true
        holder.bindingAdapter?.notifyItemChanged(holder.bindingAdapterPosition)
        if (bean.linkUrl != null) {
            SchemeHandler.getInstance().handleLink(bean.linkUrl, true, 22)
        } else if (bean.id != null) {
            if (bean.type == "post") {
                CommunityDetailActivity.startAsOwner(
                    view.context,
                    bean.id,
                    bean.isOwner,
                    bean.auditStatus
                )
            } else {
                // A non-empty ugcId takes precedence over the article category.
                if (!bean.ugcId.isNullOrEmpty()) {
                    NewArticleActivity.actionStartByUGCId(
                        holder.context as BaseActivity,
                        TransDataOne(bean.ugcId),
                        bean.isOwner,
                        bean.auditStatus
                    )
                } else if (bean.articleCategory == NEW_ARTICLE_CATEGORY) {
                    NewArticleActivity.actionStartByArticleId(holder.context as ActivityContext, bean.id, bean.isOwner)
                } else {
                    // Owners of plain article-type cards open the H5 page without the audit id;
                    // every other case passes bean.auditId as well.
                    if (bean.isOwner && isArticleType(bean.cardContentType)) {
                        H5Builder.from(holder.context).id(2, bean.id).start()
                    } else {
                        H5Builder.from(holder.context).id(2, bean.id, bean.auditId).start()
                    }
                }
            }
            AnalysisApi.clickHolderItem(lifecycleOwner, holder, "allCardClick-alone")
        }
    }

    /**
     * Same flow as doLike for the collect flag and count, using the "Collect" payload and the
     * favor API.
     */
    fun doCollect(bean: PostArticleBean, holder: CardViewHolder) {
        if (!UserSession.getInstance().isLoggedIn) {
            AnalysisApi.clickHolderItem(
                lifecycleOwner,
                holder,
                "collectButton",
                "state",
                "0",
                "orCollect",
                if (bean.isCollect) "0" else "1"
            )
            val currentActivity = ActivityTracker.getInstance().currentActivity
            AuthActivity.startAuthTransparent(currentActivity)
            return
        }
        if (!bean.isBottomActionAllowed(FeedBottomType.COLLECT)) {
            return
        }
        AnalysisApi.clickHolderItem(
            lifecycleOwner,
            holder,
            "collectButton",
            "state",
            "1",
            "orCollect",
            if (bean.isCollect) "0" else "1"
        )
        // Toggling first gives instant feedback; the exception handler below calls toggleCollect
        // again, which restores both the flag and the count.
        toggleCollect(bean)
        val currentPosition = holder.bindingAdapterPosition
        val adapter = holder.bindingAdapter
        adapter?.notifyItemChanged(currentPosition, "Collect")

        API.favor(bean)
            .setOnException {
                // 请求失败时回滚收藏状态
                toggleCollect(bean)
                adapter?.notifyItemChanged(currentPosition, "Collect")
            }
            .async(
                onSuccess = { }
            )

    }

    /**
     * Builds a web share from the bean and shows the share dialog. There is no login check here,
     * only the bottom-action gate; the logged-in state is just recorded in analytics.
     */
    fun doShare(bean: PostArticleBean, holder: CardViewHolder) {
        if (!bean.isBottomActionAllowed(FeedBottomType.FORWARD)) {
            return
        }
        AnalysisApi.clickHolderItem(
            lifecycleOwner,
            holder,
            "share",
            "state",
            if (UserSession.getInstance().isLoggedIn) "1" else "0"
        )
        // The first image is the default thumbnail, and a video's thumbnail replaces it. With
        // neither, an empty URL is passed and the media builder gets the placeholder drawable as
        // well.
        var imageUrl = if (!bean.images.isNullOrEmpty()) bean.images[0].url else ""
        // 有视频时使用视频封面
        if (!bean.video.isNullOrEmpty()) {
            imageUrl = bean.video[0].videoThumb
        }
        // Each type has its own link pattern on the base server URL, and articles depend on their
        // category: NEW_ARTICLE_CATEGORY (1) uses /article/new/, any other category /ah/article/.
        // Unknown types fall back to the community detail link.
        val shareUrl = when (bean.type) {
            "video" -> ShareUrls.getWatchAlbumUrl(bean.id.toString(), null)
            "post" -> ServerUrls.getInstance().getBaseUrl() + "/community/detail?id=" + bean.id
            "article" -> if (bean.articleCategory != NEW_ARTICLE_CATEGORY) {
                ServerUrls.getInstance().getBaseUrl() + "/ah/article/" + bean.id
            } else {
                ServerUrls.getInstance().getBaseUrl() + "/article/new/" + bean.id
            }
            else -> ServerUrls.getInstance().getBaseUrl() + "/community/detail?id=" + bean.id
        }
        val shareTitle = if (bean.title.isNullOrEmpty()) "百科分享" else bean.title
        val media = ShareMedia.builder(ShareMedia.TYPE.WEB)
            .title(shareTitle)
            .description(bean.content)
            .webUrl(shareUrl)
            .image(imageUrl, R.drawable.icon_share_post_holder)
            .build()
        val request = ShareRequest(media)
        // Only onSuccess changes data, through recordForward; cancel, error and missing-app
        // callbacks just show a toast, with a network message for ConnectException.
        request.setListener(object : ShareListener {
            override fun onCancel(type: PlatformType?) {
                AHToastUtils.showFormattedResToast(R.string.shareCancel)
            }

            override fun onError(type: PlatformType?, e: Throwable?) {
                if (e is ConnectException) {
                    AHToastUtils.showTypedToast(
                        AHToastUtils.ImageType.EXCLAMATION,
                        ResUtils.getString(R.string.canNotConnectNetwork)
                    )
                } else {
                    AHToastUtils.showFormattedResToast(R.string.shareFail)
                }
            }

            override fun onNotInstall(type: PlatformType?) {
                AHToastUtils.showFormattedResToast(R.string.shareFail)
            }

            override fun onSuccess(type: PlatformType?) {
                AHToastUtils.showFormattedResToast(R.string.shareSuccess)
                recordForward(bean, holder)
            }
        })
        // The holder's context must be a BaseActivity for the dialog builder cast.
        ShareDialogBuilder.forActivity(holder.context as BaseActivity)
            .setFragment(lifecycleOwner)
            .addShareChannels(request)
            .show()
    }

    /**
     * Called after a successful share: bumps the local count, asks for a PAYLOAD_FORWARD partial
     * rebind, then reports the share. The report ignores errors and the count is never rolled
     * back.
     */
    fun recordForward(bean: PostArticleBean, holder: CardViewHolder) {
        incrementForward(bean)
        val currentPosition = holder.bindingAdapterPosition
        val adapter = holder.bindingAdapter
        adapter?.notifyItemChanged(currentPosition, PAYLOAD_FORWARD)

        // Feed types map to the report's upper-case names; an unknown type sends an empty string.
        API.shareReport(bean.id, bean.type.let {
            when (it) {
                FeedType.FEED_POST.type -> "POST"
                FeedType.FEED_ARTICLE.type -> "ARTICLE"
                FeedType.FEED_VIDEO.type -> "VIDEO"
                else -> ""
            }
        }).setOnException { }
            .async(
                onSuccess = { }
            )
    }

    /**
     * Attach and detach pass the helper's lifecycleOwner to the holder's onResume and onPause.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        (holder as PostArticleHolder).onResume(this.lifecycleOwner)
    }

    /**
     * Same steps as the featured-comment click, but gated on the comment action and using the
     * holder's current position for the rebind.
     */
    fun openCommentDialog(bean: PostArticleBean, holder: RecyclerViewHolder) {
        if (!bean.isBottomActionAllowed(FeedBottomType.COMMENT)) {
            return
        }
        bean.isShowCommentBottom = true
        holder.bindingAdapter?.notifyItemChanged(holder.bindingAdapterPosition)
        val activity = holder.context as FragmentActivity
        viewModel.attachLifecycleOwner(lifecycleOwner)
        CommentSheetDialogFragment.newInstance(bean.id, bean.type, false, tabIndex)
            .showNow(activity.supportFragmentManager,"commentDialog")
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        val postHolder = holder as PostArticleHolder
        postHolder.onPause(this.lifecycleOwner)
    }

    /**
     * Flips the flag and moves the count the same way: isCollect false with collectNum 5 becomes
     * true with 6, and calling again restores false with 5.
     */
    fun toggleCollect(bean: PostArticleBean) {
        bean.isCollect = !(bean.isCollect)
        if (bean.isCollect)
            bean.collectNum++
        else
            bean.collectNum--
    }

    /**
     * Removes the observer that onBindViewHolder registered for the holder's stored bean, so a
     * recycled holder stops receiving comment updates for its old card.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        val postHolder = holder as PostArticleHolder
        viewModel.removePostObserver(postHolder.bindingBean, lifecycleOwner)
    }

    fun incrementForward(bean: PostArticleBean) {
        bean.forwardNum++
    }

    /**
     * A null status allows actions. "WAIT" and "REJECT" show a toast naming the blocked actions
     * and return false, and any other value returns true.
     */
    fun checkAuditStatusAllowed(bean: PostArticleBean): Boolean {
        if (bean.auditStatus == null) {
            return true
        }

        if (bean.auditStatus == "WAIT") {
            AHToastUtils.showPlainToast("审核中，暂不可以点赞、收藏、评论、转发")
            return false
        }

        if (bean.auditStatus == "REJECT") {
            AHToastUtils.showPlainToast("审核未通过，暂不可以点赞、收藏、评论、转发")
            return false
        }
        return true
    }

    /**
     * Same toggle rule as toggleCollect, for isLike and likeNum.
     */
    fun toggleLike(bean: PostArticleBean) {
        bean.isLike = !(bean.isLike)
        if (bean.isLike)
            bean.likeNum++
        else
            bean.likeNum--
    }

    /**
     * True only for article-type or rejected-article cards that are not waiting for review. For
     * example ("article", "REJECT") is true, ("auditNotPassedArticle", "WAIT") is false, and a
     * null type is always false.
     */
    fun canShowMenu(type:String?,status:String?):Boolean{
        return isArticleOrRejected(type) && status != "WAIT"
    }

    fun isArticleOrRejected(type: String?):Boolean{
        return ARTICLE_TYPE == type || AUDIT_NOT_PASSED_ARTICLE == type
    }

    fun isArticleType(type: String?):Boolean{
        return ARTICLE_TYPE == type
    }

    /**
     * Followed shows a transparent fill with a thin grey outline and grey text; not followed shows
     * a main-color fill, no outline and white text.
     */
    fun updateFollowButton(stvFollow: SuperTextView, isFollow: Boolean) {
        if (isFollow) {
            stvFollow.setSolid(Color.TRANSPARENT)
            stvFollow.setStrokeColor(ResUtils.getColor(com.folioreader.R.color.color_999999))
            stvFollow.setStrokeWidth(ResUtils.dpToPx(0.5f))
            stvFollow.setTextColor(ResUtils.getColor(com.folioreader.R.color.color_999999))
            stvFollow.text = ResUtils.getString(R.string.already_follow)
        } else {
            stvFollow.setSolid(ResUtils.getColor(R.color.main_color))
            stvFollow.setStrokeColor(Color.TRANSPARENT)
            stvFollow.setStrokeWidth(0f)
            stvFollow.setTextColor(Color.WHITE)

            stvFollow.text = ResUtils.getString(R.string.follow)
        }
    }

    /**
     * Subclasses build the holder type that onBindViewHolder and the view callbacks cast to.
     */
    abstract fun createItemView(parent: ViewGroup): PostArticleHolder

    /**
     * Logged-out taps open the auth screen and return before any analytics. Owners of article-type
     * cards get the edit/delete bottom sheet; everyone else gets the helper fragment's popup,
     * whose callback removes the card from the list.
     */
    private fun onMenuClick(
        bean: PostArticleBean,
        holder: CardViewHolder,
        lifecycleOwner: LifecycleOwner,
        list: MutableList<CardBean>,
        view: View,
    ) {
        // The status is read before the login check; since logged-out users return early, the
        // analytics call at the end always sends "1".
        val status = if (UserSession.getInstance().isLoggedIn) "1" else "0"
        if (!UserSession.getInstance().isLoggedIn) {
            val currentActivity = ActivityTracker.getInstance().currentActivity
            AuthActivity.startAuthTransparent(currentActivity)
            return
        }

        if (bean.isOwner && isArticleOrRejected(bean.cardContentType)) {
            Logger2.error("fragment?.requireActivity() == null", (fragment?.requireActivity() == null).toString())
            // The bottom sheet and the editor it opens use the activity of the helper fragment,
            // created here if needed.
            val requireActivity = getOrCreateFragment(holder).requireActivity()
            CommonBottomSheetFragment.Builder(R.layout.popupwindow_edit_or_delete)
                .setOnViewReady { view, dialogFragment ->
                    view.findViewById<View>(R.id.tv_want_edit).setOnClickListener(ThrottleClickListener({ view ->
                        onEditClick(bean, dialogFragment, requireActivity, view)
                    }))

                    view.findViewById<View>(R.id.tv_delete).setOnClickListener(ThrottleClickListener({ view ->
                        onDeleteClick(dialogFragment, bean, list, holder, view)
                    }))
                    view.findViewById<View>(R.id.btn_cancel).setOnClickListener(ThrottleClickListener({ view ->
                        onDialogCancel(dialogFragment, view)
                    }))
                    true
                }
                .build()
                .show(requireActivity.supportFragmentManager, EDIT_OR_DELETE)
        } else {
            getOrCreateFragment(holder).showPostActionPopup(bean, lifecycleOwner, holder) {
                removeCardFromList(list,bean, holder)
            }
        }

        AnalysisApi.clickHolderItem(lifecycleOwner, holder, "feedback", "state", status)
    }

    /**
     * The confirmation dialog uses the context of the cached fragment field; when that field is
     * null no dialog appears. The bottom sheet is dismissed either way.
     */
    private fun onDeleteClick(
        dialogFragment: CommonBottomSheetFragment,
        bean: PostArticleBean,
        list: MutableList<CardBean>,
        holder: CardViewHolder,
        view: View,
    ) {
        fragment?.requireContext()?.let { context ->
            val dialog = ConfirmDialog2(context)
            dialog.title = "是否确定删除?"
            dialog.leftClickListener = View.OnClickListener { v ->
                onDeleteCancel(dialog, v)
            }
            dialog.rightClickListener = View.OnClickListener { v ->
                confirmDelete(bean, dialog, list, holder, v)
            }
            dialog.show()
        }
        dialogFragment.dismiss()
    }

    /**
     * The card is found by object identity with the bean. No match leaves the list and adapter
     * untouched. A plain adapter removes from the list and refreshes everything; a ConcatAdapter2
     * removes through its last child, which must be a CardAdapter.
     */
    private fun removeCardFromList(
        list: MutableList<CardBean>,
        bean: PostArticleBean,
        holder: CardViewHolder
    ) {
        val cardBean = list.firstOrNull { cardBean -> cardBean.infoObj === bean }
        if (cardBean != null) {
            val adapter = holder.bindingAdapter as? ConcatAdapter2
            if (adapter == null) {
                list.remove(cardBean)
                holder.bindingAdapter?.notifyDataSetChanged()
            } else {
                // 分组适配器中最后一个子适配器承载卡片列表
                val subAdapter = adapter.getAdapterAt(adapter.getAdapterCount() - 1)
                (subAdapter as CardAdapter).removeBean(cardBean)
            }

        }
    }

    /**
     * Article-type cards are edited without an audit id, other cards with theirs. The posting type
     * maps to an editor content type: text stays text, and HTML or anything unrecognised becomes
     * HTML.
     */
    private fun onEditClick(
        bean: PostArticleBean,
        dialogFragment: CommonBottomSheetFragment,
        requireActivity: FragmentActivity,
        view: View
    ) {
        val auditId = if (isArticleType(bean.cardContentType)) null else bean.auditId
        val contentType = bean.contentType
        val real_content_type = when (contentType) {
            PostingType.POST_TEXT.type -> {
                UGCArticleContentType.CONTENT_TYPE_TEXT.type
            }

            PostingType.POST_HTML.type -> {
                UGCArticleContentType.CONTENT_TYPE_HTML.type
            }

            else -> {
                UGCArticleContentType.CONTENT_TYPE_HTML.type
            }
        }
        ArticleEditorLauncher.launch(
            requireActivity,
            bean.id,
            auditId,
            contentType = real_content_type
        )
        dialogFragment.dismiss()
    }

    private fun onDeleteCancel(dialog: ConfirmDialog2, v: View) {
        dialog.dismiss()
    }

    /**
     * Deletes through the repository with both the id and the audit id. On failure it shows a
     * toast and keeps the card; on success it removes the card. Both paths close the dialog.
     */
    private fun confirmDelete(
        bean: PostArticleBean,
        dialog: ConfirmDialog2,
        list: MutableList<CardBean>,
        holder: CardViewHolder,
        v: View
    ) {
        InsightRepository().deleteArticleAudit(bean.id, bean.auditId)
            .async(
                onException = {
                    AHToastUtils.showPlainToast("删除失败，请稍后重试")
                    dialog.dismiss()
                },
                onSuccess = {
                    removeCardFromList(list, bean, holder)
                    dialog.dismiss()
                }
            )
    }

    private fun onDialogCancel(
        dialogFragment: CommonBottomSheetFragment,
        view: View
    ) {
        dialogFragment.dismiss()
    }

    /**
     * Payload strings, category and type values, and fragment tags shared by all helper instances.
     */
    companion object {
        const val PAYLOAD_FORWARD = "Forward"
        const val ITEM_ARTICLE = "itemArticle"

        const val OLD_ARTICLE_CATEGORY = 0
        const val NEW_ARTICLE_CATEGORY = 1
        const val TAG = "PostArticleHelper"
        const val ARTICLE_TYPE = "article"
        const val AUDIT_NOT_PASSED_ARTICLE = "auditNotPassedArticle"

        /**
         * One SocialInteractor serves like, favor and share-report calls for every instance.
         */
        private val API = SocialInteractor()
        const val EDIT_OR_DELETE = "edit_or_delete"

        /**
         * Logs the author id, then opens the author's profile using the clicked view's context.
         */
        fun onUserHeadClick(lifecycleOwner: LifecycleOwner, holder: CardViewHolder, bean: PostArticleBean, view: View) {
            AnalysisApi.clickHolderItem(lifecycleOwner, holder, "userName", "userID", bean.authorId)
            PersonV2Activity.actionStart(view.context, bean.authorId)
        }
    }
}
