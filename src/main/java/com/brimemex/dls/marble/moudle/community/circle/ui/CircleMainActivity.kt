/*
 * Shows one community circle's home page: a header with name, member count, cover image, banners,
 * pinned posts and related channels, above a pager of feed fragments with one page per tab. A
 * CircleDetailViewModel drives the content. initDatas creates it with the circle id from the
 * launch intent, observes its flows and calls loadCircleInfo. initViews assigns pagerAdapter,
 * which only initDatas creates, so initDatas must have run first. The detail observer stores
 * circleInfo, which the posting-tip flag, the settings click and the back-press event read later.
 * Joining and quitting both call viewModel.joinCircle, and the one-time tips and newbie guide are
 * gated by preferences, Tip flags or GuideManager.
 */
package com.brimemex.dls.marble.moudle.community.circle.ui

import android.animation.AnimatorSet
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.SparseArray
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatDialog
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import app.binding.CircleMainBinding
import app.binding.LayoutCircleQuitPopupBinding
import app.community.tip.markTipShown
import app.community.tip.shouldShowTip
import app.community.tip.startTipAnimation
import app.community.viewmodel2.CircleDetailViewModel
import app.core.UserSession
import app.drawer.DrawerPopup
import app.guide.GuideItem
import app.guide.GuideManager
import app.guide.GuideStep
import app.guide.NewbieGuideBuilder
import app.share.ShareRequest
import app.share.ShareUrls
import app.share2.ShareDialogBuilder
import app.util.BarUtils
import app.util.PrefsUtils
import app.util.ResUtils
import app.video.state.PlayerManager
import app.view.inflateView
import app.view.setVisibleOrGone
import com.bratelor.dls.marble.baseui.recyclerview.SingleBaseAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.editor.bean.EditorCircle
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseFragment
import com.brimemex.dls.marble.common.base.BaseViewBindActivity
import com.brimemex.dls.marble.common.base.ModuleItemHolder
import com.brimemex.dls.marble.common.base.PrimaryFragmentPagerAdapter
import com.brimemex.dls.marble.common.base.observeInLifecycle
import com.brimemex.dls.marble.common.router.SchemeHandler
import com.brimemex.dls.marble.common.status_handler.ErrorView
import com.brimemex.dls.marble.common.status_handler.ErrorViewWithTopBar
import com.brimemex.dls.marble.event.StringFlagEvents
import com.brimemex.dls.marble.moudle.auth.ui.AuthActivity
import com.brimemex.dls.marble.moudle.community.bean.Post
import com.brimemex.dls.marble.moudle.community.bean.PostResult
import com.brimemex.dls.marble.moudle.community.circle.Tip
import com.brimemex.dls.marble.moudle.community.circle.behavior.NestedViewPagerBehavior
import com.brimemex.dls.marble.moudle.community.circle.bean.Channel
import com.brimemex.dls.marble.moudle.community.circle.bean.CircleInfo
import com.brimemex.dls.marble.moudle.community.circle.bean.CircleTab
import com.brimemex.dls.marble.moudle.community.circle.fragment.CircleFeedListFragment
import com.brimemex.dls.marble.moudle.community.ui.CommunityDetailActivity
import com.brimemex.dls.marble.moudle.homepage.homepagenew.widge.banner.LoopBannerHelper
import com.brimemex.dls.marble.moudle.homepage.square.common.bean.Banner
import com.brimemex.dls.marble.moudle.share.social.media.ShareMedia
import com.brimemex.dls.marble.moudle.webview.model.H5Builder
import image3.ImageLoader
import image3.*
import kotlin.jvm.JvmStatic
import kotlin.math.min
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import tracker.GlobalTracker
import status.handler.StatusHandler
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 社群主页
 *
 */
class CircleMainActivity : BaseViewBindActivity<CircleMainBinding>() {

    /**
     * The same list instance is handed to PrimaryFragmentPagerAdapter in initDatas. updateTabs
     * refills it in place rather than replacing it, which keeps it index-aligned with tabs.
     */
    private val pageFragments: ArrayList<BaseFragment> = ArrayList()

    /**
     * Each animator is built on first use and then replayed. Both are cancelled when their tip is
     * hidden or in onDestroy.
     */
    private var postingTipAnimator: AnimatorSet? = null
    private var managerTipAnimator: AnimatorSet? = null

    lateinit var viewModel: CircleDetailViewModel

    /**
     * Latest circle detail, set by the detail observer. It stays null until the first load, so the
     * tip flag, the settings click and the back-press event are skipped or read false before then.
     */
    private var circleInfo: CircleInfo? = null

    /**
     * Comes from circleBasic and is passed to the editor in releasePost. A successful post clears
     * it, so later editor launches receive null.
     */
    private var recContent: String? = null

    private var channelAdapter: SingleBaseAdapter<Channel>? = null

    /**
     * The activity itself only ever clears this, on every page selection.
     */
    var tabRefreshTimes: SparseArray<Long> = SparseArray()

    var handler = Handler()

    /**
     * Lazy, so the same Runnable instance is posted and later passed to removeCallbacks; a fresh
     * instance each time could not be cancelled.
     */
    private val guideRunnable: Runnable by lazy { createGuideRunnable() }

    /**
     * Builds a newbie guide anchored to the join button. It runs only if GuideManager still
     * reports guide 2 showable and the activity is resumed when the runnable executes. It sets
     * showable to false before showing, so a second queued run does nothing.
     */
    fun createGuideRunnable(): Runnable {
        return Runnable {
            if (GuideManager.getInstance().isShowable(2) && isActivityResumed) {
                val image = ImageView(this@CircleMainActivity)
                image.scaleType = ImageView.ScaleType.CENTER_INSIDE
                image.setImageResource(R.drawable.newbieguide_circle_main_join)
                val item = GuideItem(
                    image,
                    ResUtils.roundDpToPx(202f),
                    ResUtils.roundDpToPx(88f),
                    0,
                    0,
                    197
                )
                GuideManager.getInstance().setShowable(2, false)
                val builder = NewbieGuideBuilder(this)
                val step = GuideStep(null, mutableListOf(item), highlightShape = 179)
                step.updateAnchorRect(bind.tvJoinCircle)
                builder.addPage(step).showCurrentPage()
            }
        }
    }

    /**
     * Posting on tvJoinCircle defers the guide until that view is attached and laid out, so
     * updateAnchorRect reads its real bounds. onResume and the detail observer both call this.
     */
    private fun postGuideRunnable() {
        bind.tvJoinCircle.post(guideRunnable)
    }

    /**
     * Per-circle flag keyed by the circle id under the EXTRA_SQUARE_CIRCLE_SHOW_TIP group. It
     * reads false while circleInfo is null, so the posting bubble can still show before the detail
     * has loaded.
     */
    private val isSquareTipShown: Boolean
        get() = circleInfo?.let {
            PrefsUtils.getBoolean(EXTRA_SQUARE_CIRCLE_SHOW_TIP, it.id.toString(), false)
        } ?: false

    /**
     * Does nothing while circleInfo is null, so a tip shown before the detail arrives is not
     * recorded.
     */
    private fun markSquareTipShown() {
        circleInfo?.let {
            PrefsUtils.putBoolean(EXTRA_SQUARE_CIRCLE_SHOW_TIP, it.id.toString(), true)
        }
    }

    /**
     * Current tabs, index-aligned with pageFragments. updateTabs matches tab codes against this
     * list to reuse existing fragments.
     */
    private val tabs = mutableListOf<CircleTab>()
    private lateinit var pagerAdapter: PrimaryFragmentPagerAdapter<BaseFragment>

    override fun initViews(savedInstanceState: Bundle?) {
        bind.tvTribe.setOnClickListener {
            var dialog = AppCompatDialog(context, R.style.Theme_DLS_DialogCancleable)
            var view = View.inflate(context, R.layout.tribe_dialog_layout, null)
            // Tapping anywhere on the dialog content dismisses it.
            view.setOnClickListener {  dialog.dismiss() }
            dialog.setContentView(view)
            dialog.show()
        }
        bind.tvCirclePersonalNum.setOnClickListener {
            AnalysisApi.clickModItem(this, "", "member")
            CircleMembersActivity.actionStart(it.context, viewModel.currentId.toInt())
        }
        // The right icon and the description text both open the intro page, and only once
        // circleDetail holds a value.
        bind.imRightIcon.setOnClickListener {
            AnalysisApi.clickModItem(this, "", "brief")
            viewModel.circleDetail.value?.let {
                CircleIntroActivity.actionStart(this, it)
            }
        }
        bind.tvCircleInfo.setOnClickListener {
            AnalysisApi.clickModItem(this, "", "brief")
            viewModel.circleDetail.value?.let {
                CircleIntroActivity.actionStart(this, it)
            }
        }
        // Only reports the click and its position to analytics.
        bind.banner.bannerClickListener = { position, data ->
            // Banner 点击
            val banner = data as Banner
            AnalysisApi.clickModItem(this, "", "banner",
                "ID", banner.id,
                "url", banner.linkUrl,
                "position", position.toString())
        }
        bind.banner.setRvNestedScrollEnabled(false)
        bind.banner.bannerHelper.addBannerListener(object :
            LoopBannerHelper.BannerListenerAdapter() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Assumes the banner's page position indexes the same recommend list that the
                // detail observer passed to setData.
                viewModel.circleDetail.value?.recommend?.get(position)?.apply {
                    // Banner 展现
                    AnalysisApi.showCurrentItem(this@CircleMainActivity, "banner_show",
                        "ID", id,
                        "url", linkUrl,
                        "position", position.toString())
                }
            }
        })
        // Starts at 2; updateTabs raises it to the tab count once the tabs arrive.
        bind.viewPage.offscreenPageLimit = 2
        bind.viewPage.adapter = pagerAdapter
        bind.tabLayout.setupWithViewPager(bind.viewPage)
        bind.tabLayout.isNestedScrollingEnabled = false
        bind.viewPage.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            // 各个分类Tab点击
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                tabRefreshTimes.clear()
                // Maps the tab code to an analytics type: NEW gives "2", LABELED gives "3", and
                // any other code gives "1".
                val type = when (tabs[position].code) {
                    "NEW" -> "2"   // 最新
                    "LABELED" -> "3"
                    else -> "1"
                }
                AnalysisApi.clickModItem(this@CircleMainActivity, "", "tab", "type", type)
            }
        })
        // The callback receives the header offset, which is negative when scrolled up. Past 44dp
        // the title bar alpha becomes |offset| / min(head height, 88dp). For example, with a 300dp
        // head and an offset of -66dp, alpha is 66/88 = 0.75, and the status bar switches to light
        // icons. At 44dp or less the bar is hidden and the icons revert.
        val behavior = NestedViewPagerBehavior.from(bind.viewPage)
        behavior?.onScrollListener = {
            val scrollRange = ResUtils.dpToPx(44f)
            if (-it > scrollRange) {
                bind.circleTitleBar.root.alpha = Math.abs(it) / min(bind.nestedHead.height.toFloat(), scrollRange * 2)
                BarUtils.setStatusBarLightIcons(window)
            } else {
                bind.circleTitleBar.root.alpha = 0f
                BarUtils.clearStatusBarLightIcons(window)
            }
        }
        // Reloads circle info with false whenever the header reports its GIF shown. This pairs
        // with the loadFailed observer, which hides the GIF again when loading fails.
        NestedViewPagerBehavior.from(bind.viewPage)?.attachGifShownListener {
            viewModel.loadCircleInfo(false)
        }
        // Set only by the second start overload: it opens the post detail on top of this page
        // straight away.
        if (intent.getBooleanExtra(EXTRA_TO_POST, false)) {
            intent.getStringExtra(EXTRA_POST_ID)?.let {
                CommunityDetailActivity.start(this, it)
            }
        }
    }

    /**
     * Returns 0 because the page uses its own circleTitleBar, which the scroll listener fades in.
     */
    override fun getTopbarID(): Int {
        return 0
    }

    @SuppressLint("SetTextI18n")
    override fun initDatas(savedInstanceState: Bundle?) {
        BarUtils.makeStatusBarTransparentLight(window)
        BarUtils.clearStatusBarLightIcons(window)
        // tabs is still empty here, so the adapter starts with no titles or pages; updateTabs
        // supplies them later.
        pagerAdapter = PrimaryFragmentPagerAdapter(supportFragmentManager, pageFragments, tabs.map { it.name }.toTypedArray())
        // On each bind the holder stores its analytics params, so the click and the later attach
        // exposure both report the same channel name and position.
        channelAdapter = object :SingleBaseAdapter<Channel>(R.layout.history_item_circle_main_channel_tag) {
            override fun viewBindData(holder: RecyclerViewHolder?, channel: Channel?, i: Int) {
                holder ?: return
                channel ?: return
                holder.apply {
                    // The cast holds because createViewHolderInternal always creates a
                    // ModuleItemHolder.
                    val moduleItemHolder = holder as ModuleItemHolder
                    moduleItemHolder.params = arrayOf("channelName", channel.channelName, "position", i.toString())
                    setText(R.id.tv_channel_name, channel.channelName)
                    setOnClickListener(View.OnClickListener {
                        SchemeHandler.getInstance().handleLink(channel.channelUrl, true, 22)
                        val state = if (UserSession.getInstance().isLoggedIn) "1" else "0"
                        AnalysisApi.clickModItem(
                            this@CircleMainActivity,
                            "",
                            "relatedChannelsClick",
                            "state", state,
                            *(moduleItemHolder.params ?: emptyArray<String>())
                        )
                    })
                }
            }

            override fun createViewHolderInternal(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
                val view = parent.inflateView(R.layout.history_item_circle_main_channel_tag)
                // Starts with empty params; the fallback to emptyArray covers a holder that has
                // not yet been bound.
                return ModuleItemHolder(view, parent.context, "", LinkedHashMap(), arrayOf())
            }

            // Reports an exposure every time a tag is attached, so a recycled tag scrolled back
            // into view is reported again.
            override fun onViewAttachedToWindow(holder: RecyclerViewHolder) {
                super.onViewAttachedToWindow(holder)
                val moduleItemHolder = holder as ModuleItemHolder
                AnalysisApi.showCurrentItem(this@CircleMainActivity, "relatedChannels",
                    *(moduleItemHolder.params ?: emptyArray<String>())
                )
            }
        }
        bind.rvCircleChannels.adapter = channelAdapter

        // Passes the circle id extra to the ViewModel when present and uses the no-arg constructor
        // otherwise. ViewModelProvider calls the factory only when it holds no instance yet.
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                if (intent.getStringExtra(EXTRA_CIRCLE_ID) != null) {
                    val circleId = intent.getStringExtra(EXTRA_CIRCLE_ID)!!
                    return CircleDetailViewModel(circleId) as T
                } else {
                    return CircleDetailViewModel() as T
                }
            }
        }).get(CircleDetailViewModel::class.java)

        // A value of 1 shows loading, 0 shows content and -1 shows the error view; other values
        // are ignored.
        viewModel.pageStatus.observeInLifecycle(this) { pageStatus ->
            when (pageStatus) {
                1 -> {
                    showLoading()
                }
                0 -> {
                    showContent()
                }
                -1 -> {
                    showError()
                }
                else -> { /* ignore */ }
            }
        }
        viewModel.loadFailed.observeInLifecycle(this) { loadFailed ->
            if (loadFailed != null && loadFailed) {
                val behavior = NestedViewPagerBehavior.from(bind.viewPage)
                behavior?.hideGif()
            }
        }
        viewModel.joinStatusFlow.observeInLifecycle(this) {
            val joined = it ?: return@observeInLifecycle
            // The animator is built inside post so the bubble's width and height are already
            // measured. The flag is marked as soon as the bubble shows. Any later emission then
            // takes the else branch and hides the bubble.
            if (joined && !isSquareTipShown) {
                bind.imgPostingTip.visibility = View.VISIBLE
                bind.imgPostingTip.post {
                    if (postingTipAnimator == null) {
                        postingTipAnimator = bind.imgPostingTip.startTipAnimation(
                            bind.imgPostingTip.width.toFloat(),
                            bind.imgPostingTip.height.toFloat(),
                            -1,
                            endAction = null
                        )
                    }
                    markSquareTipShown()
                    postingTipAnimator?.start()
                    // 气泡展现
                    AnalysisApi.showCurrentItem(this, "bubble_show")
                }
            } else {
                postingTipAnimator?.cancel()
                bind.imgPostingTip.visibility = View.GONE
            }
        }
        // Only the join button changes here; the tip logic lives in joinStatusFlow.
        viewModel.joined.observeInLifecycle(this) {
            if (it != null) {
                updateJoinButton(it)
            }
        }
        viewModel.circleDetail.observeInLifecycle(this) {
            val info = it ?: return@observeInLifecycle
            val circleDetail = info.circleDetail ?: return@observeInLifecycle

            // Administrators and hosts (ADMINISTRATOR or COMPERE) get both settings icons and a
            // scheduled manager tip; every other role gets neither.
            val isAdmin = circleDetail.userRole == "ADMINISTRATOR"
            if (isAdmin || circleDetail.userRole == "COMPERE") {
                bind.circleTitleBar.settingMainColorImage.visibility = View.VISIBLE
                bind.imSettingWhite.visibility = View.VISIBLE
                showManagerTip()
            } else {
                bind.circleTitleBar.settingMainColorImage.visibility = View.GONE
                bind.imSettingWhite.visibility = View.GONE
            }
            bind.tvCircleName.text = circleDetail.name
            bind.circleTitleBar.titleText.text = circleDetail.name
            bind.tvCircleInfo.text = circleDetail.description
            bind.tvCirclePersonalNum.text = "${circleDetail.memberCount}名成员"
            // When the user is not joined, this observer leaves the title-bar join button's
            // visibility unchanged.
            if (circleDetail.isHasJoin) {
                bind.circleTitleBar.joinButtonText.visibility = View.GONE
                updateJoinButton(circleDetail.isHasJoin)
            }

            // The crop size comes from imgBg's current width and height at the moment the detail
            // arrives.
            val url =  ImageLoader.buildCropUrl(circleDetail.avatar, bind.scaleBg.imgBg.getWidth(), bind.scaleBg.imgBg.getHeight(), false)
            ImageLoader.newRequest(this).load(url).placeholder(R.drawable.history_bg_circle_main_default).setCache(true, true).into(bind.scaleBg.imgBg).start()

            circleInfo = circleDetail

            // Auto-scroll runs every 3000 ms; onPause stops it and onResume restarts it.
            if (!info.recommend.isNullOrEmpty()) {
                bind.banner.visibility = View.VISIBLE
                bind.banner.setImageRadius(0)
                bind.banner.setOutRadius(ResUtils.dpToPxInt(4f))
                bind.banner.setData(info.recommend)
                bind.banner.bannerHelper.startAutoScroll(3000)
            } else {
                bind.banner.visibility = View.GONE
            }

            // 置顶帖
            if (!info.topPosts.isNullOrEmpty()) {
                bind.rvTopPost.visibility = View.VISIBLE

                // The adapter is created once and reused. updateAll replaces its items, and
                // TopPostAdapter shows at most three of them.
                if (bind.rvTopPost.adapter == null) {
                    bind.rvTopPost.layoutManager = LinearLayoutManager(context)
                    bind.rvTopPost.adapter = TopPostAdapter(this)
                }
                val adapter = bind.rvTopPost.adapter as SingleBaseAdapter<Post>
                adapter.updateAll(info.topPosts)
            } else {
                bind.rvTopPost.visibility = View.GONE
            }

            // 点睛通告和置顶帖广告布局
            if (info.recommend.isNullOrEmpty() && (info.topPosts.isNullOrEmpty())) {
                bind.ctlAd.visibility = View.GONE
            } else {
                bind.ctlAd.visibility = View.VISIBLE
            }

            // 相关频道
            bind.layoutChannel.setVisibleOrGone(!info.channels.isNullOrEmpty())
            channelAdapter?.updateAll(info.channels)

            // When the detail already says joined, the tip flag is set, so joinStatusFlow will not
            // show the bubble for this circle afterward.
            if (circleDetail.isHasJoin && !isSquareTipShown) {
                markSquareTipShown()
            }
            // Removes any pending guide run before posting a new one, so repeated detail emissions
            // leave a single queued run.
            bind.tvJoinCircle.removeCallbacks(guideRunnable)
            GuideManager.getInstance().markShown(2)
            postGuideRunnable()
        }
        viewModel.circleBasic.observeInLifecycle(this){
            if (it != null) {
                recContent = it.recContent
            }
        }
        viewModel.tabs.observeInLifecycle(this) {
            if (it != null) {
                updateTabs(it)
            }
        }
        viewModel.selectedTab.observeInLifecycle(this) {
            if (it != null) {
                // An out-of-range index is ignored; for example, 3 with three pages leaves the
                // current page unchanged.
                if (it < 0 || it >= pagerAdapter.count) return@observeInLifecycle
                bind.viewPage.currentItem = it
            }
        }
        viewModel.loadCircleInfo()
    }

    /**
     * Rebuilds the pages for a new tab list. A tab whose code already existed keeps its fragment,
     * and other tabs get a new CircleFeedListFragment. For example, old [A, NEW] and new [NEW, B]
     * reuse the fragment at old index 1 for NEW. B finds index -1, getOrNull returns null, and it
     * gets a new fragment. The lookups must finish before tabs is cleared, because they read the
     * old list.
     */
    private fun updateTabs(newTabs: List<CircleTab>) {
        val newFragments = ArrayList<BaseFragment>()
        newTabs.forEach {
            val index = tabs.indexOfFirst { tab -> tab.code == it.code }
            val oldFragment: BaseFragment? = pageFragments.getOrNull(index)
            newFragments.add(oldFragment ?: CircleFeedListFragment.newInstance(it, viewModel.currentId))
        }
        tabs.clear()
        tabs.addAll(newTabs)
        pageFragments.clear()
        pageFragments.addAll(newFragments)
        pagerAdapter.setTitles(tabs.map { it.name }.toTypedArray())
        pagerAdapter.notifyDataSetChanged()
        // Keeps every tab's page alive so switching tabs does not recreate feeds.
        bind.viewPage.offscreenPageLimit = tabs.size
    }

    override fun createStatusHandler(): StatusHandler {
        val statusHandler = super.createStatusHandler()
        val errorView: ErrorView = ErrorViewWithTopBar(this)
        statusHandler.setErrorView(errorView)
        // Retry from the error view goes through reloadData, which reloads the circle info.
        errorView.setLoadingListener {
            reloadData()
        }
        return statusHandler
    }

    override fun reloadData() {
        super.reloadData()
        viewModel.loadCircleInfo()
    }

    private var isFirstLaunch = true

    /**
     * Logs a page view on every resume. It also restarts the banner scroll stopped in onPause and
     * requeues the guide, which checks the resumed state itself.
     */
    override fun onResume() {
        super.onResume()
        // 社群主页展现
        AnalysisApi.showPage(this, "circlepage", "circleid", viewModel.currentId)
        isFirstLaunch = false
        bind.banner.bannerHelper.startAutoScroll(3000)
        postGuideRunnable()
    }

    override fun onPause() {
        super.onPause()
        bind.banner.bannerHelper.stopAutoScroll()
    }

    /**
     * Its View parameter matches the android:onClick handler signature.
     */
    fun pageBack(view: View) {
        AnalysisApi.clickModItem(this, "", "back")
        onBackPressed()
    }

    override fun useEventBus() = true

    /**
     * Failed posts are ignored. On success it jumps to the NEW tab, or to the first tab when there
     * is none. It then waits 500 ms before setting refreshDone, so the page switch happens before
     * the refresh signal.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    internal fun onPostAdded(postingStatusMessage: PostResult) {
        if (postingStatusMessage.isSucceeded) {
            recContent = null
            launch {
                val index = tabs.indexOfFirst { it.code == "NEW" }
                bind.viewPage.currentItem = if (index >= 0) index else 0
                delay(500)
                viewModel.refreshDone.value = true
            }
        }
    }

    /**
     * Shared by the posting button and the bubble; only the analytics event differs by view id. It
     * does nothing until the detail has loaded, then opens the editor with the circle and
     * recContent and hides a visible bubble.
     */
    fun releasePost(view: View) {
        viewModel.circleDetail.value?.apply {
            circleDetail?.apply {
                if (view.id == R.id.img_posting) {
                    val state = if (UserSession.getInstance().isLoggedIn) "1" else "0"
                    val userId = UserSession.getInstance().userInfo?.userId ?: ""
                    AnalysisApi.clickModItem(this@CircleMainActivity, "", "publishEntryclick",
                        "state", state, "userID", userId)
                } else {
                    // 气泡点击
                    AnalysisApi.clickModItem(this@CircleMainActivity, "", "bubble")
                }
                GlobalTracker.openEditor(circle = EditorCircle(id.toString(), name), recContent = recContent)
                if (bind.imgPostingTip.visibility == View.VISIBLE) {
                    postingTipAnimator?.cancel()
                    bind.imgPostingTip.visibility = View.GONE
                }
            }
        }
    }

    fun joinCircle(view: View) {
        val circleId = viewModel.currentId
        // Status "2" means the user was already joined and "1" means not joined, including when
        // the detail has not loaded.
        val state = if (viewModel.circleDetail.value?.circleDetail?.isHasJoin == true) "2" else "1"
        AnalysisApi.clickModItem(this, "", "join", "circleid", circleId, "status", state)
        if (UserSession.getInstance().isLoggedIn) {
            if (viewModel.circleDetail.value?.circleDetail?.isHasJoin == true) {
                // Quitting is confirmed in a drawer, whose quit button calls the same
                // viewModel.joinCircle.
                showQuitDialog()
            } else {
                viewModel.joinCircle()
            }
        } else {
            AuthActivity.startAuthTransparent(mContext)
        }
    }

    /**
     * The analytics id is the string "null" while circleInfo has not loaded, and the settings page
     * opens only once it has.
     */
    fun managerCircle(view: View) {
        AnalysisApi.clickModItem(this, "", "circleSettings", "circleID", circleInfo?.id.toString())
        if (UserSession.getInstance().isLoggedIn) {
            circleInfo?.let {
                CircleManagerEntranceActivity.start(this, it.id.toString())
            }
        } else {
            AuthActivity.startAuthTransparent(context)
        }
    }

    /**
     * Returns early until the detail has loaded. The shared text is name and description joined by
     * a full-width colon; for example, name "A" and description "B" give "A：B". A missing field
     * becomes an empty string.
     */
    fun shareCircle(view: View) {
        val circleDetail = viewModel.circleDetail.value?.circleDetail ?: return

        val title = circleDetail.name ?: ""
        val text = circleDetail.description ?: ""

        val shareMedia = ShareMedia.builder(ShareMedia.TYPE.WEB)
            .title(ResUtils.getString(R.string.share_allhistory_circle))
            .text("$title：$text")
            .musicUrl(ShareUrls.getGroupShareUrl(circleDetail.id.toString()))
            .image(circleDetail.avatar, R.mipmap.app_logo)
                .description(circleDetail.avatar)
            .build()
        val request = ShareRequest(shareMedia)
        ShareDialogBuilder.forActivity(this).addShareChannels(
            request
        ).show()
    }


    /**
     * Any request code with RESULT_OK updates the attention flag. It takes the "hasAttention"
     * extra, defaulting to the current value, and changes nothing when circleInfo is null.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(resultCode == Activity.RESULT_OK) {
            var hasAttention = circleInfo?.isHasAttention ?: false
            if (data != null) {
                hasAttention = data.getBooleanExtra("hasAttention", hasAttention)
            }
            circleInfo?.isHasAttention = hasAttention
        }
    }

    /**
     * The exposure event is logged after the drawer shows. Both buttons dismiss the drawer, and
     * the dismiss listener always closes the exposure.
     */
    private fun showQuitDialog() {
        val binding = LayoutCircleQuitPopupBinding.inflate(LayoutInflater.from(this), bind.root, false)

        val dialog = DrawerPopup(binding.root, Gravity.BOTTOM)
        binding.txtQuit.setOnClickListener {
            viewModel.joinCircle()
            dialog.dismiss()
            AnalysisApi.clickModItem(this, "quitcircleBoard", "quit")
        }
        binding.txtCancel.setOnClickListener {
            dialog.dismiss()
            // 不退出
            AnalysisApi.clickModItem(this, "quitcircleBoard", "notsure")
        }
        dialog.setOnDismissListener {
            // 退出圈子弹框消失
            AnalysisApi.endModShow(this, "quitcircleBoard")
        }
        dialog.showDrawer()

        // 退出圈子弹框展现
        AnalysisApi.exposeMod(this, "quitcircleBoard")
    }


    /**
     * Lists pinned posts. Each bind logs an exposure, so rebinding a row logs it again. A postType
     * of "0" opens an H5 page; any other type opens the post detail.
     */
    class TopPostAdapter(private val activity: CircleMainActivity) : SingleBaseAdapter<Post>(R.layout.history_item_circle_top) {
        override fun viewBindData(holder: RecyclerViewHolder?, post: Post?, i: Int) {
            post ?: return
            AnalysisApi.showCurrentItem(activity, "topContent","id", post.postType,"position", i.toString()  )
            holder?.apply {
                setText(R.id.tv_title, post.title)
                itemView.setOnClickListener {
                    if (post.postType == "0") {
                        H5Builder.from(activity).id(2, post.id).start()
                    } else {
                        CommunityDetailActivity.start(activity.context, post.id.toString())
                    }
                    AnalysisApi.clickModItem(activity, "", "topContent","id", post.postType,"position", i.toString()  )

                }
            }
        }

        /**
         * Caps the list at three; for example, five posts show 3, two show 2, and no data shows 0.
         */
        override fun getItemCount(): Int {
            return data?.let {
                if (data.size >= 3) {
                     3
                } else
                    data.size
            } ?: 0
        }

    }


    /**
     * The video player gets the back press first. Otherwise, once circleInfo has loaded, it
     * broadcasts the circle id and join state before the activity closes.
     */
    override fun onBackPressed() {
        if (PlayerManager.getInstance().handleBackPress()) {
            return
        }
        circleInfo?.apply {
            EventBus.getDefault().post(StringFlagEvents.StringFlagEvent(viewModel.currentId, isHasJoin))
        }
        super.onBackPressed()

    }

    // 圈子管理提示动画，播放结束后标记提示已展现
    private val managerTipRunnable = Runnable {
        // Built on the first run and replayed afterward. While no tip view has been inflated it
        // stays null and nothing plays.
        if (managerTipAnimator == null) {
            managerTipAnimator = managerTipView?.let {
                it.startTipAnimation(it.width - ResUtils.dpToPx(38f), 0f, -1, endAction = {markTipShown(Tip.CIRCLE_MAIN_MANAGER)}
                )
            }
        }
        managerTipAnimator?.start()
    }

    // 圈子管理提示视图，首次需要时从 ViewStub 加载
    private var managerTipView: View? = null
    /**
     * Runs on every detail emission for admins and hosts. It requires imSettingWhite to be
     * visible, which the observer sets just before, and the manager Tip not yet shown. The stub is
     * inflated once and stays INVISIBLE until the animation runs 2000 ms later.
     */
    private fun showManagerTip() {
        if (bind.imSettingWhite.visibility == View.VISIBLE && shouldShowTip(Tip.CIRCLE_MAIN_MANAGER)) {
            if (managerTipView == null) {
                managerTipView = bind.layoutManagerTip.inflate()
                managerTipView?.visibility = View.INVISIBLE
            }
            managerTipView?.postDelayed(managerTipRunnable, 2000)
        }
    }

    /**
     * Called from onDestroy: it drops any pending run, stops the animation and hides the view.
     */
    private fun hideManagerTip() {
        managerTipView?.removeCallbacks(managerTipRunnable)
        managerTipAnimator?.cancel()
        managerTipView?.visibility = View.GONE
    }

    /**
     * Joined shows a transparent header button with the "already joined" text, and the title-bar
     * button shows its joined drawable with no text. Not joined shows the main-colour background
     * with the join text on both buttons.
     */
    private fun updateJoinButton(isAdd: Boolean) {
        if (isAdd) {
            bind.tvJoinCircle.setBackgroundResource(R.drawable.shade_bg_00000000)
            bind.tvJoinCircle.text = ResUtils.getString(R.string.already_join)
            bind.circleTitleBar.joinButtonText.setBackgroundResource(R.drawable.circle_button_already_join)
            bind.circleTitleBar.joinButtonText.text = ""
        } else {
            bind.tvJoinCircle.setBackgroundResource(R.drawable.shade_bg_maincolor)
            bind.tvJoinCircle.text = ResUtils.getString(R.string.join)
            bind.circleTitleBar.joinButtonText.text = ResUtils.getString(R.string.join)
            bind.circleTitleBar.joinButtonText.setBackgroundResource(R.drawable.shade_bg_maincolor)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        postingTipAnimator?.cancel()
        hideManagerTip()
    }

    companion object {
        const val EXTRA_CIRCLE_ID = "circleId"
        const val EXTRA_TO_NEW = "toNew"
        const val EXTRA_TO_POST = "toPost"
        const val EXTRA_POST_ID = "postId"

        /**
         * Preference group that holds the per-circle posting-tip flags.
         */
        const val EXTRA_SQUARE_CIRCLE_SHOW_TIP = "squareCircleShowTip"

        @JvmStatic
        fun start(context: Context, circleId: String?, toNew: Boolean = false) {
            if (circleId.isNullOrBlank()) {
                AHToastUtils.showPlainToast("circleId is null")
                return
            }
            context.startActivity(Intent(context, CircleMainActivity::class.java)
                .putExtra(EXTRA_CIRCLE_ID, circleId)
                .putExtra(EXTRA_TO_NEW, toNew))
        }

        @JvmStatic
        fun start(context: Context, circleId: String?, toNew: Boolean = false, postId: String) {
            if (circleId.isNullOrBlank()) {
                AHToastUtils.showPlainToast("circleId is null")
                return
            }
            context.startActivity(Intent(context, CircleMainActivity::class.java)
                .putExtra(EXTRA_CIRCLE_ID, circleId)
                .putExtra(EXTRA_TO_NEW, toNew)
                .putExtra(EXTRA_POST_ID, postId)
                .putExtra(EXTRA_TO_POST, true))
        }
    }
}
