/*
 * Shows "interaction" posts with at least one video as a video card, and hands playback to one
 * hidden PostArticleCardFragment that is found or added when a holder is attached. bindExtras
 * builds a VideoModel from the first video, sizes the video container, wires the video and follow
 * clicks and hides the side layouts. bindChildPayloads refreshes the follow buttons on a full bind
 * or a "Follow" payload. Follow taps send analytics and then open login, open the author's page,
 * or call the follow service, whose success marks the author followed and posts a "Follow"
 * payload. onViewAttached must run before any video tap, because onVideoClick reads the lateinit
 * videoFragment.
 */
package app.postcard

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.imagegrid.VideoCardHolder
import app.imagegrid.CircleImageGridAdapter
import app.video.state.PlayerManager
import app.video.state.VideoModel
import com.coorchice.library.SuperTextView
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.moudle.auth.ui.AuthActivity
import com.brimemex.dls.marble.moudle.cards.CardBean
import com.brimemex.dls.marble.moudle.cards.CardViewHolder
import com.brimemex.dls.marble.moudle.cards.postArticle.PostArticleBean
import com.brimemex.dls.marble.moudle.cards.postArticle.fragment.PostArticleCardFragment
import com.brimemex.dls.marble.moudle.homepage.homepage.ui.HomeVideoFragment
import com.brimemex.dls.marble.moudle.user.person.PersonV2Activity
import com.bratelor.dls.marble.basesdk.common.request
import app.core.UserSession
import app.follow.model.ApiResponse

class PostVideoCard constructor(lifecycleOwner: LifecycleOwner, tabName: String) : PostArticleAdapter(lifecycleOwner, tabName) {

    init {
        setCommentPosition(1)
    }

    override fun matchesCard(items: List<CardBean>, position: Int): Boolean {
        val infoObj = items[position].infoObj
        if (infoObj is PostArticleBean) {
            // Any non-empty video list matches, whatever the images or vote hold.
            return infoObj.action == "interaction" && (infoObj.video != null && infoObj.video!!.isNotEmpty())
        }
        return false
    }

    override fun createHolder(parent: ViewGroup): VideoCardHolder {
        return VideoCardHolder(parent, R.layout.card_post_article_video)
    }

    override fun onCreateViewHolder(
        group: ViewGroup
    ): RecyclerView.ViewHolder = createHolder(group)

    /**
     * This is assigned in onViewAttached. Reading it before any holder has attached throws
     * UninitializedPropertyAccessException.
     */
    lateinit var videoFragment: PostArticleCardFragment

    override fun onViewAttached(holder: RecyclerView.ViewHolder) {
        super.onViewAttached(holder)
        // The cast requires the list to be hosted in a FragmentActivity, or a ClassCastException
        // is thrown.
        val fragActivity = holder.itemView.context as FragmentActivity
        with(fragActivity.supportFragmentManager) {
            // The tag lookup lets every attached holder reuse a single fragment per activity,
            // including one the fragment manager restored.
            val findFragment = findFragmentByTag("PostArticleHelper")
            if (findFragment is PostArticleCardFragment) {
                videoFragment = findFragment
            } else {
                videoFragment = PostArticleCardFragment()
                // The fragment is added over android.R.id.content, capped at STARTED, hidden, and
                // committed at once so the next attach finds it by tag. Allowing state loss lets
                // this run even after the activity state is saved.
                beginTransaction()
                    .add(android.R.id.content, videoFragment, "PostArticleHelper")
                    .setMaxLifecycle(videoFragment, Lifecycle.State.STARTED)
                    .hide(videoFragment).commitNowAllowingStateLoss()
            }
        }
    }


    override fun bindChildPayloads(holder: CardViewHolder, bean: PostArticleBean, position: Int, data: MutableList<Any>?) {
        //关注
        val stvFollow = holder.getView<SuperTextView>(R.id.stv_follow_video)
        val followBig = holder.getView<SuperTextView>(R.id.stv_follow_video_big)
        val rightBottomViews = holder.getView<ViewGroup>(R.id.right_bottom_layout)
        val rightViews = holder.getView<ViewGroup>(R.id.right_layout)

        // A null or empty payload list means a full bind. Otherwise only a "Follow" payload
        // updates the two follow buttons.
        if (data.isNullOrEmpty() || data.contains("Follow")) {
            updateFollowButton(stvFollow, bean.isAuthorFollow)
            updateFollowButton(followBig, bean.isAuthorFollow)

            // Once the author is followed, both side layouts become invisible after 1000 ms, using
            // a delay posted on rightBottomViews.
            if (bean.isAuthorFollow) {
                rightBottomViews.apply {
                    postDelayed({
                        hideViews(rightBottomViews, rightViews)
                    }, 1000)
                }
            }
        }
    }

    override fun bindExtras(
        lifecycleOwner: LifecycleOwner, holder: CardViewHolder,
        data: PostArticleBean, position: Int
    ) {
        holder as VideoCardHolder
        // Only the first video is used, and matchesCard guarantees the list is non-empty. The
        // model key joins the post id with the video URL.
        val video = data.video[0]
        val model = VideoModel(data.id + video.videoUrl, video.videoUrl, video.videoThumb)
        model.duration = video.duration
        model.width = video.width
        model.height = video.height
        model.title = data.title
        holder.let {
            // Auto-play is on whenever the first video has a non-null URL.
            val auto = data.video.firstOrNull()?.videoUrl != null
            it.autoPlay = auto
            // 预计算好视频显示大小
            val containerVideo = holder.getView<ViewGroup>(R.id.container_video)
            // calculateSize is given height then width, and the result is read as [width, height].
            // If either value is not positive, the container keeps whatever size it had, including
            // one left over from a recycled item.
            val calcSize = CircleImageGridAdapter.calculateSize(
                data.video[0].height,
                data.video[0].width
            )
            if (calcSize[0] > 0f && calcSize[1] > 0f) {
                containerVideo.layoutParams.width = calcSize[0].toInt()
                containerVideo.layoutParams.height = calcSize[1].toInt()
            }
            // 视频
            if (it.autoPlay) {
                it.videoControlView.onClickAction = null
            } else {
                it.videoControlView.onClickAction = {
                    // 点击事件由项卡片点击
                    performCardClick(holder)
                }
            }
            // The play view is bound before the model, so the model is attached to this holder's
            // player view.
            it.videoControlView.bindPlayView(it.videoPlayView)
            it.videoControlView.bindModel(model)
            it.videoControlView.setOnClickListener { clickedView ->
                onVideoClick(data, holder, lifecycleOwner, this, model, clickedView)
            }
            //关注
            val onFollowClick = View.OnClickListener { view ->
                onFollowClick2(holder, lifecycleOwner, data, view)
            }
            holder.getView<SuperTextView>(R.id.stv_follow_video).setOnClickListener(onFollowClick)
            holder.getView<SuperTextView>(R.id.stv_follow_video_big).setOnClickListener(onFollowClick)
            val rightBottomViews = holder.getView<ViewGroup>(R.id.right_bottom_layout)
            val rightViews = holder.getView<ViewGroup>(R.id.right_layout)
            // The side layouts start invisible on every full bind. They are shown or hidden later
            // by other code paths.
            rightBottomViews.isInvisible = true
            rightViews.isInvisible = true

        }
    }

    companion object {

        private fun onVideoClick(
            data: PostArticleBean,
            holder: CardViewHolder,
            lifecycleOwner: LifecycleOwner,
            card: PostVideoCard,
            model: VideoModel,
            v: View
        ) {
            // A post with a linkUrl opens through the item click instead of playing, and is not
            // reported as "postVideo".
            if (data.linkUrl != null) {
                //跳转不播放视频，这里调用item的performClick
                performItemClick(holder)
                return
            }
            AnalysisApi.clickHolderItem(lifecycleOwner, holder, "postVideo")
            // Registers this holder's control view with PlayerManager, then shows the post in the
            // shared fragment. The trailing lambda performs the item click.
            PlayerManager.getInstance().bindViewHolder((holder as VideoCardHolder).videoControlView, true)
            card.videoFragment.showCard(HomeVideoFragment.FeedCard(
                data.id,
                data.type,
                data.authorName,
                data.authorAvatar,
                data.title,
                model,
                data.content
            )) {
                performItemClick(holder)
            }
        }

        /**
         * performCardClick and performItemClick both just perform a click on the item view.
         */
        private fun performCardClick(holder: CardViewHolder) {
            holder.itemView.performClick()
        }

        private fun performItemClick(holder: CardViewHolder) {
            holder.itemView.performClick()
        }

        /**
         * The delayed hide in bindChildPayloads calls this.
         */
        fun hideViews(rightBottomViews: ViewGroup, rightViews: ViewGroup) {
            rightBottomViews.isInvisible = true
            rightViews.isInvisible = true
        }

        /**
         * 关注
         */
        private fun onFollowClick2(holder: CardViewHolder, lifecycleOwner: LifecycleOwner, item: PostArticleBean, view: View) {
            // If no user is logged in, the login screen opens and analytics sends state "0". In
            // both branches, orFollow is "0" when the author is already followed and "1"
            // otherwise.
            if (!UserSession.getInstance().hasUserInfo()) {
                AuthActivity.startAuthTransparent((holder as VideoCardHolder).context)
                AnalysisApi.clickHolderItem(
                    lifecycleOwner,
                    holder,
                    "follow",
                    "state",
                    "0",
                    "followPosition",
                    "1",
                    "orFollow",
                    if (item.isAuthorFollow) "0" else "1",
                    "followedUserID",
                    item.authorId
                )
            } else {
                AnalysisApi.clickHolderItem(
                    lifecycleOwner,
                    holder,
                    "follow",
                    "state",
                    "1",
                    "followPosition",
                    "1",
                    "orFollow",
                    if (item.isAuthorFollow) "0" else "1",
                    "followedUserID",
                    item.authorId
                )

                // A logged-in user who already follows the author is taken to the author's page.
                // Otherwise a follow request is sent.
                if (item.isAuthorFollow) {
                    PersonV2Activity.actionStart(view.context, item.authorId)
                } else {
                    request(PostArticleAdapter.followService().follow(item.authorId), then = {
                        onFollowSuccess2(item, holder, it)
                    })
                }
            }
        }

        private fun onFollowSuccess2(item: PostArticleBean, holder: CardViewHolder, it: ApiResponse) {
            // The flag is set locally, then a "Follow" payload is posted so bindChildPayloads
            // redraws both follow buttons and starts the delayed hide. If the holder is no longer
            // bound, bindingAdapter is null and nothing is notified.
            item.isAuthorFollow = true
            (holder as VideoCardHolder).bindingAdapter?.apply {
                notifyItemChanged(holder.bindingAdapterPosition, "Follow")
            }
        }
    }
}
