/*
 * Builds the study recommendation page as one RecyclerView whose GroupAdapter stacks, in order, a
 * member header card, a looping top banner, a recent-browse strip, a group of typed module
 * sections, a fixed title row and an endlessly loaded recommendation feed. StudyViewModel drives
 * it: each studyLearningLiveData emission rebuilds everything above the title row,
 * recommendLiveData replaces the feed, moreRecommendLiveData appends to it, and two status
 * LiveData map numeric codes onto page states and the pull-to-refresh layout. Pull-down resets
 * feed paging and reloads, pull-up loads the next page, and login or logout trigger the same
 * reload as pull-down. Each module type is looked up in layoutIds, parsed from its JSONObject into
 * a bean and filled by a matching bind method. Inner adapters fill the horizontal lists, and each
 * item click opens its link through handleLink2 and sends an analytics event.
 */
package com.brimemex.dls.marble.moudle.study.ui

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.banner.BannerItem2
import binding.ItemStudyChannelBinding
import app.binding.ItemStudyChannelItemBinding
import app.binding.ItemStudyCourseBinding
import app.binding.ItemStudyFreeBinding
import app.binding.ItemStudyNewBinding
import app.binding.StudyEbookItemBinding
import app.binding.StudyHeadBinding
import app.binding.StudyProfessionItemBinding
import app.binding.StudyRecentBrowseBinding
import app.binding.StudyRecommendBinding
import com.alibaba.fastjson.JSONObject
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.GroupAdapter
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
import com.brimemex.dls.marble.common.extensions.loadImage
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
import app.study.recommend.StudyRecommendAdapter2
import com.scwang.smart.refresh.layout.api.RefreshLayout as PullRefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener as RefreshLoadMoreListener
import app.deeplink.DeepLinkRouter2
import app.core.UserSession
import app.util.ResUtils

/**
 * 学习推荐
 */
class StudyRecommendFragment : BaseViewBindFragment<StudyRecommendBinding>() {

    /**
     * Scoped to this fragment through viewModels(), so the same StudyViewModel survives
     * configuration changes and is shared by every observer registered in initViews and
     * observeViewModel.
     */
    val viewModel by viewModels<StudyViewModel>()
    /**
     * Outer adapter set on bind.recyclerview; sections appear in the order they are added in
     * initViews, so reordering those addAdapter calls reorders the page.
     */
    private val groupAdapter = GroupAdapter()

    /**
     * Lazy because it needs bind.recyclerview, which exists only once the view binding is ready;
     * it is first touched in initViews. Its single view is rebound in place by bindHeadCard
     * through StudyHeadBinding.bind.
     */
    val headAdapter by lazy {
        SingleViewAdapter(
            bind.recyclerview,
            R.layout.item_study_head
        )
    }

    /**
     * Holds the banner layout; the inflated view's bottom margin is forced to 0 at creation, which
     * requires its layoutParams to be MarginLayoutParams. bindTopImages toggles this view's
     * visibility rather than removing the section from groupAdapter.
     */
    val topImageAdapter by lazy {
        SingleViewAdapter(
            bind.recyclerview,
            R.layout.layout_homepage_topimage
        ).apply {
            ((view.layoutParams) as ViewGroup.MarginLayoutParams).bottomMargin = 0
        }
    }
    /**
     * Created on the first call to bindTopImages with a non-empty list, since nothing else touches
     * it; this defers the findViewById lookups until topImageAdapter's view exists. The helper is
     * then kept, and later binds only swap its adapter.
     */
    private val bannerHelper by lazy {
        LoopBannerHelper(topImageAdapter.findViewById<View>(R.id.banner_vp2) as ViewPager2).apply {
            // The indicator is bound to this helper. Touch intercept is then enabled on
            // getChildAt(0) of the ViewPager2, which is the pager's internal RecyclerView, not the
            // pager itself; the cast to RecyclerView depends on that layout.
            topImageAdapter.findViewById<BannerIndicator>(R.id.banner_indicator)
                .setBannerHelper(this)
            ((topImageAdapter.findViewById<View>(
                    R.id.banner_vp2
                ) as ViewPager2).getChildAt(0) as RecyclerView).enableHorizontalTouchIntercept()
            // Banner events go to a TopImageBannerListener that holds a reference back to this
            // fragment.
            addBannerListener(TopImageBannerListener(this@StudyRecommendFragment))
        }
    }

    /**
     * Section wrapping the recent-browse strip. setHolderClass(CardHolder) gives its holder the
     * AnalysisModInfo fields, as with every module section built in bindModules.
     */
    val recentBrowseAdapter by lazy {
        RecentBrowseAdapter2(
            bind.recyclerview
        ).apply {
            setHolderClass(CardHolder::class.java)
        }
    }
    /**
     * Nested group holding only the module sections. bindModules empties and refills it on each
     * studyLearningLiveData emission, leaving the sections around it in groupAdapter untouched.
     */
    private val titleAdapter = GroupAdapter()
    /**
     * Feed adapter for the recommendation list. recommendLiveData replaces its contents and
     * moreRecommendLiveData appends to them; it is created with this fragment as its argument.
     */
    val moduleAdapter by lazy {
        StudyRecommendAdapter2(this)
    }

    /**
     * Maps ModuleInfo.type to the section layout. Only these six keys produce a section:
     * bindModules drops any module whose type is absent, and the lookup is case-sensitive. A new
     * type therefore needs both an entry here and a branch in the when inside bindModules.
     */
    private val layoutIds = mapOf(
        "audiovideo" to R.layout.item_study_course,
        "ebooks" to R.layout.item_study_ebook,
        "items" to R.layout.item_study_new,
        "freetime" to R.layout.item_study_free,
        "profession" to R.layout.item_study_profession,
        "channel" to R.layout.item_study_channel,
    )

    /**
     * All sections are added before groupAdapter is assigned to the RecyclerView, so the first
     * layout already sees the full stack. Observers and refresh callbacks are wired afterwards, in
     * this same call.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun initViews(view: View?, savedInstanceState: Bundle?) {
        // Any event on the GlobalLearnTimeManager channel triggers refreshLearnTime, whatever its
        // Boolean value; the payload is ignored.
        LiveEventBus.get("GlobalLearnTimeManager", Boolean::class.java)
            .observe(this) {
                viewModel.refreshLearnTime()
            }

        // Exposure tracking is attached once here against this fragment and resumed in onResume.
        ExposureTracker.attach(bind.recyclerview, this)
        groupAdapter.addAdapter(headAdapter)
        groupAdapter.addAdapter(topImageAdapter)
        groupAdapter.addAdapter(recentBrowseAdapter)
        groupAdapter.addAdapter(titleAdapter)

        // The fixed title row sits between the module sections and the feed. It is not kept in a
        // field, so nothing rebinds it later.
        groupAdapter.addAdapter(
            SingleViewAdapter(
                bind.recyclerview,
                R.layout.item_study_title
            )
        )
        groupAdapter.addAdapter(moduleAdapter)
        bind.recyclerview.adapter = groupAdapter
        // Every scroll event, in either direction, recomputes the toolbar fraction through
        // updateScrollOffset.
        bind.recyclerview.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                updateScrollOffset()
            }
        })

        // Maps page status codes: 1 shows loading, -1 shows the error state, 2 shows the empty
        // state and 0 shows content, while 6 and 7 end a pull-to-refresh as failed and as
        // succeeded. Any other code is ignored and leaves the current state on screen.
        viewModel.pageStatusLiveData.observe(this) { state ->
            when (state) {
                1 -> showLoading()
                -1 -> showError()
                2 -> showEmpty()
                0 -> showContent()
                6 -> bind.srl.finishRefresh(false)
                7 -> bind.srl.finishRefresh(true)
            }
        }

        // Head card, banner, recent browse and modules are all rebuilt from each emission.
        viewModel.studyLearningLiveData.observeInView(this) {
            bindHeadCard(it)
            bindTopImages(it.topImage)
            bindRecentBrowse(it.viewHistoryList)
            bindModules(it.modules)
        }
        // Pull-down resets paging and reloads everything through refreshAll. Pull-up requests only
        // the next feed page through refreshData.
        bind.srl.setOnRefreshLoadMoreListener(object : RefreshLoadMoreListener {

            override fun onRefresh(refreshLayout: PullRefreshLayout) {
                refreshAll()
            }

            override fun onLoadMore(refreshLayout: PullRefreshLayout) {
                refreshData()
            }
        })
        observeViewModel()
    }

    /**
     * A full page replaces the feed list. A further page first ends the load-more spinner and then
     * appends its items. A null emission is skipped without touching the adapter or the refresh
     * layout.
     */
    private fun observeViewModel() {
        viewModel.recommendLiveData.observeInView(this) {
            it?.let { page ->
                moduleAdapter.updateAll(page.list)
            }
        }
        viewModel.moreRecommendLiveData.observeInView(this) {
            it?.let { page ->
                bind.srl.finishLoadMore()
                moduleAdapter.addAll(page.list)
            }
        }
        // Feed status codes: 3 ends load-more and blocks further loading until refreshAll calls
        // setNoMoreData(false); 5 ends load-more as failed. Other codes are ignored.
        viewModel.recommendStatusLiveData.observe(this) {
            when (it) {
                3 -> {
                    bind.srl.finishLoadMoreWithNoMoreData()
                }
                5 -> {
                    bind.srl.finishLoadMore(false)
                }
            }
        }
    }

    /**
     * Triggered only by the pull-up gesture. Its results arrive through moreRecommendLiveData or
     * recommendStatusLiveData.
     */
    private fun refreshData() {
        viewModel.loadMoreRecommend()
    }

    /** 将列表顶部的滚动进度通知给父页面 */
    private fun notifyParentScroll(fraction: Float) {
        // Only a StudyTabFragment parent receives the fraction; under any other parent, or none,
        // the scroll progress is dropped.
        val parent = parentFragment
        if (parent is StudyTabFragment) {
            parent.updateToolbarAlpha(fraction)
        }
    }

    /**
     * Turns the scroll position into a toolbar fraction. Once the first visible row is past
     * position 0, the fraction is pinned at 1. Otherwise it is how far the top row has scrolled
     * out, divided by the smaller of 80dp and that row's height. At density 3 the range is
     * min(240, 600) = 240, so top = -120 gives 0.5. The value is not clamped, so with that 600px
     * row it can reach 2.5 before position 1 becomes first.
     */
    fun updateScrollOffset() {
        val manager = bind.recyclerview.layoutManager as LinearLayoutManager
        val firstPosition = manager.findFirstVisibleItemPosition()
        if (firstPosition > 0) {
            notifyParentScroll(1f)
        } else {
            // With nothing laid out, findFirstVisibleItemPosition returns RecyclerView.NO_POSITION
            // (-1), which falls into this branch; findViewByPosition then yields null, and the
            // method returns without notifying.
            val view = manager.findViewByPosition(firstPosition) ?: return
            // Taking the row height when it is shorter than 80dp makes the fraction hit exactly 1
            // as the row leaves: for a 100px row, top = -100 gives 1.
            val range = minOf(ResUtils.roundDpToPx(80f), view.height)
            notifyParentScroll(-view.top.toFloat() / range)
        }
    }

    /**
     * setNoMoreData(false) comes first so that a feed which earlier hit status 3 can load more
     * again; resetRecommendPage then rewinds paging before refreshAll reloads.
     */
    fun refreshAll() {
        bind.srl.setNoMoreData(false)
        viewModel.resetRecommendPage()
        viewModel.refreshAll()
    }

    /**
     * Rebuilds the header card on every studyLearningLiveData emission. Login state is read from
     * UserSession at this moment, so after login or logout the card changes only when the view
     * model emits again. When logged in, vipCardInfo.type picks the background, the button art and
     * the tracked button text. When logged out, a fixed login style is used and the button opens
     * AuthActivity.
     */
    fun bindHeadCard(info: StudyLearningInfo) {
        val binding = StudyHeadBinding.bind(headAdapter.view)
        if (UserSession.getInstance().hasUserInfo()) {
            var title = ""

            // Matching is on the lowercased type, so YES and yes behave alike. A null or unknown
            // type matches no branch: the background and button keep their current drawables, and
            // title stays empty, which is the value the click event then records.
            when (info.vipCardInfo?.type?.lowercase()) {
                "yes" -> {
                    binding.background.background =
                        ResUtils.getDrawable(R.drawable.background_study_head_blue)
                    binding.btn.background =
                        ResUtils.getDrawable(R.drawable.icon_study_head_resume)
                    title = "立即续费"
                }
                "expire" -> {
                    binding.background.background =
                        ResUtils.getDrawable(R.drawable.background_study_head_gray)
                    binding.btn.background =
                        ResUtils.getDrawable(R.drawable.icon_study_head_resume)
                    title = "立即续费"

                }
                "no" -> {
                    binding.background.background =
                        ResUtils.getDrawable(R.drawable.background_study_head_blue)
                    binding.btn.background =
                        ResUtils.getDrawable(R.drawable.icon_study_head_open)
                    title = "立即开通"

                }
            }
            // Shared by all three logged-in branches. The subtitle is made visible again because
            // the logged-out path hides it on the same reused view.
            binding.txtSubTitle.visibility = View.VISIBLE
            binding.txtSubTitle.text = info.vipCardInfo?.subTitle
            binding.txtTitle.setTextColor(Color.parseColor("#FFFFECD6"))
            binding.txtTitle.text = info.vipCardInfo?.title
            // title is captured by the listener, so the tracked buttonText is the value chosen by
            // the when above at bind time.
            binding.btn.setOnClickListener {
                AnalysisApi.trackItem("", "immediatelycharge", "state", "1", "buttonText", title, "orVIP", info.vipCardInfo?.type)
                info.vipCardInfo?.linkUrl?.handleLink2()
            }
        } else {
            binding.background.background =
                ResUtils.getDrawable(R.drawable.background_study_head_red)
            binding.txtSubTitle.visibility = View.GONE
            binding.txtTitle.setTextColor(Color.parseColor("#F0FFFFFF"))
            binding.txtTitle.text = info.vipCardInfo?.title
            binding.btn.background =
                ResUtils.getDrawable(R.drawable.icon_study_head_login)
            binding.btn.setOnClickListener {
                AnalysisApi.trackItem("",
                    "immediatelycharge", "state", "0", "buttonText", "立即登录")
                AuthActivity.startAuthTransparent(requireContext())
            }
        }
        // The avatar is bound in both login states; a null vipInfo passes nulls for both the
        // avatar and the frames.
        binding.imgUserAvatar.bindAvatarFrames(info.vipInfo?.avatar, info.vipInfo?.avatarFrames)
    }

    /**
     * A null or empty list hides the banner section instead of removing it, and bannerHelper is
     * left alone, so the helper is never created if no banner ever arrives. A non-empty list
     * replaces the banner's adapter and restarts auto-scroll with 3000L on every emission.
     */
    fun bindTopImages(list: List<BannerItem2>?) {
        topImageAdapter.view.visibility =
            if (list.isNullOrEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }

        if (!list.isNullOrEmpty()) {
            bannerHelper.setAdapter(TopImageAdapter(list, this))
            bannerHelper.startAutoScroll(3000L)
        }

    }

    /**
     * Rebinds the strip on every emission. A null or empty list hides the whole section; otherwise
     * a fresh RecentBrowseAdapter replaces the previous one, and view-more opens RecordV2Activity
     * with true.
     */
    fun bindRecentBrowse(list: List<StudyLearningInfo.ViewHistory>?) {
        val binding = StudyRecentBrowseBinding.bind(recentBrowseAdapter.view)
        if (list.isNullOrEmpty()) {
            binding.root.visibility = View.GONE
        } else {
            binding.root.visibility = View.VISIBLE
            val adapter = RecentBrowseAdapter()
            adapter.updateAll(list)
            binding.recentBrowseRecyclerView.adapter = adapter
            binding.recentBrowseRecyclerView.enableHorizontalTouchIntercept()
            binding.viewMoreText.setOnClickListener {
                AnalysisApi.trackItem("", "readMore", "moduleName", "最近浏览")
                RecordV2Activity.actionStart(
                    requireContext(),
                    true
                )
            }
        }
    }

    /**
     * Clears the previous sections first, then appends one ModuleAdapter per recognised module, in
     * list order. Each section gets CardHolder and is filled by the binder that matches its type.
     * Because layoutIds gates entry, every adapter that reaches the when has a matching branch. A
     * list with no known types leaves titleAdapter empty.
     */
    fun bindModules(list: List<ModuleInfo>) {
        titleAdapter.clearAdapters()
        list.forEach { module ->
            layoutIds[module.type]?.let { id ->
                val adapter = ModuleAdapter(id, module, bind.recyclerview)
                adapter.setHolderClass(CardHolder::class.java)
                when (module.type) {
                    "freetime" -> bindFreeTimeModule(adapter, module.info)
                    "ebooks" -> bindEbookModule(adapter, module.info)
                    "items" -> bindItemsModule(adapter, module.info)
                    "profession" -> bindProfessionModule(adapter, module.info)
                    "audiovideo" -> bindAudioVideoModule(adapter, module.info)
                    "channel" -> bindChannelModule(adapter, module.info)
                }
                titleAdapter.addAdapter(adapter)
            }
        }
    }

    /**
     * Shows only the first item of the module; a null or empty items list leaves just the title
     * set. The cover's size and end margin depend on bean.type. Type 1 gives 116x80dp and type 3
     * gives 140x80dp, both with a 16dp gap and a type icon. Type 11 gives 60x93dp with a 35dp gap
     * and no icon. Any other type leaves the cover size, type image and action text untouched.
     */
    fun bindFreeTimeModule(adapter: SingleViewAdapter, json: JSONObject) {
        val binding = ItemStudyFreeBinding.bind(adapter.view)
        // The module JSON is converted into ModuleCardInfo with fastjson's toJavaObject each time
        // the section is bound.
        val module = json.toJavaObject(ModuleCardInfo::class.java)
        binding.titleText.text = module.title
        module.items?.let { list ->
            if (list.isEmpty()) return@let
            val bean = list[0]
            binding.nameText.text = bean.title
            binding.subtitleText.text = bean.subTitle
            binding.coverImage.loadImage(bean.cover)
            when (bean.type) {
                1 -> {
                    val params = binding.coverImage.layoutParams
                    params.width = ResUtils.roundDpToPx(116f)
                    params.height = ResUtils.roundDpToPx(80f)
                    val margins = params as ViewGroup.MarginLayoutParams
                    margins.marginEnd = ResUtils.roundDpToPx(16f)
                    binding.typeImage.setImageResource(R.drawable.icon_study_recommend_audio)
                    binding.goText.text = ResUtils.getString(R.string.listen_now)
                }
                3 -> {
                    val params = binding.coverImage.layoutParams
                    params.width = ResUtils.roundDpToPx(140f)
                    params.height = ResUtils.roundDpToPx(80f)
                    val mp = params as ViewGroup.MarginLayoutParams
                    mp.marginEnd = ResUtils.roundDpToPx(16f)
                    binding.typeImage.setImageResource(R.drawable.icon_study_recommend_video)
                    binding.goText.text = ResUtils.getString(R.string.watch_now)
                }
                11 -> {
                    val params = binding.coverImage.layoutParams
                    params.width = ResUtils.roundDpToPx(60f)
                    params.height = ResUtils.roundDpToPx(93f)
                    val mp = params as ViewGroup.MarginLayoutParams
                    mp.marginEnd = ResUtils.roundDpToPx(35f)
                    binding.typeImage.setImageDrawable(null)
                    binding.goText.text = ResUtils.getString(R.string.read_now)
                }
            }
            // The countdown starts from freeLeftTime for every item type, including types that no
            // branch matched.
            binding.countdownView.start(bean.freeLeftTime)

            binding.goBack.setOnClickListener {
                bean.linkUrl?.handleLink2()
                // Unlike the list modules, modulePosition is read inside the click handler, so it
                // reflects the section's position at tap time. itemPosition is always 0 because
                // only the first item is shown.
                AnalysisApi.trackItem(
                    "",
                    "allModule",
                    "moduleID", "${module.moduleId}",
                    "moduleName", module.title,
                    "modulePosition", "${adapter.getRealPosition(0)}",
                    "itemPosition", "0",
                    "detailType", "${bean.type}",
                    "ID", bean.itemId,
                    "contentTitle", bean.title)
            }
        }
    }

    /**
     * Binds an e-book section. View-more and the pull past the list end both open module.linkUrl,
     * and the list itself gets an EbookAdapter. With null ebooks the list is left without an
     * adapter, but the header still works.
     */
    fun bindEbookModule(adapter: SingleViewAdapter, json: JSONObject) {
        val binding = StudyEbookItemBinding.bind(adapter.view)
        val module = json.toJavaObject(ModuleEbooks::class.java)
        binding.titleText.text = module.title
        binding.viewMoreText.setOnClickListener {
            AnalysisApi.trackItem("", "readMoreButton", "moduleName", module.title)
            module.linkUrl?.handleLink2()
        }
        module.ebooks?.let {
            // modulePosition is computed once here from getRealPosition(0) and stays fixed inside
            // the adapter for all later click events.
            binding.ebookList.adapter = EbookAdapter(it, module, adapter.getRealPosition(0))
            binding.ebookList.enableHorizontalTouchIntercept()
        }
        // Pulling the horizontal list beyond its end opens the module link, then calls refresh()
        // on the same layout right away.
        binding.refreshLayout.addOnLoadMoreListener {
            module.linkUrl?.handleLink2()
            binding.refreshLayout.refresh()
        }
    }

    /**
     * Same pattern as the e-book section, with ModuleCardInfo items, NewItemAdapter and the hrl
     * layout handling the pull past the end.
     */
    fun bindItemsModule(adapter: SingleViewAdapter, json: JSONObject) {
        val binding = ItemStudyNewBinding.bind(adapter.view)
        val module = json.toJavaObject(ModuleCardInfo::class.java)
        binding.txtTitle.text = module.title
        binding.txtViewMore.setOnClickListener {
            AnalysisApi.trackItem("", "readMoreButton", "moduleName", module.title)
            module.linkUrl?.handleLink2()
        }
        module.items?.let {
            binding.recyclerViewNew.adapter = NewItemAdapter(it, module, adapter.getRealPosition(0))
            binding.recyclerViewNew.enableHorizontalTouchIntercept()
        }
        binding.hrl.addOnLoadMoreListener {
            module.linkUrl?.handleLink2()
            binding.hrl.refresh()
        }
    }

    /**
     * Same pattern again, with BigImageAdapter filling the list; modulePosition is likewise fixed
     * at bind time.
     */
    fun bindProfessionModule(adapter: SingleViewAdapter, json: JSONObject) {
        val binding = StudyProfessionItemBinding.bind(adapter.view)
        val module = json.toJavaObject(ModuleCardInfo::class.java)
        binding.txtTitle.text = module.title
        binding.txtViewMore.setOnClickListener {
            AnalysisApi.trackItem("", "readMoreButton", "moduleName", module.title)
            module.linkUrl?.handleLink2()
        }
        module.items?.let {
            binding.recyclerView.adapter =
                BigImageAdapter(it, module, adapter.getRealPosition(0))
            binding.recyclerView.enableHorizontalTouchIntercept()
        }
        binding.hrl.addOnLoadMoreListener {
            module.linkUrl?.handleLink2()
            binding.hrl.refresh()
        }
    }

    /**
     * The audio and video lists are bound independently: each has its own adapter, its own
     * pull-to-open layout and its own link (audioLinkUrl or videoLinkUrl), while view-more opens
     * module.linkUrl. Either list may be null, and it is then left without an adapter.
     */
    fun bindAudioVideoModule(adapter: SingleViewAdapter, json: JSONObject) {
        val binding = ItemStudyCourseBinding.bind(adapter.view)
        val module = json.toJavaObject(ModuleWithMedia::class.java)
        binding.titleText.text = module.title
        binding.viewMoreText.setOnClickListener {
            AnalysisApi.trackItem("", "readMoreButton", "moduleName", module.title)
            module.linkUrl?.handleLink2()
        }
        module.audios?.let {
            binding.audioList.adapter = AudioAdapter(it, module, adapter.getRealPosition(0))
            binding.audioList.enableHorizontalTouchIntercept()
        }
        binding.audioRefreshLayout.addOnLoadMoreListener {
            module.audioLinkUrl?.handleLink2()
            binding.audioRefreshLayout.refresh()
        }
        module.videos?.let {
            binding.videoList.adapter = VideoAdapter(it, module, adapter.getRealPosition(0))
            binding.videoList.enableHorizontalTouchIntercept()
        }
        binding.videoRefreshLayout.addOnLoadMoreListener {
            module.videoLinkUrl?.handleLink2()
            binding.videoRefreshLayout.refresh()
        }
    }

    /**
     * Lays the channel entries into the flexbox as two columns.
     */
    fun bindChannelModule(adapter: SingleViewAdapter, json: JSONObject) {
        val binding = ItemStudyChannelBinding.bind(adapter.view)
        val channel = json.toJavaObject(ChannelModuleInfo::class.java)
        binding.titleText.text = channel.title

        // The short screen side minus 16dp on each side and one 12dp gap, halved. At density 3 on
        // a 1080px side: (1080 - 96 - 36) / 2 = 474px. Integer division drops any odd pixel.
        val itemWidth = (ResUtils.getScreenShortSide() - ResUtils.roundDpToPx(16f) * 2 - ResUtils.roundDpToPx(12f)) / 2

        // channels is iterated directly, so it must be non-null. Each entry is inflated with
        // attachToRoot false, so that its layoutParams exist and can take itemWidth before
        // addView.
        channel.channels.forEach {
            val item = ItemStudyChannelItemBinding.inflate(layoutInflater, binding.flexbox, false)
            item.root.layoutParams.width = itemWidth
            item.txtTitle.text = it.title
            item.imgIcon.loadImage(it.icon)
            // The click lambda ignores its view argument and refers to the channel bean from
            // forEach, so each entry opens its own linkUrl and then tracks under
            // allChannelsModule.
            item.root.setOnClickListener { _ ->
                it.linkUrl?.handleLink2()
                AnalysisApi.trackItem("allChannelsModule", "channelEntry", "channelName", it.title)
            }
            binding.flexbox.addView(item.root)
        }
    }

    /**
     * The first load requests the learning data and the full reload. Pull-down's refreshAll
     * reloads without calling refreshStudyLearning.
     */
    override fun loadData(savedInstanceState: Bundle?) {
        viewModel.refreshStudyLearning()
        viewModel.refreshAll()
    }

    /**
     * Each resume reports the page view, asks GlobalPopupManager for a popup under the same page
     * key, and resumes exposure tracking on the list.
     */
    override fun onResume() {
        super.onResume()
        AnalysisApi.showPage(this, "learningVipPage")
        GlobalPopupManager.obtainNewPopup("learningVipPage")
        ExposureTracker.resume(bind.recyclerview, this)
    }

    /**
     * Login and logout both run the same refreshAll as pull-down, which also resets feed paging.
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
     * Horizontal strip items for recent browsing. Spacing comes from margins set on each bind:
     * 16dp before the first item, 12dp between items and 16dp after the last, which is 48, 36 and
     * 48px at density 3. Margins are set on every bind because recycled holders move between
     * positions.
     */
    inner class RecentBrowseAdapter :
        PreloadingRecyclerAdapter<StudyLearningInfo.ViewHistory>(R.layout.item_study_recent_browse_item) {

        override fun viewBindData(
            holder: RecyclerViewHolder,
            data: StudyLearningInfo.ViewHistory,
            position: Int
        ) {
            val layoutParams = holder.itemView.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.marginStart = if (position == 0) {
                ResUtils.roundDpToPx(16f)
            } else {
                ResUtils.roundDpToPx(12f)
            }
            layoutParams.marginEnd = if (position == mDatas.lastIndex) {
                ResUtils.roundDpToPx(16f)
            } else {
                0
            }
            holder.getView<ImageView>(R.id.img_cover).loadImage(data.cover)
            holder.getView<TextView>(R.id.txt_title).text = data.title
            // A styleType of video or audio chooses the type icon; anything else clears it, so a
            // recycled holder drops a stale icon.
            holder.getView<ImageView>(R.id.img_type).setImageDrawable(
                when (data.styleType) {
                    "video" -> {
                        ResUtils.getDrawable(R.drawable.icon_study_recommend_video)
                    }
                    "audio" -> {
                        ResUtils.getDrawable(R.drawable.icon_study_recommend_audio)
                    }
                    else -> {
                        null
                    }
                }
            )

            // detailType is derived from styleType: video gives 3 and audio gives 1, the same
            // numbers that select the video and audio icons in the module binders. Other styles
            // send an empty string. position is captured at bind time.
            fun onItemClick(view: View) {
                AnalysisApi.trackItem("", "allModule",
                        "moduleName", "最近浏览",
                        "itemPosition", "${position}",
                        "detailType", when (data.styleType) {
                            "video" -> {
                                "3"
                            }
                            "audio" -> {
                                "1"
                            }
                            else -> {
                                ""
                            }
                        })
                data.linkUrl?.handleLink2()
            }
            holder.itemView.setOnClickListener(::onItemClick)
        }
    }

    /**
     * E-book cards bound with the parent module and its position, which are used only in the click
     * analytics.
     */
    inner class EbookAdapter(
        list: List<ItemBean>,
        private val moduleInfo: ModuleBase,
        private val modulePosition: Int
    ) :
        PreloadingRecyclerAdapter<ItemBean>(R.layout.item_study_ebook_book, list) {

        /**
         * The short screen side minus 16dp and 12dp, divided by 1.295 and truncated. At density 3
         * on a 1080px side: (1080 - 48 - 36) / 1.295 ≈ 769.1, so 769px. It is computed once per
         * adapter instance.
         */
        private val itemWidth =
            ((ResUtils.getScreenShortSide() - ResUtils.roundDpToPx(16f) - ResUtils.roundDpToPx(12f)) / 1.295f).toInt()

        override fun viewBindData(holder: RecyclerViewHolder, data: ItemBean, position: Int) {
            val layoutParams = holder.itemView.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.width = itemWidth
            layoutParams.marginStart = if (position == 0) {
                ResUtils.roundDpToPx(16f)
            } else {
                ResUtils.roundDpToPx(12f)
            }
            layoutParams.marginEnd = if (position == mDatas.lastIndex) {
                ResUtils.roundDpToPx(16f)
            } else {
                0
            }
            holder.getView<ImageView>(R.id.img_cover).loadImage(data.cover)
            holder.getView<TextView>(R.id.txt_title).text = data.title
            holder.getView<TextView>(R.id.txt_subTitle).text = data.subTitle

            fun onItemClick(view: View) {
                data.linkUrl?.handleLink2()
                AnalysisApi.trackItem("", "allModule",
                        "moduleID", "${moduleInfo.moduleId}",
                        "moduleName", moduleInfo.title,
                        "modulePosition", "${modulePosition}",
                        "itemPosition", "${position}",
                        "detailType", "${data.type}",
                        "ID", data.itemId,
                        "contentTitle", data.title)
            }
            holder.itemView.setOnClickListener(::onItemClick)
        }
    }

    /**
     * Audio cards for the course section, with the same margins and click analytics as
     * EbookAdapter but a narrower fixed width.
     */
    inner class AudioAdapter(
        list: List<ItemBean>,
        private val moduleInfo: ModuleBase,
        private val modulePosition: Int
    ) : PreloadingRecyclerAdapter<ItemBean>(R.layout.item_study_course_audio, list) {

        /**
         * The short screen side minus 16dp and two 12dp gaps, divided by 2.175 and truncated. At
         * density 3 on a 1080px side: (1080 - 48 - 72) / 2.175 ≈ 441.4, so 441px.
         */
        private val itemWidth =
            ((ResUtils.getScreenShortSide() - ResUtils.roundDpToPx(16f) - ResUtils.roundDpToPx(12f) * 2) / 2.175f).toInt()

        override fun viewBindData(holder: RecyclerViewHolder, data: ItemBean, position: Int) {
            val layoutParams = holder.itemView.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.width = itemWidth
            layoutParams.marginStart = if (position == 0) {
                ResUtils.roundDpToPx(16f)
            } else {
                ResUtils.roundDpToPx(12f)
            }
            layoutParams.marginEnd = if (position == mDatas.lastIndex) {
                ResUtils.roundDpToPx(16f)
            } else {
                0
            }
            holder.getView<ImageView>(R.id.img_cover).loadImage(data.cover)
            holder.getView<TextView>(R.id.txt_title).text = data.title
            holder.getView<TextView>(R.id.txt_subTitle).text = data.subTitle

            fun onItemClick(view: View) {
                data.linkUrl?.handleLink2()
                AnalysisApi.trackItem("", "allModule",
                        "moduleID", "${moduleInfo.moduleId}",
                        "moduleName", moduleInfo.title,
                        "modulePosition", "$modulePosition",
                        "itemPosition", "$position",
                        "detailType", "${data.type}",
                        "ID", data.itemId,
                        "contentTitle", data.title)
            }
            holder.itemView.setOnClickListener(::onItemClick)
        }

    }

    /**
     * Same width formula, margins and analytics as AudioAdapter; only the item layout differs.
     */
    inner class VideoAdapter(
        list: List<ItemBean>,
        private val moduleInfo: ModuleBase,
        private val modulePosition: Int
    ) : PreloadingRecyclerAdapter<ItemBean>(R.layout.item_study_course_video, list) {

        private val itemWidth =
            ((ResUtils.getScreenShortSide() - ResUtils.roundDpToPx(16f) - ResUtils.roundDpToPx(12f) * 2) / 2.175f).toInt()

        override fun viewBindData(holder: RecyclerViewHolder, data: ItemBean, position: Int) {
            val layoutParams = holder.itemView.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.width = itemWidth
            layoutParams.marginStart = if (position == 0) {
                ResUtils.roundDpToPx(16f)
            } else {
                ResUtils.roundDpToPx(12f)
            }
            layoutParams.marginEnd = if (position == mDatas.lastIndex) {
                ResUtils.roundDpToPx(16f)
            } else {
                0
            }
            holder.getView<ImageView>(R.id.img_cover).loadImage(data.cover)
            holder.getView<TextView>(R.id.txt_title).text = data.title
            holder.getView<TextView>(R.id.txt_subTitle).text = data.subTitle

            fun onItemClick(view: View) {
                data.linkUrl?.handleLink2()
                AnalysisApi.trackItem("", "allModule",
                        "moduleID", "${moduleInfo.moduleId}",
                        "moduleName", moduleInfo.title,
                        "modulePosition", "$modulePosition",
                        "itemPosition", "$position",
                        "detailType", "${data.type}",
                        "ID", data.itemId,
                        "contentTitle", data.title)
            }
            holder.itemView.setOnClickListener(::onItemClick)
        }

    }

    /**
     * Items are spaced 20dp apart instead of 12dp, with 16dp at both ends. No width is set here,
     * so the item layout decides it.
     */
    inner class NewItemAdapter(
        list: List<ItemBean>,
        private val moduleInfo: ModuleBase,
        private val modulePosition: Int
    ) :
        PreloadingRecyclerAdapter<ItemBean>(R.layout.item_study_new_item, list) {

        override fun viewBindData(holder: RecyclerViewHolder, data: ItemBean, position: Int) {
            val layoutParams = holder.itemView.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.marginStart = if (position == 0) {
                ResUtils.roundDpToPx(16f)
            } else {
                ResUtils.roundDpToPx(20f)
            }
            layoutParams.marginEnd = if (position == mDatas.lastIndex) {
                ResUtils.roundDpToPx(16f)
            } else {
                0
            }

            val imgCover = holder.getView<ImageView>(R.id.img_cover)
            imgCover.loadImage(data.cover)
            holder.getView<TextView>(R.id.txt_title).text = data.title
            holder.getView<TextView>(R.id.txt_total).text = data.total
            // Types 1 and 3 set the audio or video type icon with the go_to arrow; type 11 clears
            // the icon and uses the read arrow.
            when (data.type) {
                1 -> {
                    holder.getView<ImageView>(R.id.img_type)
                        .setImageResource(R.drawable.icon_study_recommend_audio)
                    val text = holder.getView<TextView>(R.id.txt_go)
                    text.text = ResUtils.getString(R.string.go_audition)
                    val drawable = ResUtils.getDrawable(R.drawable.icon_go_to)
                    // setCompoundDrawables draws with the drawable's existing bounds, so the
                    // bounds are first set to its minimum size; without this step the arrow would
                    // not get a usable size.
                    drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                    text.setCompoundDrawables(drawable, null, null, null)
                }
                3 -> {
                    holder.getView<ImageView>(R.id.img_type)
                        .setImageResource(R.drawable.icon_study_recommend_video)
                    val text = holder.getView<TextView>(R.id.txt_go)
                    text.text = ResUtils.getString(R.string.go_to_watch)
                    val drawable = ResUtils.getDrawable(R.drawable.icon_go_to)
                    drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                    text.setCompoundDrawables(drawable, null, null, null)
                }
                11 -> {
                    holder.getView<ImageView>(R.id.img_type).setImageDrawable(null)
                    val text = holder.getView<TextView>(R.id.txt_go)
                    text.text = ResUtils.getString(R.string.go_to_read)
                    val drawable = ResUtils.getDrawable(R.drawable.icon_go_to_read)
                    drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                    text.setCompoundDrawables(drawable, null, null, null)
                }
            }
            fun onItemClick(view: View) {
                data.linkUrl?.handleLink2()
                AnalysisApi.trackItem("", "allModule", "moduleID", "${moduleInfo.moduleId}",
                        "moduleName", moduleInfo.title,
                        "modulePosition", "$modulePosition",
                        "itemPosition", "$position",
                        "detailType", "${data.type}",
                        "ID", data.itemId,
                        "contentTitle", data.title)
            }
            holder.itemView.setOnClickListener(::onItemClick)
        }
    }

    /**
     * Large-image cards. Each optional element is explicitly shown or hidden on every bind, so a
     * recycled holder never keeps the previous item's label, audio-book mark or extra line.
     */
    inner class BigImageAdapter(
        list: List<ItemBean>,
        private val moduleInfo: ModuleBase,
        private val modulePosition: Int
    ) : PreloadingRecyclerAdapter<ItemBean>(R.layout.history_card_item_big_image, list) {

        override fun viewBindData(holder: RecyclerViewHolder, data: ItemBean, position: Int) {
            val layoutParams = holder.itemView.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.marginStart = if (position == 0) {
                ResUtils.roundDpToPx(16f)
            } else {
                ResUtils.roundDpToPx(12f)
            }
            layoutParams.marginEnd = if (position == mDatas.lastIndex) {
                ResUtils.roundDpToPx(16f)
            } else {
                0
            }
            holder.getView<ImageView>(R.id.riv_cover).loadImage(data.cover)
            holder.getView<TextView>(R.id.tv_title).text = data.title
            holder.getView<TextView>(R.id.tv_name).text = data.subTitle

            // The label is shown only for a non-empty badge.
            if (data.badge.isNullOrEmpty()) {
                holder.setVisible(R.id.tv_label, false)
            } else {
                holder.setVisible(R.id.tv_label, true)
                holder.setText(R.id.tv_label, data.badge)
            }

            // The audio-book mark appears only when DeepLinkRouter2.resolveString maps linkUrl to
            // an AudioBookRoute.
            if (DeepLinkRouter2.resolveString(data.linkUrl) is AudioBookRoute) {
                holder.setVisibility(R.id.img_audio_book, View.VISIBLE)
            } else {
                holder.setVisibility(R.id.img_audio_book, View.GONE)
            }

            // iconType 3 shows the video icon and the duration, plus a play count when playTimes >
            // 0. iconType 4 shows the icon and, if iconText is non-null, that text. Any other
            // value hides all three. setMaxEms(999) lifts the limit on tv_name, which drops to 6
            // ems only when the extra line is shown.
            when (data.iconType) {
                3 -> { //播放次数与时长
                    holder.setVisibility(R.id.tv_homepage_video_title, View.GONE)
                    holder.setVisibility(R.id.iv_icon_video, View.VISIBLE)
                    holder.getView<TextView>(R.id.tv_name).setMaxEms(999)
                    // A count of zero or less leaves the extra line hidden; for example, playTimes
                    // 0 shows only the duration.
                    if (data.playTimes > 0) {
                        holder.setVisibility(R.id.tv_homepage_video_title, View.VISIBLE)
                        holder.setText(R.id.tv_homepage_video_title, "${data.playTimes}次")
                        holder.getView<TextView>(R.id.tv_name).setMaxEms(6)
                    }
                    holder.setVisibility(R.id.tv_homepage_video_duration, View.VISIBLE)
                    val duration = formatDuration(data.duration)
                    holder.setText(R.id.tv_homepage_video_duration, duration)
                }
                4 -> {
                    holder.setVisibility(R.id.iv_icon_video, View.VISIBLE)
                    holder.setVisibility(R.id.tv_homepage_video_title, View.GONE)
                    holder.setVisibility(R.id.tv_homepage_video_duration, View.GONE)
                    holder.getView<TextView>(R.id.tv_name).setMaxEms(999)
                    data.iconText?.let {
                        holder.setVisibility(R.id.tv_homepage_video_title, View.VISIBLE)
                        holder.setText(R.id.tv_homepage_video_title, it)
                        holder.getView<TextView>(R.id.tv_name).setMaxEms(6)
                    }
                }
                else -> {
                    holder.setVisibility(R.id.iv_icon_video, View.GONE)
                    holder.setVisibility(R.id.tv_homepage_video_title, View.GONE)
                    holder.setVisibility(R.id.tv_homepage_video_duration, View.GONE)
                    holder.getView<TextView>(R.id.tv_name).setMaxEms(999)
                }
            }
            fun onItemClick(view: View) {
                data.linkUrl?.handleLink2()
                AnalysisApi.trackItem("", "allModule", "moduleID", "${moduleInfo.moduleId}",
                        "moduleName", moduleInfo.title,
                        "modulePosition", "$modulePosition",
                        "itemPosition", "$position",
                        "detailType", "${data.type}",
                        "ID", data.itemId,
                        "contentTitle", data.title)
            }
            holder.itemView.setOnClickListener(::onItemClick)
        }
    }

    /** 卡片曝光埋点信息 */
    class CardHolder(itemView: View) : SingleViewAdapter.SingleViewHolder(itemView),
        AnalysisModInfo {
        /**
         * Every CardHolder carries the same modName, whichever section uses it. modParams starts
         * empty and is mutable.
         */
        override val modName: String = "allCard_show"
        override val modParams: MutableMap<String, Any> = HashMap()
    }
}
