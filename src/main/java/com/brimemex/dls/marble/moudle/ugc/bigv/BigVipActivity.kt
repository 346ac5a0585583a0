/*
 * Shows a paged list of featured users, each row carrying its own nested list of that user's
 * posts, plus follow buttons and a share action. initDatas asks the view model for the first page
 * for startUserId and observes three LiveData streams: a full list replaces the adapter data, a
 * further page is appended, and a status code switches the loading, error, empty and content views
 * and ends the refresh layout's footer. Pull-to-refresh reloads from startUserId, and load-more
 * asks the view model for the next page. A follow tap sends a request and flips the row's isFollow
 * at once, while EventBus ApiResponse events update the matching rows. App bar scrolling shows or
 * hides barBack and slides the header background.
 */
package com.brimemex.dls.marble.moudle.ugc.bigv

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.appbar.OffsetStateListener
import app.binding.BigVListActivityBinding
import app.core.UserSession
import app.deeplink.DeepLinkRouter2
import app.share.ShareUrls
import app.share.ShareRequest
import app.share2.ShareDialogBuilder
import userlist.ListPost
import userlist.ListUser
import app.util.BarUtils
import app.util.ResUtils
import app.view.setRelativePadding
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.coorchice.library.SuperTextView
import com.google.android.material.appbar.AppBarLayout
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.SpanTextUtils
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.analysis.ExposureTracker
import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.common.base.BaseViewBindActivity
import com.brimemex.dls.marble.common.base.intentExtra
import com.brimemex.dls.marble.moudle.auth.ui.AuthActivity
import com.brimemex.dls.marble.moudle.cards.CardViewHolder
import com.brimemex.dls.marble.moudle.share.social.media.ShareMedia
import com.brimemex.dls.marble.moudle.timeSpacePillar.ui.SpaceItemDecoration
import com.brimemex.dls.marble.moudle.ugc.list.CustomTypefaceSpan
import com.brimemex.dls.marble.moudle.user.person.PersonV2Activity
import image3.ImageLoader
import kotlin.math.abs
import org.greenrobot.eventbus.Subscribe
import format.DurationFormatter
import app.follow.model.ApiResponse

/**
 * 类描述：大V专区
 *
 */
class BigVipActivity : BaseViewBindActivity<BigVListActivityBinding>() {

    /**
     * Obtained through viewModels(), so it is scoped to this activity and survives configuration
     * changes, keeping loaded pages across rotation.
     */
    val viewModel: BigVListViewModel by viewModels()

    /**
     * Falls back to an empty string when the intent has no value; that value is then passed to
     * both loadPage and the share URL.
     */
    val startUserId: String by intentExtra(defaultValue = "")

    override fun getTopbarID(): Int = 0

    override fun initViews(savedInstanceState: Bundle?) {
        // The status bar is made transparent here, which is why onInset later pads the app bar by
        // the status bar height.
        BarUtils.makeStatusBarTransparent(window)
        setSupportActionBar(bind.toolbar)
        val spannableTitle = SpannableString(ResUtils.getString(R.string.big_v_district))
        // The span covers the whole title, from 0 to its length, so the custom typeface applies to
        // every character of the collapsing title.
        spannableTitle.setSpan(
            CustomTypefaceSpan(
                ResUtils.getString(R.string.big_v_district),
                this
            ), 0, spannableTitle.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        bind.collapsingToolbar.title = spannableTitle

        bind.iconBack.setOnClickListener { finish() }
        bind.iconShare.setOnClickListener { shareContent() }
        // Refresh reloads from the same startUserId; the result arrives through listLiveData,
        // which calls finishRefresh.
        bind.refreshLayout.setOnRefreshListener {
            viewModel.loadPage(startUserId)
        }
        bind.refreshLayout.setOnLoadMoreListener {
            viewModel.loadMore()
        }
        bind.refreshLayout.setEnableAutoLoadMore(true)
        bind.rvContent.layoutManager = LinearLayoutManager(context)
        bind.rvContent.adapter = adapter
        bind.rvContent.addItemDecoration(
            SpaceItemDecoration(0, 0, ResUtils.dpToPxInt(12f))
        )

        bind.rvContent.let {
            ExposureTracker.trackExposure(it, this)
        }

        // State 1 shows barBack, and 0 or any other value hides it; onOffsetChanged below also
        // sets the same view on every offset change.
        bind.appbar.addOnOffsetChangedListener(object : OffsetStateListener() {
            override fun onStateChanged(appBarLayout: AppBarLayout, state: Int) {
                when (state) {
                    1 -> {
                        bind.barBack.visibility = View.VISIBLE
                    }
                    0 -> {
                        bind.barBack.visibility = View.GONE
                    }
                    else -> {
                        bind.barBack.visibility = View.GONE
                    }
                }
            }

            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                // Integer math sets the threshold at 90 percent of the scroll range: with
                // totalScrollRange 400 it is 400*9/10 = 360, so offsets from -360 to -400 show
                // barBack.
                if (abs(verticalOffset) >= appBarLayout.totalScrollRange * 9 / 10) {
                    bind.barBack.visibility = View.VISIBLE
                } else {
                    bind.barBack.visibility = View.GONE
                }

                // Parallax: the header moves up in proportion to the offset so that, fully
                // collapsed, only the toolbar plus status bar height remains visible. With header
                // 600, toolbar 150, status bar 50 and range 400, offset -200 gives
                // -200*(600-200)/400 = -200, and offset -400 gives -400.
                bind.bgHeader.translationY =
                    verticalOffset.toFloat() * (bind.bgHeader.height - (bind.toolbar.height
                            + BarUtils.getCachedStatusBarHeight())) / appBarLayout.totalScrollRange
            }
        })
    }

    /**
     * Created as a property initializer, so the adapter exists from construction onward, before
     * initViews attaches it or the observers and the EventBus handler use it.
     */
    private val adapter = object : PreloadingRecyclerAdapter<ListUser>(R.layout.item_leaderboard_vip) {

        override fun viewBindData(
            holder: RecyclerViewHolder?,
            item: ListUser?,
            position: Int
        ) {
            if (holder == null) return
            if (item == null) return

            ImageLoader.newRequest(this@BigVipActivity.context)
                .url(item.userAvatar)
                .placeholderRes(R.drawable.default_user_head)
                .into(holder.getView(R.id.iv_avatar) as ImageView)
                .load()
            holder.setText(R.id.tv_name, item.userName ?: "")
            holder.setText(R.id.tv_desc, item.identification ?: "")
            // The intro view is hidden for null or blank reasons; setText still runs with the raw
            // value.
            holder.setVisible(R.id.tv_intro, !item.recommendReason.isNullOrBlank())
            holder.setText(R.id.tv_intro, item.recommendReason)
            // The avatar frame and the badge are both shown only when grade is positive.
            holder.setVisible(R.id.iv_avatar_frame, item.grade > 0)
            holder.setVisible(R.id.iv_vip, item.grade > 0)

            // The button is restyled on every bind from item.isFollow, because recycled holders
            // keep the previous row's look.
            val follow = holder.getView(R.id.stv_follow) as SuperTextView
            updateFollowButton(follow, item.isFollow)
            holder.setOnClickListener(R.id.stv_follow) {
                // The click is logged before any check, so taps on an already followed user are
                // counted too.
                AnalysisApi.clickModItem(this@BigVipActivity, "", "follow", "type", "1")
                // Already followed users cannot be unfollowed from this list; the tap does nothing
                // further.
                if (item.isFollow) {
                    return@setOnClickListener
                }
                if (!UserSession.getInstance().hasUserInfo()) {
                    AuthActivity.startAuthTransparent(holder.context)
                    return@setOnClickListener
                }
                // The button and the local flag change right after the request is sent, without
                // waiting for its result; the EventBus handler later sets isFollow from
                // relationType.
                viewModel.follow(item.userId.toString())
                updateFollowButton(
                    holder.getView(R.id.stv_follow) as SuperTextView,
                    !item.isFollow
                )
                item.isFollow = !item.isFollow
            }


            // The avatar, the name and the description each open the same profile and log the same
            // click event.
            holder.setOnClickListener(R.id.iv_avatar) {
                PersonV2Activity.launch(this@BigVipActivity.context, item.userId.toString())
                AnalysisApi.clickModItem(this@BigVipActivity, "professionUserModule", "professionUser","userID", item.userId.toString(),"trackingName", "大V专区作者点击")
            }

            holder.setOnClickListener(R.id.tv_name) {
                PersonV2Activity.launch(this@BigVipActivity.context, item.userId.toString())
                AnalysisApi.clickModItem(this@BigVipActivity, "professionUserModule", "professionUser","userID", item.userId.toString(), "trackingName", "大V专区作者点击")
            }

            holder.setOnClickListener(R.id.tv_desc) {
                PersonV2Activity.launch(this@BigVipActivity.context, item.userId.toString())
                AnalysisApi.clickModItem(this@BigVipActivity, "professionUserModule", "professionUser","userID", item.userId.toString(), "trackingName", "大V专区作者点击")
            }

            // A new post adapter is built on every bind, so the nested list is rebuilt whenever
            // the row is rebound, for example after notifyItemChanged.
            val postAdapter = VipPostAdapter(item, this@BigVipActivity)
            (holder.getView(R.id.rv_posts) as RecyclerView).adapter = postAdapter
            postAdapter.updateAll(item.postList)
        }

        // Followed gives a transparent fill, a thin outline, muted text and no icon; not followed
        // gives the main colour fill, white text and a leading add icon.
        private fun updateFollowButton(button: SuperTextView, follow: Boolean) {
            if (follow) {
                button.setSolid(Color.TRANSPARENT)
                button.setStrokeColor(ResUtils.getColor(R.color.color_e0cdbf))
                button.setStrokeWidth(ResUtils.dpToPx(0.5f).toFloat())
                button.setTextColor(ResUtils.getColor(R.color.color_c7b3a4))
                button.text = ResUtils.getString(R.string.already_follow)
                button.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            } else {
                button.setSolid(ResUtils.getColor(R.color.main_color))
                button.setStrokeColor(Color.TRANSPARENT)
                button.setStrokeWidth(0f)
                button.setTextColor(Color.WHITE)
                button.text = ResUtils.getString(R.string.follow)
                button.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_add_white_30, 0, 0, 0)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
            return CardViewHolder(parent, R.layout.item_leaderboard_vip).apply {
                // Tags the holder with the same module name used in this screen's click events.
                modName = "professionUserModule"
            }
        }
    }

    /**
     * Renders one user's posts; it keeps the user so each post row can show the author name.
     */
    private class VipPostAdapter(private val user: ListUser, val activity: BigVipActivity) :
        PreloadingRecyclerAdapter<ListPost>(R.layout.item_big_v_post_list) {

        override fun viewBindData(
            holder: RecyclerViewHolder?,
            item: ListPost?,
            position: Int
        ) {
            if (holder == null) return
            if (item == null) return

            holder.setText(R.id.tv_title, item.title)
            holder.setText(R.id.tv_author_name, user.userName)
            // Builds text such as "<likes>赞·<comments>评论", with both counts passed through
            // formatCount.
            holder.setText(
                R.id.tv_count,
                "${SpanTextUtils.formatCount(item.likeNum)}赞·${SpanTextUtils.formatCount(item.commentNum)}评论"
            )
            val cover = item.cover
            // A null cover hides both the image and the play icon; the play icon also needs
            // isVideo.
            holder.setVisible(R.id.iv_image, cover != null)
            holder.setVisible(R.id.iv_play, cover?.isVideo ?: false)
            cover?.let {
                ImageLoader.newRequest(activity.context)
                    .url(it.url)
                    .into(holder.getView(R.id.iv_image) as ImageView)
                    .load()
            }
            // Every row but the last shows its divider; with 3 posts, positions 0 and 1 get
            // VISIBLE and position 2 gets INVISIBLE, which still keeps its space.
            holder.setVisibility(
                R.id.bottom_line, if (position < data.size - 1) {
                    View.VISIBLE
                } else {
                    View.INVISIBLE
                }
            )

            holder.setOnClickListener {
                // When the URL does not resolve, route is null and nothing opens, but the click is
                // still logged.
                val route = DeepLinkRouter2.resolveString(item.url)
                route?.start(activity.context as ActivityContext)

                AnalysisApi.clickModItem(
                    activity,
                    "professionUserModule",
                    "content",
                    "contentID", item.socialId,
                    "contentName", item.title,
                    "trackingName", "大V专区作者内容点击"
                )
            }

            // The duration is shown only for a video cover with a positive duration; the text is
            // set in either case.
            holder.setText(R.id.tv_video_duration, DurationFormatter.format(item.duration))
            holder.setVisible(
                R.id.tv_video_duration,
                (cover?.isVideo == true) && item.duration > 0
            )
        }

    }

    override fun initDatas(savedInstanceState: Bundle?) {
        // The observers are registered right after the load starts; LiveData gives its latest
        // value to a newly active observer, so an early result is not lost.
        viewModel.loadPage(startUserId)
        viewModel.listLiveData.observe(this) {
            bind.refreshLayout.finishRefresh()
            adapter.updateAll(it)
        }
        viewModel.moreListLiveData.observe(this) {
            bind.refreshLayout.finishLoadMore()
            adapter.addAll(it)
        }
        viewModel.pageStatusLiveData.observe(this) {
            // Status codes: 1 loading, -1 error, 0 content, 2 empty, 3 no more pages, 5 end of the
            // current load-more; other values are ignored.
            when (it) {
                1 -> showLoading()
                -1 -> showError()
                0 -> showContent()
                2 -> showEmpty()
                3 -> {
                    bind.refreshLayout.finishLoadMoreWithNoMoreData()
                }
                5 -> {
                    bind.refreshLayout.finishLoadMore()
                }
                else -> {
                }
            }
        }
    }

    /**
     * Builds a web share whose link comes from startUserId, shows the channel dialog and then logs
     * the share click.
     */
    fun shareContent() {
        val media = ShareMedia.builder(ShareMedia.TYPE.WEB)
            .title("分享大V专区")
            .description("全知识热门人物，是我喜欢的那些人儿")
            .webUrl(ShareUrls.getLargeVUrl(startUserId))
            .image(ResUtils.getBitmap(R.drawable.icon_share_big_v))
            .build()
        val request = ShareRequest(media)
        ShareDialogBuilder.forActivity(this)
            .addShareChannels(request)
            .show()
        AnalysisApi.clickModItem(this, "", "share")
    }

    companion object {
        /**
         * The extra is stored under "startUserId", the key this activity reads back through
         * startUserId.
         */
        fun launch(context: Context, startUserId: String) {
            val intent = Intent(context, BigVipActivity::class.java)
            intent.putExtra("startUserId", startUserId)
            context.startActivity(intent)
        }
    }

    /**
     * Every row whose userId matches the event is updated, so duplicate entries of one user stay
     * consistent; a relationType other than 0 counts as followed.
     */
    @Subscribe
    fun onEvent(follow: ApiResponse) {
        adapter.data.forEachIndexed { index, item ->
            if (item.userId.toString() == follow.userId) {
                item.isFollow = follow.relationType != 0
                adapter.notifyItemChanged(index)
            }
        }
    }

    /**
     * Keeps the app bar content below the transparent status bar.
     */
    override fun onInset() {
        bind.appbar.setRelativePadding(top = BarUtils.getCachedStatusBarHeight())
    }

    override fun useEventBus() = true

    override fun onResume() {
        super.onResume()
        // Logs a page view on every resume, including returns from profile or post screens.
        AnalysisApi.showPage(this, "professionalRecommendPage")
    }
}
