/*
 * Builds a landscape study page as one two-column staggered RecyclerView whose sections are child
 * adapters of a single ConcatAdapter2: a header with the membership card and top banner, a
 * recent-browse row, one card per server module, a title row, and a recommendation feed.
 * StudyViewModel drives everything through live data. Each studyLearning emission rebinds the
 * header, banner, recent row and module cards, and the recommend streams replace or extend the
 * feed. Page and feed status codes switch loading, error, empty and content states and end the srl
 * refresh and load-more indicators. Pull-to-refresh reloads both sources, while load-more only
 * fetches the next feed page. Module cards parse their JSON into beans and fill horizontal inner
 * adapters, whose item widths come from the screen width minus fixed dp amounts.
 */
package com.brimemex.dls.marble.moudle.study.ui

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewpager2.widget.ViewPager2
import app.banner.BannerItem2
import com.alibaba.fastjson.JSONObject
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.ConcatAdapter2
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.SingleViewAdapter
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.enableHorizontalTouchIntercept
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.analysis.AnalysisModInfo
import com.brimemex.dls.marble.common.analysis.ExposureTracker
import com.brimemex.dls.marble.common.base.BaseViewBindFragment
import com.brimemex.dls.marble.common.base.LiveEventBus
import com.brimemex.dls.marble.common.base.observeInView
import com.brimemex.dls.marble.common.extensions.handleLink2
import com.brimemex.dls.marble.common.extensions.loadImageWithPlaceholder
import com.brimemex.dls.marble.common.extensions.trackItem
import com.brimemex.dls.marble.common.router.routes.AudioBookRoute
import com.brimemex.dls.marble.moudle.auth.ui.AuthActivity
import com.brimemex.dls.marble.moudle.homepage.homepagenew.widge.banner.BannerIndicator
import com.brimemex.dls.marble.moudle.homepage.homepagenew.widge.banner.LoopBannerHelper
import com.brimemex.dls.marble.moudle.study.model.bean.ChannelModuleInfo
import com.brimemex.dls.marble.moudle.study.model.bean.ItemBean
import com.brimemex.dls.marble.moudle.study.model.bean.ModuleBase
import com.brimemex.dls.marble.moudle.study.model.bean.ModuleCardInfo
import com.brimemex.dls.marble.moudle.study.model.bean.ModuleEbooks
import com.brimemex.dls.marble.moudle.study.model.bean.ModuleInfo
import com.brimemex.dls.marble.moudle.study.model.bean.ModuleWithMedia
import com.brimemex.dls.marble.moudle.study.model.bean.StudyLearningInfo
import com.brimemex.dls.marble.moudle.study.vm.StudyViewModel
import com.brimemex.dls.marble.moudle.user.person.bean.UserInfo
import com.brimemex.dls.marble.moudle.user.record.RecordV2Activity
import com.brimemex.dls.marble.moudle.videoDisplay.ext.formatDuration
import com.brimemex.dls.marble.other.globalpopup.GlobalPopupManager
import app.binding.ItemStudyFreeBinding
import app.binding.ItemStudyHeadLandBinding
import databinding.ItemStudyNewLandBinding
import app.binding.ItemStudyProfessionLandBinding
import databinding.ItemStudyRecentBrowseBinding
import app.binding.StudyChannelLandBinding
import app.binding.StudyCourseLandBinding
import app.binding.StudyEbookItemBinding
import app.binding.StudyRecommendBinding
import util.ScreenUtils
import kotlin.math.max
import app.study.recommend.StudyRecommendAdapter2
import app.deeplink.DeepLinkRouter2
import androidx.recyclerview.widget.RecyclerView
import app.core.UserSession
import app.util.ResUtils

class StudyRecommendFragmentLand : BaseViewBindFragment<StudyRecommendBinding>() {
    /**
     * Obtained with viewModels, so the instance is scoped to this fragment and is kept across
     * configuration changes for as long as the fragment is.
     */
    internal val viewModel by viewModels<StudyViewModel>()
    /**
     * Root adapter of bind.recyclerview. The order in which initViews adds children to it is the
     * order of the sections on screen.
     */
    private val groupAdapter = ConcatAdapter2()
    /**
     * Created on first access and built on bind.recyclerview, so nothing may touch it before the
     * view binding exists. initViews is its first user.
     */
    private val headerHolder by lazy {
        createHeaderHolder()
    }
    /**
     * Looks up the banner pager and indicator inside the header view. The indicator and page
     * listener are wired once, when the helper is first created, and that happens only in
     * bindTopImage when there are images.
     */
    private val bannerHelper by lazy {
        val viewPager = headerHolder.findViewById<ViewPager2>(R.id.banner_vp2)
        LoopBannerHelper(viewPager).also {
            headerHolder.findViewById<BannerIndicator>(R.id.banner_indicator).setBannerHelper(it)
            (viewPager.getChildAt(0) as RecyclerView)
                .enableHorizontalTouchIntercept()
            it.addBannerListener(BannerPageListener(this))
        }
    }
    /**
     * Section adapter around the recent-browse layout. CardViewHolder gives its holder the
     * allCard_show analysis module name, as it does for every module card.
     */
    private val recentBrowseHolder by lazy {
        RecentBrowseAdapter2(bind.recyclerview).apply {
            setHolderClass(CardViewHolder::class.java)
        }
    }

    /**
     * Nested concat adapter holding one adapter per server module. bindModules empties and refills
     * it, so its slot between recent browse and the title never moves.
     */
    private val subAdapter = ConcatAdapter2()
    /**
     * Feed at the end of the list. updateAll replaces its items on a fresh load, and addAll
     * appends items on load-more.
     */
    private val updateAdapter by lazy { StudyRecommendAdapter2(this) }

    // Map of module types to layout resources
    private val typeLayouts: Map<String, Int> = mapOf(
        "audiovideo" to R.layout.item_study_course_land,
        "ebooks" to R.layout.item_study_ebook_land,
        "items" to R.layout.item_study_new_land,
        "freetime" to R.layout.item_study_free,
        "profession" to R.layout.item_study_profession_land,
        "channel" to R.layout.item_study_channel_land
    )

    /**
     * All sections are attached to the list before any observer is registered, so the first
     * emissions always find their target adapters in place.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun initViews(view: View?, savedInstanceState: Bundle?) {
        // Any event on this bus key, whatever its Boolean value, triggers refreshLearnTime. The
        // observer follows the fragment lifecycle rather than the view lifecycle.
        LiveEventBus.get("GlobalLearnTimeManager", Boolean::class.java)
            .observe(this) {
                viewModel.refreshLearnTime()
            }
        // Two spans, laid out vertically. How wide each item is comes from the adapters and the
        // item decoration, not from this line.
        bind.recyclerview.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        // The exposure tracker is bound to this list and fragment here, and onResume reports
        // through the same pairing.
        ExposureTracker.bindExposure(bind.recyclerview, this)
        bind.recyclerview.apply {
            // Section order on screen: header, recent browse, module cards, title, recommendation
            // feed.
            groupAdapter.addAdapter(headerHolder)
            groupAdapter.addAdapter(recentBrowseHolder)
            groupAdapter.addAdapter(subAdapter)
            groupAdapter.addAdapter(StudyTitleAdapter(bind.recyclerview).apply { setNeedContainer(false) })
            groupAdapter.addAdapter(updateAdapter)
            adapter = groupAdapter
        }

        bind.recyclerview.addItemDecoration(SpacingItemDecoration())
        // Page status codes: 1 loading, -1 error, 2 empty, 0 content, 6 refresh failed, 7 refresh
        // succeeded. Any other value is ignored.
        viewModel.pageStatusLiveData.observe(this) {
            when (it) {
                1 -> {
                    showLoading()
                }

                -1 -> {
                    showError()
                }

                2 -> {
                    showEmpty()
                }

                0 -> {
                    showContent()
                }

                6 -> {
                    bind.srl.finishRefresh(false)
                }

                7 -> {
                    bind.srl.finishRefresh(true)
                }
            }
        }
        // Every emission rebinds all four parts in this order. bindModules rebuilds the module
        // adapters from scratch each time.
        viewModel.studyLearningLiveData.observeInView(this) {
            bindHeader(it)
            bindTopImage(it.topImage)
            bindRecentBrowse(it.viewHistoryList)
            bindModules(it.modules)
        }
        // Load-more fetches only the next recommendation page. Refresh reloads the study data and
        // the first feed page.
        bind.srl.setOnRefreshLoadMoreListener(
            object : OnRefreshLoadMoreListener {
                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    refreshData()
                }

                override fun onRefresh(refreshLayout: RefreshLayout) {
                    refreshAll()
                }
            }
        )
        // Feed observers are registered last, after the list and the page observers are ready.
        observeViewModel()
    }

    /**
     * The first load requests the study page data and the first recommendation page as two
     * separate calls. Their results arrive on different live data streams.
     */
    override fun loadData(savedInstanceState: Bundle?) {
        viewModel.getStudyLearning()
        viewModel.getRecommend()
    }

    /**
     * Appends a feed page. The result arrives through moreRecommendLiveData, and failure or end of
     * data arrives through recommendStatusLiveData.
     */
    private fun refreshData(){
        viewModel.loadMoreRecommend()
    }

    private fun refreshAll(){
        // Clears the no-more-data state first, because an earlier finishLoadMoreWithNoMoreData
        // would otherwise keep blocking load-more after the feed restarts.
        bind.srl.setNoMoreData(false)
        viewModel.refreshStudyLearning()
        viewModel.getRecommend()
    }

    /**
     * Runs on every resume: it records the page view, asks the popup manager about this page key,
     * and reports exposure for items already on screen again.
     */
    override fun onResume() {
        super.onResume()
        AnalysisApi.showPage(this, "learningVipPage")
        GlobalPopupManager.obtainNewPopup("learningVipPage")
        ExposureTracker.reportExposure(bind.recyclerview, this)
    }

    /**
     * The header's look depends on the login state, so logging in or out reloads the whole page.
     */
    override fun onUserLogin(userInfo: UserInfo?) {
        super.onUserLogin(userInfo)
        refreshAll()
    }

    override fun onUserLogout() {
        super.onUserLogout()
        refreshAll()
    }

    /**
     * Forwards only when the parent is a StudyTabFragment. Under any other parent this does
     * nothing.
     */
    private fun notifyParentScroll(value: Float) {
        val parent = parentFragment
        if (parent is StudyTabFragment) {
            parent.updateToolbarAlpha(value)
        }
    }

    /**
     * 顶部图片
     */
    private fun bindTopImage(imgList: List<BannerItem2>?) {
        // The top container is hidden when the list is null or empty. Only a non-empty list
        // reaches bannerHelper, so an empty list never creates the helper.
        headerHolder.view.findViewById<ConstraintLayout>(R.id.fl_top)
            ?.let { it.visibility = if (imgList.isNullOrEmpty()) View.GONE else View.VISIBLE }
        if (!imgList.isNullOrEmpty()) {
            // Each non-empty bind installs a new TopImageAdapter and restarts auto-scroll with
            // 3_000L as its interval.
            bannerHelper.setAdapter(TopImageAdapter(imgList, this))
            bannerHelper.startAutoScroll(3_000L)
        }
    }


    /**
     * The login state is read from UserSession at bind time, not from data. Logged out shows the
     * red card with a login button. Logged in styles the card by vipCardInfo.type, which is
     * lowercased first, so "YES" is handled like "yes".
     */
    private fun bindHeader(data: StudyLearningInfo) {

        ItemStudyHeadLandBinding.bind(headerHolder.view).apply {
            val isLogin = UserSession.getInstance().isLoggedIn()
            if (!isLogin) {
                // Clears the image so the background drawable shows. The logged-in "no" and "yes"
                // branches do the reverse, clearing the background and setting the image, so each
                // path undoes what the other may have set on a rebind.
                background.setImageResource(0)
                background.background =
                    ResUtils.getDrawable(R.drawable.background_study_head_red_land)
                txtSubTitle.visibility = View.GONE
                txtTitle.apply {
                    setTextColor(Color.parseColor("#F0FFFFFF"))
                    text = data.vipCardInfo?.title
                }
                btn.background = ResUtils.getDrawable(R.drawable.icon_study_head_login)
                btn.setOnClickListener {
                    AnalysisApi.trackItem(
                        "", "immediatelycharge",
                        "state", "0", "buttonText", "立即登录"
                    )
                    AuthActivity.startAuthTransparent(requireContext())
                }
            } else {
                // The click listener below captures this value. It stays empty when the type is
                // null or matches none of the three cases, and those cases also leave the
                // background and button from the previous bind.
                var tag: String = ""
                when (data.vipCardInfo?.type?.lowercase()) {
                    "no" -> {
                        background.background = null
                        background.setImageResource(R.drawable.background_study_head_blue_land)
                        btn.background = ResUtils.getDrawable(R.drawable.icon_study_head_open)
                        tag = "立即开通"
                    }

                    "yes" -> {
                        background.background = null
                        background.setImageResource(R.drawable.background_study_head_blue_land)
                        btn.background = ResUtils.getDrawable(R.drawable.icon_study_head_resume)
                        tag = "立即续费"
                    }

                    "expire" -> {
                        background.setImageResource(0)
                        background.background =
                            ResUtils.getDrawable(R.drawable.background_study_head_gray_land)
                        btn.background = ResUtils.getDrawable(R.drawable.icon_study_head_resume)
                        tag = "立即续费"
                    }
                }
                // The logged-in click reports state "1" together with the button text and the raw
                // type. It then opens linkUrl only when one is present.
                btn.setOnClickListener {
                    AnalysisApi.trackItem(
                        "", "immediatelycharge",
                        "state", "1", "buttonText", tag,
                        "orVIP", data.vipCardInfo?.type
                    )
                    data.vipCardInfo?.linkUrl?.let {
                        it.handleLink2()
                    }
                }
                txtSubTitle.apply {
                    visibility = View.VISIBLE
                    text = data.vipCardInfo?.subTitle
                }
                txtTitle.apply {
                    setTextColor(Color.parseColor("#FFFFECD6"))
                    text = data.vipCardInfo?.title
                }
            }
            // The avatar and its frames are bound in both login states.
            imgUserAvatar.bindAvatarFrames(
                data.vipInfo?.avatar,
                data.vipInfo.avatarFrames
            )
        }
    }

    private fun bindRecentBrowse(histories: List<StudyLearningInfo.ViewHistory>?) {
        // A null or empty history hides the whole section root. Otherwise each bind creates a new
        // RecentBrowseAdapter with the full list.
        ItemStudyRecentBrowseBinding.bind(recentBrowseHolder.view).apply {
            if (histories.isNullOrEmpty()) {
                root.visibility = View.GONE
            } else {
                root.visibility = View.VISIBLE
                recyclerViewRecentBrowse.adapter = RecentBrowseAdapter().apply { updateAll(histories) }
                recyclerViewRecentBrowse.enableHorizontalTouchIntercept()
                viewMoreText.setOnClickListener {
                    AnalysisApi.trackItem(
                        "", "readMore",
                        "moduleName", "最近浏览"
                    )
                    // The view-more link opens the record screen, passing true as its flag.
                    RecordV2Activity.actionStart(requireContext(), true)
                }
            }
        }

    }

    private fun bindModules(modules: List<ModuleInfo>) {
        // Clearing first keeps repeated emissions from stacking duplicate cards. For example,
        // modules of type items, unknown and ebooks give two cards in that order, and unknown is
        // skipped because it has no layout.
        subAdapter.clearAdapters()
        for (module in modules) {
            typeLayouts[module.type]?.let { layoutId ->
                subAdapter.addAdapter(
                    ModuleAdapter(
                        layoutId,
                        module,
                        bind.recyclerview
                    ).apply {
                        // Each module card is bound inside apply, right after its adapter is built
                        // and before it is added to subAdapter.
                        setHolderClass(CardViewHolder::class.java)
                        this.setNeedContainer(false)
                        when (module.type) {
                            "freetime" -> {
                                bindFreeTimeModule(this, module.info)
                            }

                            "items" -> {
                                bindItemsModule(this, module.info)
                            }

                            "audiovideo" -> {
                                bindAudioVideoModule(this, module.info)
                            }

                            "profession" -> {
                                bindProfessionModule(this, module.info)
                            }

                            "ebooks" -> {
                                bindEbookModule(this, module.info)
                            }

                            "channel" -> {
                                bindChannelModule(this, module.info)
                            }
                        }
                    }
                )
            }
        }
    }

    private fun observeViewModel() {
        // A null result is ignored. A non-null one replaces the whole feed.
        viewModel.recommendLiveData.observeInView(this) {
            if (it != null) {
                updateAdapter.updateAll(it.list)
            }
        }
        // A null page returns early without ending the load-more indicator. A non-null page ends
        // it as successful and appends the items.
        viewModel.moreRecommendLiveData.observeInView(this){
            if(it == null) return@observeInView
            bind.srl.finishLoadMore()
            updateAdapter.addAll(it.list)
        }
        // Feed status codes: 5 ends load-more as failed, and 3 ends it and marks no more data.
        // Other values are ignored here.
        viewModel.recommendStatusLiveData.observe(this) {
            when (it) {
                5 -> {
                    bind.srl.finishLoadMore(false)
                }

                3 -> {
                    bind.srl.finishLoadMoreWithNoMoreData()
                }
            }
        }
    }

    /**
     * Only the first item of the module is shown. When items is null or empty, only the title is
     * set and the other views keep whatever they showed before.
     */
    private fun bindFreeTimeModule(adapter: SingleViewAdapter, jsonInfo: JSONObject) {
        ItemStudyFreeBinding.bind(adapter.view).apply {
            val moduleInfo = jsonInfo.toJavaObject(ModuleCardInfo::class.java)
            titleText.text = moduleInfo.title
            moduleInfo.items?.let { list ->
                if (list.isNotEmpty()) {
                    val item = list[0]
                    nameText.text = item.title
                    subtitleText.text = item.subTitle
                    coverImage.loadImageWithPlaceholder(item.cover)
                    // Type 1 uses audio styling and a 116x80 dp cover, type 3 uses video styling
                    // and a 140x80 dp cover, and type 11 uses a 60x93 dp cover with no type icon.
                    // Other types leave the cover size, icon and button text unchanged.
                    when (item.type) {
                        1 -> {
                            // The layout params are changed in place. The cast assumes the cover
                            // sits in a parent that supplies margin params.
                            coverImage.layoutParams.apply {
                                width = ResUtils.roundDpToPx(116f)
                                height = ResUtils.roundDpToPx(80f)
                                (this as ViewGroup.MarginLayoutParams).marginEnd =
                                    ResUtils.roundDpToPx(16f)
                            }
                            typeImage.setImageResource(R.drawable.icon_study_recommend_audio)
                            goText.text = ResUtils.getString(R.string.listen_now)
                        }

                        3 -> {
                            coverImage.layoutParams.apply {
                                width = ResUtils.roundDpToPx(140f)
                                height = ResUtils.roundDpToPx(80f)
                                (this as ViewGroup.MarginLayoutParams).marginEnd =
                                    ResUtils.roundDpToPx(16f)
                            }
                            typeImage.setImageResource(R.drawable.icon_study_recommend_video)
                            goText.text = ResUtils.getString(R.string.watch_now)
                        }

                        11 -> {
                            coverImage.layoutParams.apply {
                                width = ResUtils.roundDpToPx(60f)
                                height = ResUtils.roundDpToPx(93f)
                                (this as ViewGroup.MarginLayoutParams).marginEnd =
                                    ResUtils.roundDpToPx(35f)
                            }
                            typeImage.setImageDrawable(null)
                            goText.text = ResUtils.getString(R.string.read_now)
                        }
                    }
                    // The countdown starts from the item's freeLeftTime.
                    countdownView.start(item.freeLeftTime)
                    topBack.setOnClickListener {
                        item.linkUrl?.handleLink2()
                        // The tracked position is the card's position from getRealPosition(0), and
                        // the item position is always "0" because only the first item is shown.
                        AnalysisApi.trackItem(
                            "", "allModule",
                            "moduleID", moduleInfo.moduleId.toString(), "moduleName", moduleInfo.title,
                            "modulePosition", adapter.getRealPosition(0).toString(), "itemPosition", "0",
                            "detailType", item.type.toString(), "ID", item.itemId, "contentTitle", item.title
                        )
                    }
                }
            }
        }
    }

    /**
     * Parses the card as ModuleWithMedia, which carries separate audio and video lists, each with
     * its own link. A null list leaves that row without an adapter, but its load-more listener is
     * still added.
     */
    private fun bindAudioVideoModule(adapter: SingleViewAdapter, jsonInfo: JSONObject) {
        StudyCourseLandBinding.bind(adapter.view).apply {
            val moduleInfo = jsonInfo.toJavaObject(ModuleWithMedia::class.java)
            titleText.text = moduleInfo.title
            viewMoreText.setOnClickListener {
                AnalysisApi.trackItem(
                    "", "readMoreButton",
                    "moduleName", moduleInfo.title
                )
                moduleInfo.linkUrl?.handleLink2()
            }
            moduleInfo.audios?.let {
                // The card's position is passed to the row adapter, which reports it as the module
                // position when an item is clicked.
                audioRecyclerView.adapter =
                    AudioAdapter(it, moduleInfo, adapter.getRealPosition(0))
                audioRecyclerView.enableHorizontalTouchIntercept()
            }
            // Dragging past the end of the row fires load-more. Instead of loading, it opens
            // audioLinkUrl when present and then calls refresh on the layout.
            audioRefreshLayout.addOnLoadMoreListener {
                moduleInfo.audioLinkUrl?.handleLink2()
                audioRefreshLayout.refresh()
            }
            moduleInfo.videos?.let {
                videoRecyclerView.adapter =
                    VideoAdapter(it, moduleInfo, adapter.getRealPosition(0))
                videoRecyclerView.enableHorizontalTouchIntercept()
            }
            // Same behaviour as the audio row, but it opens videoLinkUrl.
            videoRefreshLayout.addOnLoadMoreListener {
                moduleInfo.videoLinkUrl?.handleLink2()
                videoRefreshLayout.refresh()
            }
        }
    }

    /**
     * Parses the card as ModuleCardInfo. Both the view-more text and dragging past the row's end
     * open the module's linkUrl.
     */
    private fun bindItemsModule(adapter: SingleViewAdapter, jsonInfo: JSONObject) {
        ItemStudyNewLandBinding.bind(adapter.view).apply {
            val moduleInfo = jsonInfo.toJavaObject(ModuleCardInfo::class.java)
            titleText.text = moduleInfo.title
            viewMoreText.setOnClickListener {
                AnalysisApi.trackItem(
                    "", "readMoreButton",
                    "moduleName", moduleInfo.title
                )
                moduleInfo.linkUrl?.handleLink2()
            }
            moduleInfo.items?.let {
                recyclerViewNew.adapter =
                    NewItemAdapter(it, moduleInfo, adapter.getRealPosition(0))
                recyclerViewNew.enableHorizontalTouchIntercept()
            }
            refreshLayout.addOnLoadMoreListener {
                moduleInfo.linkUrl?.handleLink2()
                refreshLayout.refresh()
            }
        }
    }

    /**
     * Same structure as the items card, but the row uses BigImageAdapter inside the profession
     * layout.
     */
    private fun bindProfessionModule(adapter: SingleViewAdapter, jsonInfo: JSONObject) {
        ItemStudyProfessionLandBinding.bind(adapter.view).apply {
            val moduleInfo = jsonInfo.toJavaObject(ModuleCardInfo::class.java)
            titleText.text = moduleInfo.title
            viewMoreText.setOnClickListener {
                AnalysisApi.trackItem(
                    "", "readMoreButton",
                    "moduleName", moduleInfo.title
                )
                moduleInfo.linkUrl?.handleLink2()
            }
            moduleInfo.items?.let {
                list.adapter =
                    BigImageAdapter(it, moduleInfo, adapter.getRealPosition(0))
                list.enableHorizontalTouchIntercept()
            }
            refreshLayout.addOnLoadMoreListener {
                moduleInfo.linkUrl?.handleLink2()
                refreshLayout.refresh()
            }
        }
    }

    /**
     * Parses the card as ModuleEbooks and shows its ebooks list. A null list leaves the row
     * without an adapter.
     */
    private fun bindEbookModule(adapter: SingleViewAdapter, jsonInfo: JSONObject) {
        StudyEbookItemBinding.bind(adapter.view).apply {
            val moduleInfo = jsonInfo.toJavaObject(ModuleEbooks::class.java)
            titleText.text = moduleInfo.title
            viewMoreText.setOnClickListener {
                AnalysisApi.trackItem(
                    "", "readMoreButton",
                    "moduleName", moduleInfo.title
                )
                moduleInfo.linkUrl?.handleLink2()
            }
            moduleInfo.ebooks?.let {
                ebookList.adapter =
                    EbookAdapter(it, moduleInfo, adapter.getRealPosition(0))
                ebookList.enableHorizontalTouchIntercept()
            }
            refreshLayout.addOnLoadMoreListener {
                moduleInfo.linkUrl?.handleLink2()
                refreshLayout.refresh()
            }
        }
    }

    /**
     * Channel cards have no view-more link and no end-of-row behaviour. Only the title and the
     * channel row are bound.
     */
    private fun bindChannelModule(adapter: SingleViewAdapter, jsonInfo: JSONObject) {
        StudyChannelLandBinding.bind(adapter.view).apply {
            val moduleInfo = jsonInfo.toJavaObject(ChannelModuleInfo::class.java)
            txtTitle.text = moduleInfo.title
            moduleInfo.channels?.let {
                recyclerChannel.adapter = ChannelAdapter(it)
                recyclerChannel.enableHorizontalTouchIntercept()
            }
        }
    }

    /**
     * Six channels fit across the usable width.
     */
    inner class ChannelAdapter(data: List<ChannelModuleInfo.Channel>) :
        PreloadingRecyclerAdapter<ChannelModuleInfo.Channel>(R.layout.item_study_channel_item_land, data) {
        /**
         * Computed once, when the adapter is built, using integer division. Example: a 2400 px
         * wide screen at density 3 gives (2400 - 405 - 195) / 6 = 300 px per item.
         */
        val itemWidth = (ScreenUtils.getScreenWidth(this@StudyRecommendFragmentLand.context) - ResUtils.roundDpToPx(135f) - ResUtils.roundDpToPx(
            65f
        )) /
                6

        override fun viewBindData(
            holder: RecyclerViewHolder,
            data: ChannelModuleInfo.Channel,
            position: Int
        ) {
            (holder.itemView.layoutParams as ViewGroup.MarginLayoutParams).apply {
                width = itemWidth
                // The first item gets a 32 dp start margin and the others 13 dp. The last item
                // gets a 32 dp end margin, so a single channel gets both.
                marginStart = if (position == 0) ResUtils.roundDpToPx(32f)
                else ResUtils.roundDpToPx(13f)
                marginEnd = if (position == mDatas.lastIndex) ResUtils.roundDpToPx(32f)
                else 0
            }
            holder.setText(R.id.txt_title, data.title)
            holder.setImageUrl(R.id.img_icon, data.icon)
            holder.itemView.setOnClickListener {
                data.linkUrl?.handleLink2()
                AnalysisApi.trackItem(
                    "allChannelsModule", "channelEntry",
                    "channelName", data.title
                )
            }

        }

    }

    /**
     * position is the card's position in the list. Inside viewBindData the parameter named
     * position shadows it, so this.position is the module position and the bare name is the item
     * index.
     */
    inner class AudioAdapter(
        data: List<ItemBean>,
        val moduleInfo: ModuleBase,
        val position: Int
    ) :
        PreloadingRecyclerAdapter<ItemBean>(R.layout.item_study_course_audio_land, data) {
        /**
         * Four items per screen width. Example: a width of 2400 px at density 3 gives (2400 - 405
         * - 39 * 3) / 4 = 1878 / 4 = 469 px, with integer division dropping the .5.
         */
        val itemWidth = (ScreenUtils.getScreenWidth(this@StudyRecommendFragmentLand.context) - ResUtils.roundDpToPx(135f) - ResUtils.roundDpToPx(
            13f
        ) * 3) /
                4

        override fun viewBindData(holder: RecyclerViewHolder, data: ItemBean, position: Int) {
            (holder.itemView.layoutParams as ViewGroup.MarginLayoutParams).apply {
                width = itemWidth
                marginStart = if (position == 0) ResUtils.roundDpToPx(32f)
                else ResUtils.roundDpToPx(13f)
                marginEnd = if (position == mDatas.lastIndex) ResUtils.roundDpToPx(32f)
                else 0
            }
            holder.getView<ImageView>(R.id.img_cover).loadImageWithPlaceholder(data.cover)
            holder.getView<TextView>(R.id.txt_title).text = data.title
            holder.getView<TextView>(R.id.txt_subTitle).text = data.subTitle
            // The click opens the item link when there is one and reports both the module position
            // and the item index.
            holder.itemView.setOnClickListener {
                data.linkUrl?.let { it.handleLink2() }
                AnalysisApi.trackItem(
                    "", "allModule",
                    "moduleID", moduleInfo.moduleId.toString(), "moduleName", moduleInfo.title,
                    "modulePosition", this.position.toString(), "itemPosition", position.toString(),
                    "detailType", data.type.toString(),
                    "ID", data.itemId, "contentTitle", data.title
                )
            }
        }

    }

    /**
     * Identical sizing, margins and tracking to AudioAdapter, but with its own item layout.
     */
    inner class VideoAdapter(
        data: List<ItemBean>,
        val moduleInfo: ModuleBase,
        val position: Int
    ) :
        PreloadingRecyclerAdapter<ItemBean>(R.layout.item_study_course_video_land, data) {
        val itemWidth = (ScreenUtils.getScreenWidth(this@StudyRecommendFragmentLand.context) - ResUtils.roundDpToPx(135f) - ResUtils.roundDpToPx(
            13f
        ) * 3) /
                4

        override fun viewBindData(holder: RecyclerViewHolder, data: ItemBean, position: Int) {
            (holder.itemView.layoutParams as ViewGroup.MarginLayoutParams).apply {
                width = itemWidth
                marginStart = if (position == 0) ResUtils.roundDpToPx(32f)
                else ResUtils.roundDpToPx(13f)
                marginEnd = if (position == mDatas.lastIndex) ResUtils.roundDpToPx(32f)
                else 0
            }
            holder.getView<ImageView>(R.id.img_cover).loadImageWithPlaceholder(data.cover)
            holder.getView<TextView>(R.id.txt_title).text = data.title
            holder.getView<TextView>(R.id.txt_subTitle).text = data.subTitle
            holder.itemView.setOnClickListener {
                data.linkUrl?.let { it.handleLink2() }
                AnalysisApi.trackItem(
                    "", "allModule",
                    "moduleID", moduleInfo.moduleId.toString(), "moduleName", moduleInfo.title,
                    "modulePosition", this.position.toString(), "itemPosition", position.toString(),
                    "detailType", data.type.toString(),
                    "ID", data.itemId, "contentTitle", data.title
                )
            }
        }

    }

    /**
     * Sets no width, so the item layout decides it. Margins are 16 dp at both ends and 20 dp
     * between items.
     */
    inner class NewItemAdapter(
        data: List<ItemBean>,
        val moduleInfo: ModuleBase,
        val position: Int
    ) : PreloadingRecyclerAdapter<ItemBean>(R.layout.item_study_new_item, data) {
        override fun viewBindData(holder: RecyclerViewHolder, data: ItemBean, position: Int) {
            (holder.itemView.layoutParams as ViewGroup.MarginLayoutParams).apply {
                marginStart = if (position == 0) ResUtils.roundDpToPx(16f)
                else ResUtils.roundDpToPx(20f)
                marginEnd = if (position == mDatas.lastIndex) ResUtils.roundDpToPx(16f)
                else 0
            }
            holder.getView<ImageView>(R.id.img_cover).loadImageWithPlaceholder(data.cover)
            holder.getView<TextView>(R.id.txt_title).text = data.title
            holder.getView<TextView>(R.id.txt_total).text = data.total
            // Types 1 and 3 show the audio or video icon with a go arrow, and type 11 clears the
            // icon and uses the read arrow. Other types leave img_type and txt_go as they were.
            when (data.type) {
                1 -> {
                    holder.getView<ImageView>(R.id.img_type)
                        .setImageResource(R.drawable.icon_study_recommend_audio)
                    holder.getView<TextView>(R.id.txt_go).apply {
                        text = ResUtils.getString(R.string.go_audition)
                        val icon = ResUtils.getDrawable(R.drawable.icon_go_to)
                        // setCompoundDrawables draws a drawable with the bounds it already has, so
                        // bounds are set to the minimum size first, or the icon would not appear.
                        icon.setBounds(0, 0, icon.minimumWidth, icon.minimumHeight)
                        setCompoundDrawables(icon, null, null, null)
                    }
                }

                3 -> {
                    holder.getView<ImageView>(R.id.img_type)
                        .setImageResource(R.drawable.icon_study_recommend_video)
                    holder.getView<TextView>(R.id.txt_go).apply {
                        text = ResUtils.getString(R.string.go_to_watch)
                        val icon = ResUtils.getDrawable(R.drawable.icon_go_to)
                        icon.setBounds(0, 0, icon.minimumWidth, icon.minimumHeight)
                        setCompoundDrawables(icon, null, null, null)
                    }
                }

                11 -> {
                    holder.getView<ImageView>(R.id.img_type)
                        .setImageDrawable(null)
                    holder.getView<TextView>(R.id.txt_go).apply {
                        text = ResUtils.getString(R.string.go_to_read)
                        val icon = ResUtils.getDrawable(R.drawable.icon_go_to_read)
                        icon.setBounds(0, 0, icon.minimumWidth, icon.minimumHeight)
                        setCompoundDrawables(icon, null, null, null)
                    }
                }
            }
            holder.itemView.setOnClickListener {
                data.linkUrl?.let { it.handleLink2() }
                AnalysisApi.trackItem(
                    "", "allModule",
                    "moduleID", moduleInfo.moduleId.toString(), "moduleName", moduleInfo.title,
                    "modulePosition", this.position.toString(), "itemPosition", position.toString(),
                    "detailType", data.type.toString(),
                    "ID", data.itemId, "contentTitle", data.title
                )
            }
        }
    }

    /**
     * Reached only through the lazy headerHolder. Like the other sections, its view is not wrapped
     * in a container.
     */
    private fun createHeaderHolder(): StudyHeadAdapter {
        return StudyHeadAdapter(bind.recyclerview).apply {
            setNeedContainer(false)
        }

    }

    /**
     * Has no data passed in the constructor. bindRecentBrowse fills it through updateAll.
     */
    inner class RecentBrowseAdapter :
        PreloadingRecyclerAdapter<StudyLearningInfo.ViewHistory>(R.layout.item_study_recent_browse_item_land) {

        /**
         * Takes the larger of the reported screen width and the long screen side, so the card
         * width is always based on the longer edge.
         */
        val itemWidth = max(
            (ScreenUtils.getScreenWidth(this@StudyRecommendFragmentLand.context)),
            ResUtils.getScreenLongSide()
        )
        /**
         * Float division, which viewBindData truncates. Example: a long side of 2400 px at density
         * 3 gives (2400 - 405 - 78) / 3 = 639.0, so each card is 639 px wide.
         */
        val cardWidth =
            (itemWidth - ResUtils.dpToPx(135.0f) - ResUtils.dpToPx(26.0f)) / 3f

        override fun viewBindData(
            holder: RecyclerViewHolder,
            data: StudyLearningInfo.ViewHistory,
            position: Int
        ) {
            (holder.itemView.layoutParams as ViewGroup.MarginLayoutParams).apply {
                marginStart = if (position == 0) ResUtils.roundDpToPx(32f)
                else ResUtils.roundDpToPx(13f)
                width = cardWidth.toInt()
                marginEnd = if (position == mDatas.lastIndex) ResUtils.roundDpToPx(32f)
                else 0
            }
            holder.getView<ImageView>(R.id.img_cover).loadImageWithPlaceholder(data.cover)
            holder.getView<TextView>(R.id.txt_title).text = data.title
            holder.getView<ImageView>(R.id.img_type).setImageDrawable(
                when (data.styleType) {
                    "video" -> ResUtils.getDrawable(R.drawable.icon_study_recommend_video)
                    "audio" -> ResUtils.getDrawable(R.drawable.icon_study_recommend_audio)
                    else -> null
                }
            )
            holder.itemView.setOnClickListener {
                // Maps styleType to the numeric detail types used elsewhere in this file: video
                // becomes "3", audio becomes "1", and anything else becomes an empty string.
                AnalysisApi.trackItem(
                    "", "allModule",
                    "moduleName", "最近浏览", "itemPosition", position.toString(), "detailType",
                    when (data.styleType) {
                        "video" -> "3"
                        "audio" -> "1"
                        else -> ""
                    }
                )
                data.linkUrl?.let { it.handleLink2() }
            }
        }

    }

    /**
     * Three books per screen width, using integer division. Example: a 2400 px wide screen at
     * density 3 gives (2400 - 405 - 78) / 3 = 639 px.
     */
    inner class EbookAdapter(
        data: List<ItemBean>,
        val moduleInfo: ModuleBase,
        val position: Int
    ) :
        PreloadingRecyclerAdapter<ItemBean>(R.layout.item_study_ebook_book_land, data) {
        val itemWidth =
            (ScreenUtils.getScreenWidth(this@StudyRecommendFragmentLand.context) - ResUtils.roundDpToPx(
                135f
            ) - ResUtils.roundDpToPx(26f)) / 3

        override fun viewBindData(holder: RecyclerViewHolder, data: ItemBean, position: Int) {
            (holder.itemView.layoutParams as ViewGroup.MarginLayoutParams).apply {
                width = itemWidth
                marginStart = if (position == 0) ResUtils.roundDpToPx(32f)
                else ResUtils.roundDpToPx(13f)
                marginEnd = if (position == mDatas.lastIndex) ResUtils.roundDpToPx(32f)
                else 0
            }
            holder.getView<ImageView>(R.id.img_cover).loadImageWithPlaceholder(data.cover)
            holder.getView<TextView>(R.id.txt_title).text = data.title
            holder.getView<TextView>(R.id.txt_subTitle).text = data.subTitle
            holder.itemView.setOnClickListener {
                data.linkUrl?.let { it.handleLink2() }
                AnalysisApi.trackItem(
                    "", "allModule",
                    "moduleID", moduleInfo.moduleId.toString(), "moduleName", moduleInfo.title,
                    "modulePosition", this.position.toString(), "itemPosition", position.toString(),
                    "detailType", data.type.toString(),
                    "ID", data.itemId, "contentTitle", data.title
                )
            }
        }

    }

    /**
     * Every module card and the recent-browse section use this holder. Its parameter map starts
     * empty for each instance, and nothing in this file adds to it.
     */
    class CardViewHolder(itemView: View) : SingleViewAdapter.SingleViewHolder(itemView),
        AnalysisModInfo {
        override val modName: String = "allCard_show"

        override val modParams: MutableMap<String, Any> = HashMap()
    }

    /**
     * Same width formula as EbookAdapter. Each item shows a label, an audiobook marker and,
     * depending on iconType, a video icon, a count or text, and a duration.
     */
    inner class BigImageAdapter(
        data: List<ItemBean>,
        val moduleInfo: ModuleBase,
        val position: Int
    ) : PreloadingRecyclerAdapter<ItemBean>(
        R.layout.history_card_item_big_image_land,
        data
    ) {
        val itemWidth = (ScreenUtils.getScreenWidth(this@StudyRecommendFragmentLand.context) - ResUtils.roundDpToPx(
            135f
        ) - ResUtils.roundDpToPx(26f)) / 3

        override fun viewBindData(holder: RecyclerViewHolder, data: ItemBean, position: Int) {
            (holder.itemView.layoutParams as ViewGroup.MarginLayoutParams).apply {
                width = itemWidth
                marginStart = if (position == 0) ResUtils.roundDpToPx(32f)
                else ResUtils.roundDpToPx(13f)
                marginEnd = if (position == mDatas.lastIndex) ResUtils.roundDpToPx(32f)
                else 0
            }

            // The cover is always loaded, so a recycled view never keeps the previous item's image.
            holder.getView<ImageView>(R.id.riv_cover).loadImageWithPlaceholder(data.cover)
            holder.getView<TextView>(R.id.tv_title).text = data.title
            holder.getView<TextView>(R.id.tv_name).text = data.subTitle
            // A null or empty badge hides the label, which also clears a label left on a recycled
            // holder.
            if (!data.badge.isNullOrEmpty()) {
                holder.setVisible(R.id.tv_label, true)
                holder.setText(R.id.tv_label, data.badge)
            } else {
                holder.setVisible(R.id.tv_label, false)
            }
            // The audiobook marker is shown only when linkUrl resolves to an AudioBookRoute
            // through DeepLinkRouter2.
            if (DeepLinkRouter2.resolveString(data.linkUrl) is AudioBookRoute) {
                holder.setVisibility(R.id.img_audio_book, View.VISIBLE)
            } else {
                holder.setVisibility(R.id.img_audio_book, View.GONE)
            }
            // Resets the subtitle width limit before the branches below, so a recycled holder does
            // not keep the narrower limit. Only a branch that shows the extra label lowers it to
            // 6.
            holder.getView<TextView>(R.id.tv_name).maxEms = 999
            when (data.iconType) {
                // iconType 3 always shows the video icon and the formatted duration. The play
                // count and the narrower subtitle appear only when playTimes is above zero: 120 is
                // shown as "120" plus a suffix, and 0 keeps the count hidden.
                3 -> {
                    holder.setVisibility(R.id.tv_homepage_video_title, View.GONE)
                    holder.setVisibility(R.id.iv_icon_video, View.VISIBLE)
                    if (data.playTimes > 0) {
                        holder.setVisibility(R.id.tv_homepage_video_title, View.VISIBLE)
                        holder.setText(R.id.tv_homepage_video_title, data.playTimes.toString() + "次")
                        holder.getView<TextView>(R.id.tv_name).maxEms = 6
                    }
                    holder.setVisibility(R.id.tv_homepage_video_duration, View.VISIBLE)
                    holder.setText(
                        R.id.tv_homepage_video_duration,
                        data.duration.formatDuration()
                    )
                }
                // iconType 4 shows the video icon and hides the duration. The title label and the
                // narrower subtitle appear only when iconText is not null.
                4 -> {
                    holder.setVisibility(R.id.iv_icon_video, View.VISIBLE)
                    holder.setVisibility(R.id.tv_homepage_video_title, View.GONE)
                    holder.setVisibility(R.id.tv_homepage_video_duration, View.GONE)
                    data.iconText?.let {
                        holder.setVisibility(R.id.tv_homepage_video_title, View.VISIBLE)
                        holder.setText(R.id.tv_homepage_video_title, it)
                        holder.getView<TextView>(R.id.tv_name).maxEms = 6
                    }
                }
                else -> {
                    holder.setVisibility(R.id.iv_icon_video, View.GONE)
                    holder.setVisibility(R.id.tv_homepage_video_title, View.GONE)
                    holder.setVisibility(R.id.tv_homepage_video_duration, View.GONE)
                    holder.getView<TextView>(R.id.tv_name).maxEms = 999
                }
            }
            // The click opens the item link when present and then reports the module and item
            // positions.
            holder.itemView.setOnClickListener {
                data.linkUrl?.let { it.handleLink2() }
                AnalysisApi.trackItem(
                    "", "allModule",
                    "moduleID", moduleInfo.moduleId.toString(), "moduleName", moduleInfo.title,
                    "modulePosition", this.position.toString(), "itemPosition", position.toString(),
                    "detailType", data.type.toString(),
                    "ID", data.itemId, "contentTitle", data.title
                )
            }
        }
    }

    companion object{

        private fun doNothing() {}
    }
}
