/*
 * Shows one topic's page: a collapsing header with cover, avatar, counts, banner and follow
 * buttons, above a feed of cards, all fed by TopicViewModel. `launch` passes the topic id as an
 * intent extra, `initDatas` builds the view model and hands it the id, and `initViews` wires the
 * views, starts the first load and subscribes to the view model's page status, list state, follow
 * state, topic detail and cards. `initViews` uses `viewModel`, so it relies on `initDatas` having
 * assigned it first. Guide 3, a two-page follow/publish guide, is scheduled from both the topic
 * detail observer and `onResume`.
 */
package com.brimemex.dls.marble.moudle.homepage.square.topic

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.HistoryActivityTopicMainBinding
import app.channel.util.ChannelHelper
import app.core.UserSession
import app.guide.GuideItem
import app.guide.GuideManager
import app.guide.GuideStep
import app.guide.NewbieGuideBuilder
import app.community.tip.showFollowToast
import app.recycler.status.StatusViewManager
import app.util.BarUtils
import app.util.ResUtils
import app.util.ViewUtils
import cards.ui.SectionDividerDecoration
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.applyDifferAsync
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.initDiffer
import com.google.android.material.appbar.AppBarLayout
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseViewBindActivity
import com.brimemex.dls.marble.common.base.observeInLifecycle
import com.brimemex.dls.marble.common.base.observeInLifecycleNonNull
import androidx.recyclerview.widget.RecyclerView
import com.brimemex.dls.marble.common.status_handler.EmptyView
import com.brimemex.dls.marble.common.status_handler.ErrorViewWithTopBar
import com.brimemex.dls.marble.moudle.auth.ui.AuthActivity
import com.brimemex.dls.marble.moudle.cards.CardAdapter
import com.brimemex.dls.marble.moudle.cards.CardBean
import com.brimemex.dls.marble.moudle.community.circle.ui.CircleHeadZoomBehavior
import com.brimemex.dls.marble.moudle.homepage.square.common.bean.Banner
import status.handler.StatusHandler
import tracker.GlobalTracker
import image3.ImageLoader
import kotlin.math.abs

@StabilityInferred(parameters = 0)
class TopicMainActivity : BaseViewBindActivity<HistoryActivityTopicMainBinding>() {
    companion object {
        /**
         * Returns without starting anything when the id is null or empty, so the page is never
         * opened without an id; the "topicId" key must match the one read in initDatas.
         */
        fun launch(context: Context, topicId: String?) {
            if (topicId.isNullOrEmpty()) return
            context.startActivity(
                Intent(context, TopicMainActivity::class.java)
                    .putExtra("topicId", topicId)
            )
        }
    }

    /**
     * Assigned in initDatas; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: TopicViewModel

    /**
     * Stays an empty string when the extra is missing, because orEmpty turns a null extra into "";
     * analytics and the follow click send this value.
     */
    var topicId: String = ""

    override fun initDatas(savedInstanceState: Bundle?) {
        viewModel = ViewModelProvider(this)[TopicViewModel::class]
        topicId = intent.getStringExtra("topicId").orEmpty()
        viewModel.setTopicId(topicId)
    }

    @SuppressLint("SetTextI18n")
    override fun initViews(savedInstanceState: Bundle?) {
        // The header starts behind a transparent status bar with light icons cleared; the app bar
        // offset listener below switches the icons as the title background fades in.
        BarUtils.makeStatusBarTransparentLight(window)
        BarUtils.clearStatusBarLightIcons(window)

        // Only reports analytics: state is "1" or "0" from the login flag, and userID is empty
        // when there is no user info; the current topic detail is then passed to GlobalTracker.
        bind.imgPosting.setOnClickListener {
            val isLogin = if (UserSession.instance.isLoggedIn) "1" else "0"
            val userID: String = UserSession.instance.userInfo?.userId.orEmpty()
            AnalysisApi.clickModItem(
                this@TopicMainActivity,
                "",
                "publishEntryclick",
                "state", isLogin,
                "userID", userID
            )
            GlobalTracker.trackClick(viewModel.topicDetail.value)
        }

        val adapter = CardAdapter(this)

        // rvStatusHelper is declared near the end of the class and must be set here before any
        // list state arrives; reloadList is its retry callback.
        rvStatusHelper = StatusViewManager(bind.rv, ::reloadList)
        rvStatusHelper.adapter = adapter
        with(adapter) {
            // Items match only when they are the same instance, and contents always count as
            // equal, so a fresh CardBean object is treated as a new item while a reused one is
            // never rebound; onResult stores the diffed list in adapter.items.
            initDiffer<CardBean, RecyclerView.ViewHolder, CardAdapter>(emptyList())
                .areItemsTheSame { oldItem: CardBean, newItem: CardBean -> oldItem === newItem }
                .areContentsTheSame { _: CardBean, _: CardBean -> true }
                .onResult { adapter, list -> adapter.items = list }
        }
        // The first load passes false; the pull-to-zoom gesture below passes true.
        viewModel.loadList(false)
        // Reaching the bottom calls refresh(); a later loadState of 0 or 4 ends the load-more
        // animation, and 3 marks that there is no more data.
        bind.srl.setOnLoadMoreListener {
            viewModel.refresh()
        }
        bind.rv.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        bind.rv.adapter = adapter
        bind.rv.addItemDecoration(SectionDividerDecoration(ResUtils.roundDpToPx(8f), ResUtils.getColor(R.color.background_color)))
        CircleHeadZoomBehavior.getBehavior(bind.appbar).setZoomListener {
            viewModel.loadList(true)
        }
        bind.layoutInfo.run {
            banner.also {
                it.setImageRadius(0)
                it.setOutRadius(ResUtils.dpToPxInt(4f))
                // The data is cast to Banner, so a banner holding any other type would throw
                // ClassCastException.
                it.bannerClickListener = { _, data ->
                    val item = data as Banner
                    AnalysisApi.clickModItem(this@TopicMainActivity, "", "banner", "bannerID", item.id)
                }
            }
        }
        // Example at density 3: titleHeight is 132 px; with offset -200 and totalScrollRange 600,
        // alpha = 200 / min(600, 264) ≈ 0.76. Alpha is only recomputed while below 1, so once it
        // reaches 1 it holds until the offset returns within titleHeight.
        bind.appbar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            val titleHeight = ResUtils.dpToPx(44f)
            if (abs(verticalOffset) > titleHeight) {
                if (bind.layoutTitle.viewTitleBg.alpha < 1f) {
                    bind.layoutTitle.viewTitleBg.alpha = abs(verticalOffset.toFloat()) / minOf(appBarLayout.totalScrollRange.toFloat(), titleHeight * 2)
                    BarUtils.setStatusBarLightIcons(window)
                }
            } else {
                // Within the first titleHeight of scroll the title background is hidden and the
                // light status bar icons are cleared again.
                bind.layoutTitle.viewTitleBg.alpha = 0f
                BarUtils.clearStatusBarLightIcons(window)
            }
        })
        viewModel.headGifVisible.observeInLifecycle(this) {
            // Only true hides the gif; false and null are ignored.
            if (it == true) CircleHeadZoomBehavior.getBehavior(bind.appbar).hideGif()
        }
        viewModel.pageStatus.observeInLifecycle(this) {
            // Page codes: 1 loading, -1 error, 2 empty, 0 content; any other value leaves the page
            // unchanged.
            when (it) {
                1 -> showLoading()
                -1 -> showError()
                2 -> showEmpty()
                0 -> showContent()
            }
        }
        viewModel.loadState.observeInLifecycle(this) {
            // List codes go to the RecyclerView's own status view, separate from the whole-page
            // status above.
            when (it) {
                0 -> {
                    rvStatusHelper.showContent()
                    bind.srl.finishLoadMore()
                }
                2 -> rvStatusHelper.showEmpty()
                -1 -> rvStatusHelper.showError()
                1 -> rvStatusHelper.showLoading()
                3 -> bind.srl.setNoMoreData(true)
                4 -> {
                    bind.srl.finishLoadMore()
                }
            }
        }
        viewModel.followState.observeInLifecycleNonNull(this) {
            // 194 shows the followed look and 196 the unfollowed look; the toast is shown for
            // every non-null code, including ones that change neither.
            when (it) {
                194 -> {
                    setFollowState(true)
                }
                196 -> {
                    setFollowState(false)
                }
            }
            showFollowToast(it)
        }

        viewModel.topicDetail.observeInLifecycleNonNull(this) {

            // A null topicDetail also falls into the else branch, so guide 3 is enabled and
            // scheduled whenever following is not confirmed.
            if (it.topicDetail?.isHasFollow == true) {
                GuideManager.getInstance().setShown(3, false)
            } else {
                GuideManager.getInstance().enable(3)
                showGuideDelayed()
            }

            // Null or empty recommendations hide the banner block; otherwise the banner gets the
            // list and rotates every 3000 ms.
            if (it.recommend.isNullOrEmpty()) {
                bind.layoutInfo.layoutBanner.visibility = View.GONE
            } else {
                bind.layoutInfo.layoutBanner.visibility = View.VISIBLE
                bind.layoutInfo.banner.setData(it.recommend)
                bind.layoutInfo.banner.bannerHelper.interval = 3000L
            }

            // The header text, follow buttons and images are filled only when topicDetail is
            // present; both titles carry a leading "#".
            it.topicDetail?.let { detail ->
                bind.layoutTitle.tvTitle.text = "#${detail.name}"

                bind.layoutInfo.tvTopicTitle.text = "#${detail.name}"

                // The format string receives the formatted content count first and the view count
                // second.
                bind.layoutInfo.tvTopicContent.text =
                    String.format(
                        ResUtils.getString(R.string.topic_content_dot_view),
                        ChannelHelper.formatCount(detail.contentCount),
                        ChannelHelper.formatCount(detail.viewNum),
                    )

                setFollowState(detail.isHasFollow)

                // Avatar and cover load into separate views with their own placeholders, both with
                // caching enabled.
                ImageLoader.newRequest(this@TopicMainActivity)
                    .url(detail.avatar)
                    .placeholderRes(R.drawable.history_placeholder_topic_avatar)
                    .setCache(true, true)
                    .into(bind.layoutInfo.rivCover)
                    .load()
                ImageLoader.newRequest(this@TopicMainActivity)
                    .url(detail.cover)
                    .placeholderRes(R.drawable.history_placeholder_topic_default_bg)
                    .setCache(true, true)
                    .into(bind.imgBg)
                    .load()
            }
        }

        viewModel.cards.observeInLifecycle(this@TopicMainActivity) { cards ->
            adapter.applyDifferAsync(cards)
        }
    }

    override fun onResume() {
        super.onResume()

        // A page view is reported on every resume, not just on first open.
        AnalysisApi.showPage(this, "topicPage", "topicID", topicId)

        // Resuming retries the guide, because showGuideDelayed does nothing unless the activity is
        // resumed at the time its posted block runs.
        showGuideDelayed()
    }

    private fun showGuideDelayed() {
        // Posting onto tvFollow defers the work to the view's message queue, so the anchor rects
        // below are read after pending layout has had a chance to run.
        bind.layoutInfo.tvFollow.post {
            // This block can be queued twice, from onResume and from the topic detail observer;
            // the isPending and resumed checks are evaluated again for each run.
            if (GuideManager.getInstance().isPending(3)
                && isActivityResumed()
            ) {
                GuideManager.getInstance().setShown(3, false)
                val firstPageGuides = arrayListOf<GuideItem>()
                val secondPageGuides = arrayListOf<GuideItem>()
                // The first-page image is 162×259 dp with offsets of -7 and 10 dp; its size is
                // read back from the layout params set by setViewSize.
                ImageView(this).let {
                    it.setImageResource(R.drawable.newbieguide_topic_main_follow)
                    ViewUtils.setViewSize(it, ResUtils.roundDpToPx(162f), ResUtils.roundDpToPx(259f))
                    firstPageGuides.add(
                        GuideItem(it, it.layoutParams.width, it.layoutParams.height, ResUtils.dpToPxInt(-7f), ResUtils.dpToPxInt(10f), 198)
                    )
                }
                ImageView(this).let {
                    ViewUtils.setViewSize(it, ResUtils.roundDpToPx(147f), ResUtils.roundDpToPx(240f))
                    it.setImageResource(R.drawable.newbieguide_topic_main_publish)
                    secondPageGuides.add(
                        GuideItem(it, it.layoutParams.width, it.layoutParams.height, ResUtils.dpToPxInt(-54f), ResUtils.dpToPxInt(-19f), 197)
                    )
                }
                // Page one is anchored to the follow text and page two to the posting button; the
                // step callback reports index 0 or 1 by name, and any other index with an empty
                // name.
                NewbieGuideBuilder(this)
                    .addPage(
                        GuideStep(
                            null,
                            firstPageGuides,
                            -1,
                            179,
                            ResUtils.dpToPx(13f),
                        ).apply {
                            updateAnchorRect(bind.layoutInfo.tvFollow)
                        }
                    )
                    .addPage(
                        GuideStep(
                            null,
                            secondPageGuides
                        ).apply {
                            updateAnchorRect(bind.imgPosting)
                        }
                    )
                    .setOnStepChanged {
                        AnalysisApi.clickModItem(
                            this, "", when (it) {
                                0 -> "topicPageFollowGuide"
                                1 -> "topicPagePublishGuide"
                                else -> ""
                            }
                        )
                    }
                    .showCurrentPage()
            }
        }
    }

    override fun createStatusHandler(): StatusHandler {
        return super.createStatusHandler().apply {
            // The error view's retry runs reloadData, which reloads the topic list; the empty view
            // keeps its top bar visible.
            setErrorView(ErrorViewWithTopBar(this@TopicMainActivity).apply {
                setLoadingListener {
                    reloadData()
                }
            })
            setEmptyView(EmptyView(this@TopicMainActivity).apply { this.setTopbarVisible(true) })
        }
    }

    override fun getTopbarID(): Int = 0

    fun pageBack(view: View) {
        // Reports the back click before handing off to onBackPressed.
        AnalysisApi.clickModItem(this, "", "back")
        onBackPressed()
    }

    override fun reloadData() {
        super.reloadData()
        // Reloads with false, the same argument as the first load in initViews.
        viewModel.loadList(false)
    }

    fun followClick(view: View) {
        // When logged in, orFollow is "1" if the topic is not yet followed, describing the action
        // about to happen, and then the follow is toggled; when logged out, the login screen opens
        // and nothing is toggled.
        if (UserSession.instance.isLoggedIn) {
            AnalysisApi.clickModItem(
                this, "", "followtopic",
                "state", "1",
                "orFollow", if (viewModel.isFollowed) "0" else "1",
                "followTopicID", topicId
            )
            viewModel.toggleFollow()
        } else {
            AuthActivity.start(this)
        }
    }

    /**
     * Both the info button and the title button are set in each branch, so they always show the
     * same state.
     */
    private fun setFollowState(isFollowed: Boolean) {
        if (isFollowed) {
            bind.layoutInfo.tvFollow.text = ResUtils.getString(R.string.already_follow)
            bind.layoutInfo.tvFollow.setBackgroundResource(R.drawable.shade_bg_00000000)
            bind.layoutTitle.btnJoin.setBackgroundResource(R.drawable.shade_bg_maincolor)
            bind.layoutTitle.btnJoin.backgroundTintList = ColorStateList.valueOf(ResUtils.getColor(R.color.color_F0F0F1))
            bind.layoutTitle.btnJoin.text = ResUtils.getString(R.string.already_follow)
            bind.layoutTitle.btnJoin.setTextColor(ResUtils.getColor(R.color.color_C1C1C1))
        } else {
            bind.layoutInfo.tvFollow.text = ResUtils.getString(R.string.circle_add_follow)
            bind.layoutInfo.tvFollow.setBackgroundResource(R.drawable.shade_bg_maincolor)

            bind.layoutTitle.btnJoin.text = ResUtils.getString(R.string.circle_add_follow)
            bind.layoutTitle.btnJoin.setTextColor(ResUtils.getColor(R.color.white))
            bind.layoutTitle.btnJoin.setBackgroundResource(R.drawable.shade_bg_maincolor)
            // Clearing the tint is needed because the followed branch tints this same view grey,
            // and that tint would otherwise remain.
            bind.layoutTitle.btnJoin.backgroundTintList = null
        }
    }

    /**
     * Assigned in initViews and used by the list-state observer there.
     */
    lateinit var rvStatusHelper: StatusViewManager

    fun reloadList() {
        // Retry for the list status view; it calls loadFeed rather than loadList.
        viewModel.loadFeed(false)
    }
}
