/*
 * Binds video cards in a RecyclerView, showing the cover, title, counts and audit badge, and
 * handles taps on like, collect and comment. A full bind goes through viewBindData with a
 * position. A like or collect tap checks audit status and login, flips the item's flag and count
 * in memory, and notifies a payload so the payload overload refreshes only that button and plays
 * its Lottie animation. The server call runs afterwards, and on error the same flip is applied
 * again and re-notified, which rolls the card back. The item objects hold the state shared between
 * binds and callbacks.
 */
package app.audit

import app.view.inflateView
import activity.ActivityTracker
import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.community.ContentPage
import app.core.UserSession
import app.taldatia.TaldaTiaAdapterDelegate
import com.airbnb.lottie.LottieAnimationView
import com.bratelor.dls.marble.basesdk.common.execute
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.UserPortraitView
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.ahcommon.util.TextFormatUtils
import com.brimemex.dls.marble.common.base.ModuleItemHolder
import com.brimemex.dls.marble.common.extensions.ThrottleClickListener
import com.brimemex.dls.marble.common.im.recyclerview.BaseImAdapter
import com.brimemex.dls.marble.common.im.utils.ifNotNull
import com.brimemex.dls.marble.moudle.auth.ui.AuthActivity
import com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.articleDetail.model.ArticleCommentRepository
import com.brimemex.dls.marble.moudle.user.content.adapter.AuditStatusText
import com.brimemex.dls.marble.moudle.user.person.PersonV2Activity
import com.brimemex.dls.marble.moudle.videoDisplay.ext.formatDuration
import com.brimemex.dls.marble.moudle.videoDisplay.ui.VideoDisplayDetailActivity
import image3.ImageLoader

class LikedVideoAdapter(
) : BaseImAdapter<ContentPage.ContentEntry>() {

    /**
     * Shared by all adapter instances: the repository is built on the first geModel call and
     * reused after that.
     */
    companion object {
        private val model by lazy {
            ArticleCommentRepository()
        }

        fun geModel() = model
        /**
         * Payload keys for partial rebinds. toggleCollect and toggleLike send them, and the
         * payload overload of viewBindData matches on them.
         */
        private const val PAYLOAD_LIKE = "like"
        private const val PAYLOAD_COLLECT = "collect"

    }


    /**
     * Every view type inflates the same card layout. The holder gets a fixed string and an empty
     * map as extra arguments.
     */
    override fun createViewHolderInternal(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        val view = parent.inflateView(R.layout.card_like_video_content)
        return ModuleItemHolder(view, parent.context, "messageDialogue_show", HashMap())
    }

    /**
     * Full bind that returns early when the item or holder is null. Listeners are set again on
     * every bind, so a recycled holder is rebound to the current item's lambdas.
     */
    override fun viewBindData(holder: RecyclerViewHolder?, item: ContentPage.ContentEntry?, position: Int) {
        if (item == null || holder == null) return
        // Padding and margins are converted from dp with the system display metrics and truncated
        // by toInt. At density 2.75, 10dp gives 27.5 and becomes 27 px, and 20dp gives exactly 55
        // px.
        holder.itemView.setPadding(
            0,
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, Resources.getSystem().displayMetrics).toInt(),
            0,
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, Resources.getSystem().displayMetrics).toInt()
        )

        // The cast holds because RecyclerView item layout params extend MarginLayoutParams.
        // Assigning layoutParams back afterwards makes the view request a new layout with the
        // margins.
        var marginLayoutParams = (holder.itemView.layoutParams as ViewGroup.MarginLayoutParams)
        marginLayoutParams.setMargins(
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f, Resources.getSystem().displayMetrics).toInt(),
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, Resources.getSystem().displayMetrics).toInt(),
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f, Resources.getSystem().displayMetrics).toInt(),
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, Resources.getSystem().displayMetrics).toInt()
        )
        holder.itemView.layoutParams = marginLayoutParams

        // The header shows the signed-in user from the session, not the item's author, so it is
        // the same on every card. With no user info, the name and avatar arguments are null.
        var userInfo = UserSession.getInstance().getUserInfo()
        (holder.getView(R.id.img_user_portrait) as UserPortraitView).loadAvatars(
            userInfo?.image, userInfo?.avatarFrame,
            userInfo?.grade == 1
        )
        (holder.getView(R.id.tv_user_name) as TextView).text = userInfo?.name
        // Tapping the header opens the profile of item.authorInfo, and does nothing when
        // authorInfo is null.
        holder.getView<View>(R.id.ll_user_info).setOnClickListener(
            ThrottleClickListener(View.OnClickListener { view ->
                item.authorInfo?.let { authorInfo ->
                    PersonV2Activity.actionStart(
                        holder.context,
                        authorInfo.id.toString()
                    )
                }
            }))

        // Any nonzero transcoding value only shows a toast. Only 0 opens the detail screen, with
        // the item id and its audit id.
        holder.setOnClickListener { view ->
            // 转码中的视频暂不可播放
            if (item.transcoding != 0) {
                AHToastUtils.showPlainToast(holder.context.getString(R.string.content_video_decoding))
            } else {
                VideoDisplayDetailActivity.startAuditActivity(holder.context, item.id, item.auditId)
            }
        }
        // The title id comes from the com.folioreader R class, so that id must name a TextView
        // inside this card layout.
        holder.getView<TextView>(com.folioreader.R.id.tv_title).text =
            item.title

        // The static icons reflect the current flags. The animated versions are played only from
        // the payload path after a tap.
        val imzan = if (item.isIsLike) {
            R.drawable.icon_liked_small
        } else {
            R.drawable.icon_like_small
        }
        val collect = if (item.isIsCollect) {
            R.drawable.icon_collected_small
        } else {
            R.drawable.icon_collect_small
        }

        holder.setImageResource(R.id.im_zan, imzan)
        holder.setImageResource(R.id.im_collect, collect)
        (holder.getViewTry(R.id.tv_collect_sum) as TextView?)?.let {
            // Counts above zero get 13sp text, and zero or below get 12sp. updateCollectState and
            // updateLikeState repeat this rule, so the three places must change together.
            if (item.collectNum > 0) it.textSize = 13f else it.textSize = 12f
            holder.setText(
                R.id.tv_collect_sum, TextFormatUtils.getActionLabel(
                    1, item.collectNum
                )
            )
            val collecIv: View? = holder.getViewTry(R.id.im_collect)
            // The label and the icon behave the same way. The audit check runs first and may show
            // a toast, then toggleCollect handles login and the optimistic update.
            it.setOnClickListener(ThrottleClickListener(View.OnClickListener {
                if (!isAuditPassed(item)) {
                    return@OnClickListener
                }
                toggleCollect(item, holder)
            }))
            collecIv?.setOnClickListener(ThrottleClickListener(View.OnClickListener {
                if (!isAuditPassed(item)) {
                    return@OnClickListener
                }
                toggleCollect(item, holder)
            }))
        }
        (holder.getViewTry(R.id.tv_zan_lable) as TextView?)?.let {
            if (item.likeNum > 0) it.textSize = 13f else it.textSize = 12f
            holder.setText(
                R.id.tv_zan_lable,
                TextFormatUtils.getActionLabel(0, item.likeNum)
            )
            val zanIv: View? = holder.getViewTry(R.id.im_zan)
            // Same pairing for likes: the label and the icon both gate on isAuditPassed, then call
            // toggleLike.
            it.setOnClickListener(ThrottleClickListener(View.OnClickListener {
                if (!isAuditPassed(item)) {
                    return@OnClickListener
                }
                toggleLike(
                    item, holder
                )
            }))
            zanIv?.setOnClickListener(ThrottleClickListener(View.OnClickListener {
                if (!isAuditPassed(item)) {
                    return@OnClickListener
                }
                toggleLike(
                    item, holder
                )
            }))
        }

        (holder.getViewTry(R.id.tv_video_detail_duration) as TextView?)?.let {
            it.text = formatDuration(item.duration)
        }

        // If getViewTry yields null, loading is skipped. Besides adding the prefix, an empty
        // cover, one already starting with "http" (which also covers "https") or a null cover is
        // passed on unchanged.
        var img = holder.getViewTry(R.id.riv_cover) as ImageView?
        if (null != img) {
            // 没有协议头的封面地址补上 https:
            ImageLoader.newRequest(img.context)
                .url(item.cover?.let { url ->
                    if (url.isNotEmpty() && !url.startsWith("http")) "https:$url" else url
                })
                .placeholderRes(R.drawable.placeholder_logo_history_record)
                .into(img)
                .load()
        }

        var tv_read_num = holder.getViewTry(R.id.tv_read_num) as TextView?
        if (null != tv_read_num) {
            // The view count is shown as the raw number, while the other counts go through
            // TextFormatUtils.getActionLabel.
            tv_read_num.text = item.viewNum.toString()
        }
        (holder.getViewTry(R.id.tv_comment_sum) as TextView?)?.let {
            it.text = TextFormatUtils.getActionLabel(
                2, item.commentNum
            )
            val comment: View? = holder.getViewTry(R.id.im_comment)
            // holder.context must be a FragmentActivity, or this cast throws ClassCastException.
            // ifNotNull receives the id, the resourceType and a CommentDialogAction, whose invoke
            // opens the comment sheet with those two strings.
            it.setOnClickListener(ThrottleClickListener(View.OnClickListener {
                if (!isAuditPassed(item)) {
                    return@OnClickListener
                }
                ifNotNull(
                    item.id,
                    item.resourceType,
                    CommentDialogAction(holder.context as FragmentActivity)
                )
            }))
            comment?.setOnClickListener(ThrottleClickListener(View.OnClickListener {
                if (!isAuditPassed(item)) {
                    return@OnClickListener
                }
                ifNotNull(
                    item.id,
                    item.resourceType,
                    CommentDialogAction(holder.context as FragmentActivity)
                )
            }))
        }
        // The menu button is hidden on every bind of this card.
        var ivMenu: View = holder.getView<View>(R.id.im_menu)
        ivMenu.visibility = View.GONE
        var tvAuditStatus = holder.getViewTry(R.id.tv_audit_status) as TextView?
        if (null != tvAuditStatus) {
            // auditStatus is a string parsed with toIntOrNull, so null or non-numeric text falls
            // to else and hides the badge. Pending and rejected items show the badge with their
            // own text and color.
            when (item.auditStatus?.toIntOrNull()) {
                AuditStatusText.AUDIT_PASS.status -> {
                    tvAuditStatus.visibility = View.GONE
                }
                AuditStatusText.AUDIT_ING.status -> {
                    tvAuditStatus.visibility = View.VISIBLE
                    tvAuditStatus.text = tvAuditStatus.context.getString(R.string.content_audit_ing)
                    tvAuditStatus.setTextColor(-0x84ef7)
                }
                AuditStatusText.AUDIT_REJECTED.status -> {
                    tvAuditStatus.visibility = View.VISIBLE
                    tvAuditStatus.text = tvAuditStatus.context.getString(R.string.content_audit_rejected)
                    tvAuditStatus.setTextColor(-0x89aae)
                }
                else -> {
                    tvAuditStatus.visibility = View.GONE
                }
            }
        }
    }

    // 仅审核通过的内容可以点赞、收藏、评论
    private fun isAuditPassed(item: ContentPage.ContentEntry): Boolean {
        // Pending and rejected items show a toast and return false. An unparsable or unknown
        // status returns false with no toast, so taps on such a card do nothing visible.
        return when (item.auditStatus?.toIntOrNull()) {
            AuditStatusText.AUDIT_PASS.status -> true
            AuditStatusText.AUDIT_ING.status -> {
                AHToastUtils.showPlainToast("\u5ba1\u6838\u4e2d\uff0c\u6682\u4e0d\u53ef\u4ee5\u70b9\u8d5e\u3001\u6536\u85cf\u3001\u8bc4\u8bba")
                false
            }
            AuditStatusText.AUDIT_REJECTED.status -> {
                AHToastUtils.showPlainToast("\u5ba1\u6838\u672a\u901a\u8fc7\uff0c\u6682\u4e0d\u53ef\u4ee5\u70b9\u8d5e\u3001\u6536\u85cf\u3001\u8bc4\u8bba")
                false
            }
            else -> false
        }
    }


    /**
     * Flips the collected flag and moves the count one step in the matching direction. Applying it
     * twice restores the item, and toggleCollect relies on this to roll back. Example: false with
     * 5 becomes true with 6, and a second call gives false with 5 again.
     */
    private fun updateCollectLocally(item: ContentPage.ContentEntry) {
        val currentCollect = item.isIsCollect
        item.isIsCollect = !currentCollect
        if (currentCollect) {
            item.collectNum = item.collectNum - 1
        } else {
            item.collectNum = item.collectNum + 1
        }
    }

    /**
     * The same self-inverse flip for likes, used by toggleLike both before the request and on its
     * error.
     */
    private fun updateLikeLocally(item: ContentPage.ContentEntry) {
        val currentLike = item.isIsLike
        item.isIsLike = !currentLike
        if (currentLike) {
            item.likeNum = item.likeNum - 1
        } else {
            item.likeNum = item.likeNum + 1
        }
    }


    private fun toggleCollect(item: ContentPage.ContentEntry, holder: RecyclerViewHolder) {
        // When not logged in, the transparent auth screen opens over the current activity and the
        // item is left unchanged.
        if (!UserSession.getInstance().isLoggedIn()) {
            AuthActivity.Companion.startAuthTransparent(ActivityTracker.getInstance().getCurrentActivity())
            return
        }
        // 先在本地切换状态，请求失败时回滚
        updateCollectLocally(item)

        // The position and adapter are captured here, and the error callback notifies that same
        // position later.
        val position = holder.bindingAdapterPosition
        val adapter = holder.bindingAdapter
        // The payload overload of viewBindData matches PAYLOAD_COLLECT and updates only the
        // collect count and icon, not the whole card.
        adapter?.notifyItemChanged(
            position,
            PAYLOAD_COLLECT
        )

        // A missing resourceType or id ends the method here, after the local flip and notify, and
        // no request is sent.
        val type = item.resourceType ?: return
        val id = item.id ?: return
        // favor receives the state after the flip. The success result is ignored and only an error
        // undoes the flip. Example: collected with 6, a tap gives uncollected with 5 and sends
        // false; an error brings back collected with 6.
        TaldaTiaAdapterDelegate.api.favor(type, id, item.isIsCollect).subscribe(
            { result ->
            }, { throwable ->
                updateCollectLocally(item)
                adapter?.notifyItemChanged(position, PAYLOAD_COLLECT)
            })
    }


    private fun toggleLike(item: ContentPage.ContentEntry, holder: RecyclerViewHolder) {
        if (!UserSession.getInstance().isLoggedIn()) {
            AuthActivity.Companion.startAuthTransparent(ActivityTracker.getInstance().getCurrentActivity())
            return
        }
        // 先在本地切换状态，请求失败时回滚
        updateLikeLocally(item)
        // Position and adapter are kept for the error callback, as in toggleCollect.
        val position = holder.bindingAdapterPosition
        val adapter = holder.bindingAdapter
        adapter?.notifyItemChanged(
            position,
            PAYLOAD_LIKE
        )
        val type = item.resourceType ?: return
        val id = item.id ?: return
        val isLike = item.isIsLike
        // sendLikePost takes the id before the type, the reverse of favor's order. isLike is read
        // after the flip, so it is the state being requested, and on error the like is flipped
        // back and re-notified.
        TaldaTiaAdapterDelegate.api.sendLikePost(id, type, isLike)
            .onError { throwable ->
                updateLikeLocally(item)
                adapter?.notifyItemChanged(position, PAYLOAD_LIKE)
            }
            .execute { }
    }

    /**
     * Payload bind: it acts only on PAYLOAD_COLLECT and PAYLOAD_LIKE, and both may arrive in one
     * list. A list with neither key leaves the card unchanged here.
     */
    override fun viewBindData(
        holder: RecyclerViewHolder?,
        item: ContentPage.ContentEntry?,
        position: Int,
        payloads: List<Any>
    ) {
        if (payloads.contains(PAYLOAD_COLLECT)) {
            updateCollectState(item, holder)
        }
        if (payloads.contains(PAYLOAD_LIKE)) {
            updateLikeState(item, holder)
        }
    }


    /**
     * Refreshes the collect count and icon after a toggle. getView results are cast without null
     * checks, so the layout must contain tv_collect_sum and a LottieAnimationView with the id
     * im_collect.
     */
    private fun updateCollectState(item: ContentPage.ContentEntry?, holder: RecyclerViewHolder?) {
        if (item == null) return
        if (holder == null) return
        val tvCollectSum = holder.getView(R.id.tv_collect_sum) as TextView
        if (item.collectNum > 0) {
            tvCollectSum.textSize = 13f
        } else {
            tvCollectSum.textSize = 12f
        }
        holder.setText(
            R.id.tv_collect_sum,
            TextFormatUtils.getActionLabel(1, item.collectNum)
        )
        // When collected, it loads the collect asset, scales it with CENTER_INSIDE and starts
        // playback through post, so playback begins after this bind returns. The added
        // CollectAnimatorListener shows the static collected icon when playback ends.
        if (item.isIsCollect) {
            val imCollect = holder.getView(R.id.im_collect) as LottieAnimationView
            imCollect.setAnimation("lottie_collect_small.zip")
            imCollect.scaleType = ImageView.ScaleType.CENTER_INSIDE
            imCollect.post { imCollect.playAnimation() }

            imCollect.addAnimatorListener(CollectAnimatorListener(imCollect, holder))
        } else {
            (holder.getView(R.id.im_collect) as LottieAnimationView).cancelAnimation()
            // On uncollect, any running animation is cancelled and the static uncollected icon
            // shows at once.
            holder.setImageResource(
                R.id.im_collect,
                R.drawable.icon_collect_small
            )
        }
    }


    /**
     * Follows the same flow as updateCollectState, for tv_zan_lable and im_zan, with the like
     * asset and LikeAnimatorListener.
     */
    private fun updateLikeState(item: ContentPage.ContentEntry?, holder: RecyclerViewHolder?) {
        if (item == null) return
        if (holder == null) return

        val tvZanLable = holder.getView(R.id.tv_zan_lable) as TextView
        if (item.likeNum > 0) {
            tvZanLable.textSize = 13f
        } else {
            tvZanLable.textSize = 12f
        }
        holder.setText(
            R.id.tv_zan_lable,
            TextFormatUtils.getActionLabel(0, item.likeNum)
        )
        // On like, the animation plays and LikeAnimatorListener swaps in the static liked icon at
        // the end. On unlike, the animation is cancelled and the plain like icon is set right
        // away.
        if (item.isIsLike) {
            val imLike = holder.getView(R.id.im_zan) as LottieAnimationView
            imLike.scaleType = ImageView.ScaleType.CENTER_INSIDE
            imLike.setAnimation("lottie_like_small.zip")

            imLike.post { imLike.playAnimation() }
            imLike.addAnimatorListener(LikeAnimatorListener(imLike, holder))
        } else {
            (holder.getView(R.id.im_zan) as LottieAnimationView).cancelAnimation()
            holder.setImageResource(
                R.id.im_zan,
                R.drawable.icon_like_small
            )
        }
    }
}
