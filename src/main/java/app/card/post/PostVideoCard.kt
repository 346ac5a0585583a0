/*
 * Binds feed cards for article posts that carry at least one video, and drives two follow prompts
 * over the video. A full bind sizes the video container, builds a VideoModel for the player
 * controls, loads the avatar, and resets both prompts to invisible. The playback progress listener
 * then reveals the prompts at set positions. Tapping a card with no link opens it in a hidden
 * PostArticleCardFragment shared by the activity, which onViewAttachedToWindow must have set up
 * before any tap reaches videoFragment. A successful follow marks the bean and requests a "Follow"
 * partial rebind, which bindChildPayloads handles.
 */
package app.card.post

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.core.UserSession
import app.follow.FollowService
import app.imagegrid.CircleImageGridAdapter
import app.imagegrid.VideoCardHolder
import app.follow.model.ApiResponse
import app.video.state.PlayerManager
import app.video.state.VideoModel
import com.bratelor.dls.marble.basesdk.common.CoroutineCall.Companion.async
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
import image3.ImageLoader
import image3.*

class PostVideoCard(lifecycleOwner: LifecycleOwner, tabName: String) :
  PostArticleHelper(lifecycleOwner, tabName) {

  // Set on every attach in onViewAttachedToWindow; onVideoCardClick reads it, so a click before
  // the first attach would hit an uninitialized lateinit.
  lateinit var videoFragment: PostArticleCardFragment

  init {
    tabIndex = 1
  }


  override fun bindChildPayloads(
    holder: CardViewHolder,
    bean: PostArticleBean,
    position: Int,
    payloads: List<Any>?
  ) {
    val followTextView: SuperTextView = holder.getView(R.id.stv_follow_video)
    val followTextViewBig: SuperTextView = holder.getView(R.id.stv_follow_video_big)
    val rightBottomLayout: ViewGroup = holder.getView(R.id.right_bottom_layout)
    val rightLayout: ViewGroup = holder.getView(R.id.right_layout)
    // A null or empty payload list means a full rebind; "Follow" is the payload sent by
    // onFollowSuccess, so other partial updates leave the follow buttons untouched.
    if (payloads == null || payloads.isEmpty() || payloads.contains("Follow")) {
      updateFollowButton(followTextView, bean.isAuthorFollow)
      updateFollowButton(followTextViewBig, bean.isAuthorFollow)
      if (bean.isAuthorFollow) {
        // The prompts are hidden one second later, so the updated follow state is visible briefly
        // before they disappear.
        rightBottomLayout.postDelayed(
          {
            hideRightLayouts(rightBottomLayout, rightLayout)
          },
          1000
        )
      }
    }
  }

  override fun bindExtraContent(
    lifecycleOwner: LifecycleOwner,
    holder: CardViewHolder,
    bean: PostArticleBean,
    position: Int
  ) {
    val itemView = holder as VideoCardHolder
    // Auto-play depends only on whether the first video has a URL; it also decides below whether
    // tapping the controls forwards to the item view.
    itemView.autoPlay = bean.video.firstOrNull()?.videoUrl != null
    val containerVideo: FrameLayout = holder.getView(R.id.container_video)
    // Indexing is safe because isForViewType accepts only beans with a non-empty video list.
    val result: List<Float> = CircleImageGridAdapter.calculateSize(bean.video[0].height.toFloat(), bean.video[0].width.toFloat())

    // The computed size is applied only when both dimensions are positive; otherwise the container
    // keeps whatever width and height its layout params already hold.
    if ((result[0] > 0) && (result[1] > 0)) {

      containerVideo.layoutParams.width = result[0].toInt()
      containerVideo.layoutParams.height = result[1].toInt()

    }
    val videoData = bean.video[0]
    // The id joins the bean id and the video URL, e.g. bean 42 with "v.mp4" gives "42v.mp4", so
    // the same URL in two posts gets two ids.
    val video = VideoModel(
      "${bean.id}${videoData.videoUrl}",
      videoData.videoUrl,
      videoData.videoThumb
    ).also {
      it.height = videoData.height
      it.index = position
      it.width = videoData.width
      it.title = bean.title
    }

    // Non-auto-play cards route the control's click action to a plain item-view click instead of
    // playback handling.
    if (itemView.autoPlay) {
      itemView.videoControlView.setOnClickAction(null)
    } else {
      itemView.videoControlView.setOnClickAction {
        clickItemView(holder)
      }
    }
    itemView.videoControlView.setVideoPlayView(itemView.videoPlayView)
    itemView.videoControlView.setVideoModel(video)
    itemView.videoControlView.setOnClickListener {
      onVideoCardClick(lifecycleOwner, holder, bean, this, video, it)
    }

    val followClickListener = View.OnClickListener {
      onFollowClick(holder, lifecycleOwner, bean, it)
    }

    val rightBottomLayout: ViewGroup = holder.getView(R.id.right_bottom_layout)
    val rightLayout: ViewGroup = holder.getView(R.id.right_layout)
    val headImageView: ImageView = holder.getView(R.id.img_user_profile_video)
    val headImageViewBig: ImageView = holder.getView(R.id.img_user_profile_video_big)
    val gradeImageView: ImageView = holder.getView(R.id.img_grade_video)
    val gradeImageViewBig: ImageView = holder.getView(R.id.img_grade_video_big)
    val userNameBig: TextView = holder.getView(R.id.tv_user_name_video_big)
    val followTextView: SuperTextView = holder.getView(R.id.stv_follow_video)
    val followTextViewBig: SuperTextView = holder.getView(R.id.stv_follow_video_big)

    // Both prompts start hidden on each full bind, so a recycled holder never shows prompts left
    // from its previous item; only the progress listener makes them visible again.
    rightBottomLayout.visibility = View.INVISIBLE
    rightLayout.visibility = View.INVISIBLE

    userNameBig.text = bean.authorName

    // Only grade 1 shows the badge, on both the small and the big header.
    if (bean.grade == 1) {
      gradeImageView.visibility = View.VISIBLE
      gradeImageViewBig.visibility = View.VISIBLE
    } else {
      gradeImageView.visibility = View.INVISIBLE
      gradeImageViewBig.visibility = View.INVISIBLE
    }

    val headImageUrl = bean.authorAvatar
    if (!headImageUrl.isNullOrBlank()) {
      ImageLoader.newRequest(itemView.context)
        .setCache(true, true)
        .load(bean.authorAvatar)
        .into(headImageView)
        .centerCrop()
        .placeholder(R.drawable.default_user_head)
        .start()
      ImageLoader.newRequest(itemView.context)
        .setCache(true, true)
        .load(bean.authorAvatar)
        .into(headImageViewBig)
        .centerCrop()
        .placeholder(R.drawable.default_user_head)
        .start()
    } else {
      // Without an avatar URL, both image views are cleared through the loader and then given the
      // default head drawable.
      ImageLoader.newRequest(itemView.context)
        .clear(headImageView)
      ImageLoader.newRequest(itemView.context)
        .clear(headImageViewBig)
      holder.setImageResource(R.id.img_user_profile_video, R.drawable.default_user_head)
      holder.setImageResource(R.id.img_user_profile_video_big, R.drawable.default_user_head)
    }


    followTextView.setOnClickListener(followClickListener)
    followTextViewBig.setOnClickListener(followClickListener)
    // The thresholds in updateVideoProgressVisibility are written as seconds times 1000, so
    // position and duration are treated as milliseconds.
    itemView.videoControlView.setVideoProgressChangeListener { position, duration ->
      updateVideoProgressVisibility(
        bean,
        rightLayout,
        rightBottomLayout,
        holder,
        position,
        duration
      )
    }
  }

  override fun isForViewType(data: List<CardBean>, position: Int): Boolean {
    val bean = data[position].getInfoObj()
    return bean is PostArticleBean && bean.action == "content" && !bean.video.isNullOrEmpty()
  }

  override fun createItemView(viewGroup: ViewGroup): VideoCardHolder {

    return VideoCardHolder(viewGroup, R.layout.card_post_article_video_content)
  }

  override fun onCreateViewHolder(viewGroup: ViewGroup): RecyclerView.ViewHolder {
    return createItemView(viewGroup)
  }

  override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
    super.onViewAttachedToWindow(holder)
    // This cast requires every host of these cards to be a FragmentActivity.
    val activity = holder.itemView.context as FragmentActivity
    val fragment = activity.supportFragmentManager.findFragmentByTag("PostArticleHelper")

    // Reuse the hidden video fragment of the activity, or attach a new one
    if (fragment is PostArticleCardFragment) {
      videoFragment = fragment
    } else {
      videoFragment = PostArticleCardFragment()
      val transaction = activity.supportFragmentManager.beginTransaction()
      // The fragment is added over the activity's content root, capped at STARTED, and hidden.
      // Committing synchronously lets the next attach find it by tag instead of adding a second
      // copy.
      transaction.add(android.R.id.content, videoFragment, "PostArticleHelper")
        .setMaxLifecycle(videoFragment, Lifecycle.State.STARTED)
        .hide(videoFragment)
        .commitNowAllowingStateLoss()
    }
  }

  companion object {
    const val VIDEO_FRAGMENT_TAG = "card_video_fragment"

    // Shows the follow prompts at fixed playback positions of videos longer than 10 seconds
    private fun updateVideoProgressVisibility(
      bean: PostArticleBean,
      rightLayout: ViewGroup,
      rightBottomLayout: ViewGroup,
      holder: CardViewHolder,
      position: Int,
      duration: Int
    ) {
      // Once the author is followed, progress never changes the prompts; bindChildPayloads hides
      // them instead.
      if (bean.isAuthorFollow) {
        return
      }

      if (duration < 10 * 1000) {
        return
      }

      // Example, 30 s video: at 26 s (≥ 25 s) the side prompt shows. At 8 s the bottom prompt
      // shows. At 16 s the bottom prompt hides. For a 15 s video the first branch never applies,
      // so only the bottom prompt appears, between 5 s and 15 s exclusive.
      if (duration > 21 * 1000 && position >= duration - 5 * 1000) {
        if (rightLayout.visibility == View.INVISIBLE) {
          rightLayout.visibility = View.VISIBLE
        }
      } else if (position > 5 * 1000 && position < 15 * 1000) {
        if (rightBottomLayout.visibility == View.INVISIBLE) {
          rightBottomLayout.visibility = View.VISIBLE
        }
      } else {
        if (rightBottomLayout.visibility == View.VISIBLE) {
          rightBottomLayout.visibility = View.INVISIBLE
        }
        if (rightLayout.visibility == View.VISIBLE) {
          val cvHolder = holder as VideoCardHolder
          // The side prompt is hidden only while this card's control view is the active one in
          // PlayerManager.
          if (PlayerManager.getInstance().isActiveView(cvHolder.videoControlView)) {
            rightLayout.visibility = View.INVISIBLE
          }
        }
      }
    }

    private fun onVideoCardClick(
      lifecycleOwner: LifecycleOwner,
      holder: CardViewHolder,
      bean: PostArticleBean,
      helper: PostVideoCard,
      video: VideoModel,
      it: View
    ) {
      AnalysisApi.clickHolderItem(
        lifecycleOwner,
        holder,
        "postVideo"
      )
      // Posts with a link behave like a plain item click. Otherwise the player is bound to this
      // holder and the video opens in the shared fragment, whose callback clicks the item view.
      if (bean.linkUrl != null) {
        clickItemView(holder)
      } else {
        PlayerManager.getInstance()
          .bindViewHolder((holder as VideoCardHolder).videoControlView, true)
        val card = HomeVideoFragment.FeedCard(
          bean.id,
          bean.type,
          bean.authorName,
          bean.authorAvatar,
          bean.title,
          video,
          bean.content
        )
        helper.videoFragment.showCard(card, {
          performClickFromCallback(holder)
        })
      }
    }

    private fun clickItemView(holder: CardViewHolder) {
      holder.itemView.performClick()
    }

    private fun performClickFromCallback(holder: CardViewHolder) {
      holder.itemView.performClick()
    }

    private fun hideRightLayouts(
      rightBottomLayout: ViewGroup,
      rightLayout: ViewGroup
    ) {
      rightBottomLayout.visibility = View.INVISIBLE
      rightLayout.visibility = View.INVISIBLE
    }


    private fun onFollowClick(
      holder: CardViewHolder,
      lifecycleOwner: LifecycleOwner,
      bean: PostArticleBean,
      it: View
    ) {
      // Without user info the auth screen opens and the click is logged with state "0"; orFollow
      // is "1" when the author is not yet followed.
      if (!UserSession.getInstance().hasUserInfo()) {
        AuthActivity.startAuthTransparent((holder as VideoCardHolder).context)
        AnalysisApi.clickHolderItem(
          lifecycleOwner,
          holder,
          "follow",
          "state", "0",
          "followPosition", "1",
          "orFollow", if (bean.isAuthorFollow) "0" else "1",
          "followedUserID", bean.authorId
        )

      } else {
        AnalysisApi.clickHolderItem(
          lifecycleOwner,
          holder,
          "follow",
          "state", "1",
          "followPosition", "1",
          "orFollow", if (bean.isAuthorFollow) "0" else "1",
          "followedUserID", bean.authorId
        )
        // Tapping follow on an already followed author opens their profile; there is no unfollow
        // path here.
        if (bean.isAuthorFollow) {
          PersonV2Activity.actionStart(it.context, bean.authorId)
        } else {
          // The follow request runs through async, and its result goes to onFollowSuccess.
          async(FollowService().follow(bean.authorId)) {
            onFollowSuccess(bean, holder, it)
          }
        }
      }
    }

    private fun onFollowSuccess(
      bean: PostArticleBean,
      holder: CardViewHolder,
      it: ApiResponse
    ) {
      // The flag is set before notifying, so the "Follow" rebind sees the followed state. If
      // bindingAdapter is null, no rebind happens.
      bean.isAuthorFollow = true
      (holder as VideoCardHolder).bindingAdapter?.notifyItemChanged(
        holder.bindingAdapterPosition,
        "Follow"
      )
    }
  }

}
