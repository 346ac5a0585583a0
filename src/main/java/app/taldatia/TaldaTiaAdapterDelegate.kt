/*
 * Binds RecyclerView rows whose CardBean carries an ArticleItem into a video card with title,
 * author, cover, duration, view count and like, collect and comment counters. A full bind (empty
 * payloads) fills every view and wires the click handlers. A partial bind with the payload "Like"
 * or "Collect" redraws only that counter and plays a Lottie animation. Like and collect clicks
 * check login and log analytics, flip the item's flag and count in place, then notify the adapter
 * with the matching payload. They then send the request and flip the item back with another notify
 * if it fails.
 */
package app.taldatia

import android.animation.Animator
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import activity.ActivityTracker
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.core.UserSession
import app.deeplink.DeepLinkRouter2
import io.reactivex.functions.Consumer
import com.airbnb.lottie.LottieAnimationView
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.bratelor.dls.marble.basesdk.common.execute
import com.bratelor.dls.marble.basesdk.common.net.NetworkException
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.UserPortraitView
import com.brimemex.dls.marble.ahcommon.util.TextFormatUtils
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseViewBindFragment
import com.brimemex.dls.marble.moudle.auth.ui.AuthActivity
import com.brimemex.dls.marble.moudle.cards.CardBean
import com.brimemex.dls.marble.moudle.cards.CardViewHolder
import com.brimemex.dls.marble.moudle.cards.postArticle.fragment.CommentSheetDialogFragment
import com.brimemex.dls.marble.moudle.cards.v2.delegate.bean.ArticleItem
import com.brimemex.dls.marble.moudle.community.bean.SocialStatusRequest
import com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.articleDetail.model.ArticleCommentRepository
import com.brimemex.dls.marble.moudle.social.model.bean.FavorResult
import com.brimemex.dls.marble.moudle.user.person.PersonV2Activity
import com.brimemex.dls.marble.moudle.videoDisplay.ext.formatDuration
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import image3.ImageLoader

/**
 * The delegate is built per list. lifecycleOwner is passed to every analytics call, and host must
 * be non-null for a row click to open its link.
 */
class TaldaTiaAdapterDelegate(
    val lifecycleOwner: LifecycleOwner,
    val tabName: String,
    val host: BaseViewBindFragment<*>? = null,
) : AdapterDelegate<List<@JvmSuppressWildcards CardBean>>() {
    companion object {
        /**
         * Held in the companion object, so every delegate instance sends its like and favor
         * requests through this one repository.
         */
        val api = ArticleCommentRepository()
        const val TAG = "TaldaTiaAdapterDelegate"
    }

    /**
     * Assigned from the parent in onCreateViewHolder and used by onBindViewHolder as the context
     * for cover image loading.
     */
    private lateinit var mContext: Context
    /**
     * Sent as the "tab" value ("3") in the video-click analytics event.
     */
    private val tabIndex = 3

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        mContext = parent.context
        val view = LayoutInflater.from(mContext)
            .inflate(R.layout.card_like_video_content, parent, false)
        return VideoViewHolder(view)
    }

    override fun onBindViewHolder(
        items: List<@JvmSuppressWildcards CardBean>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any?>
    ) {
        val viewHolder = holder as VideoViewHolder
        val bean = items[position]
        // isForViewType admits only items whose infoObj is a ArticleItem, so this cast holds for
        // rows routed here.
        val item = bean.infoObj as ArticleItem

        // Empty payloads mean a full bind. Non-empty payloads come from notifyItemChanged(index,
        // "Like") or notifyItemChanged(index, "Collect") in the click and failure paths, so only
        // those parts redraw.
        if (payloads.isEmpty()) {
            // video
            viewHolder.titleView.text = item.title
            viewHolder.menuButton.visibility = View.GONE
            // TextUtils.isEmpty treats both null and "" as empty. In that case subText is shown,
            // and an empty string is shown when subText is also null.
            if (!TextUtils.isEmpty(item.title)) {
                viewHolder.titleView.text = item.title
            } else {
                viewHolder.titleView.text = item.subText ?: ""
            }

            // Duration is truncated to Int before formatting. When video or duration is null, or
            // authorName is null, that view's text is not touched here.
            item.video?.duration?.let { viewHolder.durationView.text = it.toInt().formatDuration() }
            item.authorName?.let { viewHolder.userNameView.text = it }
            ImageLoader.newRequest(mContext)
                .url(item.image?.url)
                .placeholderRes(R.drawable.placeholder_logo_history_record)
                .into(viewHolder.coverImage)
                .load()

            // The full bind shows only the static drawables. The Lottie animations run only from
            // the payload path in bindLikeState and bindCollectState.
            if (item.isLike == true) {
                viewHolder.setImageResource(
                    R.id.im_zan,
                    R.drawable.icon_liked_small
                )
            } else {
                viewHolder.setImageResource(
                    R.id.im_zan,
                    R.drawable.icon_like_small
                )
            }
            if (item.isCollect == true) {
                viewHolder.setImageResource(
                    R.id.im_collect,
                    R.drawable.icon_collected_small
                )
            } else {
                viewHolder.setImageResource(
                    R.id.im_collect,
                    R.drawable.icon_collect_small
                )
            }
            // The third argument is true only when grade converts to the Int 1.
            viewHolder.getView<UserPortraitView>(R.id.img_user_portrait)
                .loadAvatars(item.authorAvatar, item.avatarFrame, item.grade?.toInt() == 1)

            // return@let skips the whole block when collectNum is null. Positive counts use 13sp
            // text and zero or negative counts use 12.5sp. Each counter passes its own first
            // argument to getActionLabel: 0 for like, 1 for collect and 2 for comment.
            viewHolder.getView<TextView>(R.id.tv_collect_sum).let { textView ->
                val sum = item.collectNum?.toInt() ?: return@let
                if (sum > 0) {
                    textView.setTextSize(13f)
                } else {
                    textView.setTextSize(12.5f)
                }
                viewHolder.setText(R.id.tv_collect_sum, TextFormatUtils.getActionLabel(1, sum))
            }
            viewHolder.getView<TextView>(R.id.tv_zan_lable).let { textView ->
                val sum = item.likeNum?.toInt() ?: return@let
                if (sum > 0) {
                    textView.setTextSize(13f)
                } else {
                    textView.setTextSize(12.5f)
                }
                viewHolder.setText(R.id.tv_zan_lable, TextFormatUtils.getActionLabel(0, sum))
            }
            //like
            viewHolder.setOnClickListener(R.id.im_zan) {
                onLikeImageClicked(item, holder, it)
            }
            viewHolder.setOnClickListener(R.id.tv_zan_lable) {
                onLikeTextClicked(item, holder, it)
            }
            //collect
            viewHolder.setOnClickListener(R.id.im_collect) {
                onCollectImageClicked(item, holder, it)
            }
            viewHolder.setOnClickListener(R.id.tv_collect_sum) {
                onCollectTextClicked(item, holder, it)
            }
            //comment
            viewHolder.setOnClickListener(R.id.im_comment) {
                onCommentImageClicked(viewHolder, item, it)
            }
            viewHolder.setOnClickListener(R.id.tv_comment_sum) {
                onCommentTextClicked(viewHolder, item, it)
            }
            // Written only when viewNum is present, as its plain toString form without
            // getActionLabel formatting.
            if (item.viewNum != null) {
                viewHolder.readNumView.text = item.viewNum.toString()
            }
            // Fills the comment count and attaches onCommentClicked to tv_comment_sum after the
            // listener set just above.
            bindCommentState(item, viewHolder)
        } else {
            // RecyclerView can deliver several merged payloads in one bind, so both checks run
            // independently. Any other payload value redraws nothing.
            if (payloads.contains("Like")) bindLikeState(item, viewHolder)
            if (payloads.contains("Collect")) bindCollectState(item, viewHolder)
        }
        // These two listeners are set on every bind, including partial payload binds.
        viewHolder.userInfoLayout.setOnClickListener { onAuthorClicked(item, viewHolder, it) }
        viewHolder.setOnClickListener { onVideoClicked(item, it) }
    }

    /**
     * Routing depends only on the runtime type of infoObj, which is what lets onBindViewHolder
     * cast to ArticleItem.
     */
    override fun isForViewType(items: List<CardBean>, position: Int): Boolean {
        return items[position].infoObj is ArticleItem
    }

    /**
     * Logs the login state as "1" or "0" but does not require login; the comment dialog opens
     * either way.
     */
    private fun onCommentImageClicked(
        viewHolder: CardViewHolder,
        item: ArticleItem,
        it: View?
    ) {
        AnalysisApi.clickHolderItem(
            lifecycleOwner,
            viewHolder,
            "commentButton",
            "state",
            if (UserSession.getInstance().isLoggedIn()) "1" else "0"
        )
        showCommentDialog(item, viewHolder)
    }

    private fun onCommentTextClicked(
        viewHolder: CardViewHolder,
        item: ArticleItem,
        it: View?
    ) {
        AnalysisApi.clickHolderItem(
            lifecycleOwner,
            viewHolder,
            "commentButton",
            "state",
            if (UserSession.getInstance().isLoggedIn()) "1" else "0"
        )
        showCommentDialog(item, viewHolder)
    }

    /**
     * This and the next three handlers only cast the holder and forward to onCollectClicked or
     * onLikeClicked. The clicked view is unused.
     */
    private fun onCollectImageClicked(
        item: ArticleItem,
        holder: RecyclerView.ViewHolder,
        it: View?
    ) {
        onCollectClicked(item, holder as CardViewHolder)
    }

    private fun onCollectTextClicked(
        item: ArticleItem,
        holder: RecyclerView.ViewHolder,
        it: View?
    ) {
        onCollectClicked(item, holder as CardViewHolder)
    }

    private fun onLikeTextClicked(
        item: ArticleItem,
        holder: RecyclerView.ViewHolder,
        it: View?
    ) {
        onLikeClicked(item, holder as CardViewHolder)
    }

    private fun onLikeImageClicked(
        item: ArticleItem,
        holder: RecyclerView.ViewHolder,
        it: View?
    ) {
        onLikeClicked(item, holder as CardViewHolder)
    }

    /**
     * Returns before any analytics when host is null. If the link does not resolve, no screen
     * opens, but the click is still logged.
     */
    private fun onVideoClicked(item: ArticleItem, it: View) {
        val currentHost = host ?: return
        val route = DeepLinkRouter2.resolveString(item.linkUrl)
        if (route != null) {
            route.start(currentHost)
        }
        AnalysisApi.clickModItem(
            lifecycleOwner,
            "",
            "videoClick",
            "tab", tabIndex.toString(),
            "mediaID", item.id,
            "mediaName", item.title,
            "trackingName", "我的内容-视频点击"
        )
    }

    /**
     * Does nothing when authorId is null. Otherwise the id is converted to Int and back to a
     * string for PersonV2Activity.
     */
    private fun onAuthorClicked(item: ArticleItem, holder: RecyclerViewHolder, view: View) {
        item.authorId?.toInt()?.let { id ->
            PersonV2Activity.actionStart(holder.context, id.toString())
        }
    }

    /**
     * When isLike is now true, im_zan is switched to the Lottie zip, and playAnimation is posted
     * so it runs after the view is laid out. The listener then swaps in the static liked icon.
     * When false, any running animation is cancelled and the outline icon is set.
     */
    private fun bindLikeState(item: ArticleItem, holder: CardViewHolder) {
        holder.getView<TextView>(R.id.tv_zan_lable).let { textView ->
            val sum = item.likeNum?.toInt() ?: return@let
            if (sum > 0) {
                textView.setTextSize(13f)
            } else {
                textView.setTextSize(12.5f)
            }
            holder.setText(R.id.tv_zan_lable, TextFormatUtils.getActionLabel(0, sum))
        }
        if (item.isLike == true) {
            holder.getView<LottieAnimationView>(R.id.im_zan).apply {
                scaleType = ImageView.ScaleType.CENTER_INSIDE
                setAnimation("lottie_like_small.zip")
                post {
                    startLikeAnimation(this)
                }
                // A new listener is added on each liked payload bind. It removes itself in
                // onAnimationEnd.
                addAnimatorListener(LikeAnimationListener(this, holder))
            }
        } else {
            holder.getView<LottieAnimationView>(R.id.im_zan).cancelAnimation()
            holder.setImageResource(
                R.id.im_zan,
                R.drawable.icon_like_small
            )
        }
    }

    /**
     * Mirrors bindLikeState for im_collect, with the collect zip, the collected icon and type 1
     * labels.
     */
    private fun bindCollectState(item: ArticleItem, holder: CardViewHolder) {
        holder.getView<TextView>(R.id.tv_collect_sum).let { textView ->
            val sum = item.collectNum?.toInt() ?: return@let
            if (sum > 0) {
                textView.setTextSize(13f)
            } else {
                textView.setTextSize(12.5f)
            }
            holder.setText(R.id.tv_collect_sum, TextFormatUtils.getActionLabel(1, sum))
        }
        if (item.isCollect == true) {
            holder.getView<LottieAnimationView>(R.id.im_collect).apply {

                setAnimation("lottie_collect_small.zip")
                scaleType = ImageView.ScaleType.CENTER_INSIDE
                post {
                    startCollectAnimation(this)
                }
                addAnimatorListener(CollectAnimationListener(this, holder))
            }
        } else {
            holder.getView<LottieAnimationView>(R.id.im_collect).cancelAnimation()
            holder.setImageResource(
                R.id.im_collect,
                R.drawable.icon_collect_small
            )
        }
    }

    /**
     * The count is shown only when commentNum is non-null, converted to Int and labelled with type
     * 1 2.
     */
    private fun bindCommentState(item: ArticleItem, viewHolder: CardViewHolder) {
        // showCommentListDialog
        item.commentNum?.let {
            viewHolder.setText(R.id.tv_comment_sum, TextFormatUtils.getActionLabel(2, it.toInt()))
        }
        viewHolder.getView<TextView>(R.id.tv_comment_sum).setOnClickListener {
            onCommentClicked(viewHolder, item, it)
        }
    }

    /**
     * Requires the holder's context to be a FragmentActivity. No dialog opens when id or
     * resourceType is null. showNow commits the fragment transaction immediately.
     */
    private fun onCommentClicked(viewHolder: CardViewHolder, item: ArticleItem, view: View) {
        (viewHolder.context as FragmentActivity).let {
            val id = item.id ?: return
            val resourceType = item.resourceType ?: return
            CommentSheetDialogFragment.newInstance(
                id,
                resourceType,
                false,
                1
            )
                .showNow(it.supportFragmentManager, "commentDialog")
        }
    }

    /**
     * Optimistic update: the UI changes before the request and is reverted on failure. Example:
     * isLike=false and likeNum=5 become true and 6, the row is redrawn with "Like", and the
     * request sends true.
     */
    private fun onLikeClicked(item: ArticleItem, holder: CardViewHolder) {
        // 发送 like 请求
        val status = UserSession.getInstance().isLoggedIn()
        // When logged out, the item is left unchanged. The auth screen opens over the current
        // activity, and only the "state" "0" event is logged.
        if (!status) {
            val currentActivity = ActivityTracker.getInstance().getCurrentActivity()
            AuthActivity.startAuthTransparent(currentActivity)
            // "orlike" is "1" when this tap would like the item, that is, when isLike is not
            // currently true.
            AnalysisApi.clickHolderItem(
                lifecycleOwner,
                holder,
                "likeButton",
                "state", "0",
                "orlike", if (item.isLike == true) "0" else "1",
            )
            return
        }
        AnalysisApi.clickHolderItem(
            lifecycleOwner, holder,
            "likeButton",
            "state", "1",
            "orlike", if (item.isLike == true) "0" else "1",
        )

        // 1. change status, notify item
        toggleLikeState(item)
        // The position and adapter are captured now so the failure callback redraws the same row.
        val index = holder.bindingAdapterPosition
        val adapter = holder.bindingAdapter
        adapter?.notifyItemChanged(index, "Like")

        // 2. like request
        val likeType = item.resourceType
        val itemId = item.id
        // When isLike is null the toggle did nothing, and no request is sent, although the row was
        // already notified.
        if (likeType == null || itemId == null || item.isLike == null) {
            return
        }
        val isLike = (item.isLike ?: false)
        api.sendLikePost(itemId, likeType, isLike)
            .onFailure { onLikeFailed(item, adapter, index, it) }
            .execute {
                ignoreLikeResult(it)
            }
    }

    /**
     * Reverts the optimistic change. Example: true and 6 go back to false and 5, and the same
     * index is renotified with "Like".
     */
    private fun onLikeFailed(
        item: ArticleItem,
        adapter: RecyclerView.Adapter<*>?,
        index: Int,
        it: NetworkException
    ) {
        // 1. change status, notify item
        toggleLikeState(item)
        adapter?.notifyItemChanged(index, "Like")
    }

    /**
     * The success body is discarded because the item already shows the new state.
     */
    private fun ignoreLikeResult(it: SocialStatusRequest) {
        // no result

    }

    /**
     * Same flow as onLikeClicked. The analytics event is logged before the auth screen opens, and
     * a null isCollect skips the toggle but still sends false.
     */
    private fun onCollectClicked(item: ArticleItem, holder: CardViewHolder) {
        val status = UserSession.getInstance().isLoggedIn()
        if (!status) {
            AnalysisApi.clickHolderItem(
                lifecycleOwner, holder,
                "collectButton",
                "state", "0",
                "orCollect", if (item.isCollect == true) "0" else "1",
            )
            val currentActivity = ActivityTracker.getInstance().getCurrentActivity()
            AuthActivity.startAuthTransparent(currentActivity)
            return
        }
        AnalysisApi.clickHolderItem(
            lifecycleOwner, holder,
            "collectButton",
            "state", "1",
            "orCollect", if (item.isCollect == true) "0" else "1",
        )

        // 更新 holder 绑定状态
        // 1. change status, notify item
        toggleCollectState(item)
        val index = holder.bindingAdapterPosition
        val adapter = holder.bindingAdapter
        adapter?.notifyItemChanged(index, "Collect")

        // 2. favor request
        val likeType = item.resourceType
        val itemId = item.id
        if (likeType == null || itemId == null) {
            return
        }
        // favor takes (type, id, state), which is a different argument order from sendLikePost.
        // The error consumer reverts the toggle.
        api.favor(likeType, itemId, item.isCollect ?: false)
            .subscribe(
                Consumer {
                    // ignore
                    ignoreFavorResult(it)
                },
                Consumer { onCollectFailed(item, adapter, index, it) })
    }

    private fun ignoreFavorResult(it: FavorResult) {
        // no result
    }

    /**
     * Flips isCollect and collectNum back and redraws the row with the "Collect" payload.
     */
    private fun onCollectFailed(
        item: ArticleItem,
        adapter: RecyclerView.Adapter<*>?,
        index: Int,
        it: Throwable
    ) {
        toggleCollectState(item)
        adapter?.notifyItemChanged(index, "Collect")
    }

    private fun startCollectAnimation(view: LottieAnimationView) {
        view.playAnimation()
    }

    private fun startLikeAnimation(view: LottieAnimationView) {
        view.playAnimation()
    }

    /**
     * Does nothing when isLike is null. likeNum is converted to Int and moves by one in the
     * direction of the new state. A null likeNum stays null.
     */
    private fun toggleLikeState(item: ArticleItem) {
        item.isLike?.let {
            item.isLike = !it
            item.likeNum = if (it) item.likeNum?.toInt()?.minus(1) else item.likeNum?.toInt()?.plus(
                1
            )
        }
    }

    /**
     * Same as toggleLikeState for isCollect and collectNum.
     */
    private fun toggleCollectState(item: ArticleItem) {
        item.isCollect?.let {
            item.isCollect = !it
            item.collectNum =
                if (it) item.collectNum?.toInt()?.minus(1) else item.collectNum?.toInt()?.plus(1)
        }
    }

    /**
     * First notifies the row without a payload, which triggers a full rebind. It then opens the
     * same dialog as onCommentClicked, under the same null checks on id and resourceType.
     */
    private fun showCommentDialog(item: ArticleItem, holder: RecyclerViewHolder) {
        holder.bindingAdapter?.notifyItemChanged(holder.bindingAdapterPosition)
        (holder.context as FragmentActivity).let {
            val id = item.id ?: return
            val resourceType = item.resourceType ?: return
            CommentSheetDialogFragment.newInstance(
                id,
                resourceType,
                false,
                1
            ).showNow(it.supportFragmentManager, "commentDialog")
        }
    }

    /**
     * Looks up each child view once when the holder is created. titleView resolves its id through
     * com.folioreader.R.
     */
    class VideoViewHolder(itemView: View) : CardViewHolder(itemView) {
        val titleView = itemView.findViewById<TextView>(com.folioreader.R.id.tv_title)
        val userNameView: TextView = itemView.findViewById(R.id.tv_user_name)
        val timeView: TextView = itemView.findViewById(R.id.tv_time)
        val durationView: TextView = itemView.findViewById(R.id.tv_video_detail_duration)
        val coverImage: ImageView = itemView.findViewById(R.id.riv_cover)
        val portraitView: UserPortraitView = itemView.findViewById(R.id.img_user_portrait)
        val menuButton: ImageView = itemView.findViewById(R.id.im_menu)
        val readNumView: TextView = itemView.findViewById(R.id.tv_read_num)
        val userInfoLayout: ConstraintLayout = itemView.findViewById(R.id.ll_user_info)
    }

    /**
     * Only onAnimationEnd acts. It restores CENTER scaling and the static liked drawable, then
     * detaches itself from the view.
     */
    class LikeAnimationListener(
        private val view: LottieAnimationView,
        private val holder: CardViewHolder
    ) : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator) {

        }

        override fun onAnimationEnd(animation: Animator) {
            view.removeAnimatorListener(this)
            view.scaleType = ImageView.ScaleType.CENTER
            holder.setImageResource(
                R.id.im_zan,
                R.drawable.icon_liked_small
            )
        }

        override fun onAnimationCancel(animation: Animator) {

        }

        override fun onAnimationStart(animation: Animator) {

        }
    }

    /**
     * Same as LikeAnimationListener but restores the collected drawable on im_collect.
     */
    class CollectAnimationListener(
        private val view: LottieAnimationView,
        private val holder: CardViewHolder
    ) :
        Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator) {

        }

        override fun onAnimationEnd(animation: Animator) {
            view.removeAnimatorListener(this)
            view.scaleType = ImageView.ScaleType.CENTER
            holder.setImageResource(
                R.id.im_collect,
                R.drawable.icon_collected_small
            )
        }

        override fun onAnimationCancel(animation: Animator) {

        }

        override fun onAnimationStart(animation: Animator) {

        }
    }
}
