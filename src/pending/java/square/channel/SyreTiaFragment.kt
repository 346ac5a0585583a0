/*
 * Shows a channel page as a pull-to-refresh list whose ConcatAdapter2 holds up to three sections:
 * a recommend header with an auto-scrolling banner, a horizontal hot-channel list, and delegated
 * cards for update channels plus one fixed recommendation. loadData creates the view model, and
 * initViews reads it, so loadData must run first. Loads come from lazyLoad, reloadData and
 * pull-to-refresh. Each homeChannels emission clears the sections and re-adds only the non-empty
 * ones, while pageStatus drives the loading, content, empty and error views. BannerChangeListener
 * keeps selectedPosition and the header title in step with the visible banner page, and the
 * entrance click reads them. Clicks and exposures are reported through AnalysisApi.
 */
package square.channel

import app.view.inflateView
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.ResUtils
import app.binding.AhSyreTiaBinding
import app.channel.util.ChannelHelper
import app.home.channel.ChannelSection
import app.home.channel.HomeChannels
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.bratelor.dls.marble.baseui.recyclerview.SingleBaseAdapter
import com.bratelor.dls.marble.baseui.recyclerview.SpacingDecoration
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.ConcatAdapter2
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.SingleViewAdapter
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.analysis.ExposureTracker
import com.brimemex.dls.marble.common.base.LazyLoadFragment
import com.brimemex.dls.marble.common.base.ModuleItemHolder
import com.brimemex.dls.marble.common.base.observeInView
import com.brimemex.dls.marble.common.router.SchemeHandler
import com.brimemex.dls.marble.moudle.cards.CardBean
import com.brimemex.dls.marble.moudle.homepage.homepagenew.widge.banner.LoopBannerHelper
import com.brimemex.dls.marble.moudle.homepage.square.channel.ImageWithTitleBanner
import com.brimemex.dls.marble.moudle.homepage.square.channel.MoreChannelAdapterDelegate
import com.brimemex.dls.marble.moudle.homepage.square.common.SquareLoadingView
import com.brimemex.dls.marble.moudle.homepage.square.common.bean.Banner
import com.brimemex.dls.marble.moudle.homepage.square.common.bean.HotChannel
import status.handler.StatusHandler
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import viewmodel.ChannelViewModel

/**
 * 知识广场频道的 Fragment
 */
@Suppress("MagicNumber")
internal class SyreTiaFragment : LazyLoadFragment() {

    /**
     * lateinit, so any read before loadData assigns it throws.
     */
    private lateinit var viewModel: ChannelViewModel

    /**
     * Index of the banner page now shown. BannerChangeListener writes it, and the entrance click
     * reads it to choose which recommended channel to open.
     */
    private var selectedPosition = 0

    /**
     * Kept so a repeated initViews removes the previous decoration before adding a new one, rather
     * than stacking dividers.
     */
    private var itemDecoration: SpacingDecoration? = null
    private var banner: ImageWithTitleBanner? = null

    lateinit var bind: AhSyreTiaBinding
    private val adapter = ConcatAdapter2()

    /**
     * Status codes map to views: 1 loading, 0 content, 2 empty, -1 error. Any other value is
     * ignored.
     */
    private fun observe() = with(bind) {
        observeInView(viewModel.pageStatus, this@SyreTiaFragment) {
            when (it) {
                1 -> showLoading()
                0 -> {
                    showContent()
                    // The refresh animation is finished only on content. The empty and error
                    // branches do not call finishRefresh.
                    srlChannel.finishRefresh()
                }
                2 -> showEmpty()
                -1 -> {
                    showError()
                }
            }
        }
    }

    override fun getLayoutId() = R.layout.ah_fragment_square_channel

    @SuppressLint("NotifyDataSetChanged")
    override fun initViews(v: View?, savedInstanceState: Bundle?) {
        // Throws if the framework passes a null view.
        bind = AhSyreTiaBinding.bind(v!!)
        with(bind) {

            srlChannel.setEnableLoadMore(false)
            // Pull-to-refresh passes true, while lazyLoad and reloadData pass false.
            srlChannel.setOnRefreshListener { viewModel.loadPage(true) }
            rvChannel.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            rvChannel.adapter = adapter

            itemDecoration?.let { bind.rvChannel.removeItemDecoration(it) }
            itemDecoration = SpacingDecoration(
                column = 1,
                row = 1,
                lineSize = 0.5f,
                start = 20f,
                end = 20f,
                ResUtils.getColor(R.color.divider_color_1)
            )
            itemDecoration?.let { bind.rvChannel.addItemDecoration(it) }

            // Views of this single-view section are looked up once here and reused by every later
            // emission.
            val recommendAdapter =
                SingleViewAdapter(bind.rvChannel, R.layout.history_item_square_channel_recommend)
            val tvChannel = recommendAdapter.findViewById<TextView>(R.id.tv_channel)
            val tvEntrance = recommendAdapter.findViewById<TextView>(R.id.tv_entrance)

            // The banner click only reports analytics; no navigation happens here.
            banner = recommendAdapter.findViewById<ImageWithTitleBanner>(R.id.banner)?.apply {
                setOnClick { data, position ->
                    AnalysisApi.clickModItem(
                        requireParentFragment(), "",
                        "channelBanner", "position", position.toString(),
                        "bannerID", data.id.toString(), "channelID", data.channelID,
                        "url", data.linkUrl
                    )
                }
            }

            val hotAdapter =
                SingleViewAdapter(bind.rvChannel, R.layout.history_item_square_channel_hot_channel)
            val rvHotChannel = hotAdapter.findViewById<RecyclerView>(R.id.rv_hot_channel)

            rvHotChannel.adapter = object :
                SingleBaseAdapter<HotChannel>(R.layout.history_item_square_channel_hot_content) {
                override fun viewBindData(
                    holder: RecyclerViewHolder?,
                    data: HotChannel?,
                    position: Int
                ) {
                    if (data == null) return
                    if (holder == null) return
                    // createViewHolderInternal only returns ModuleItemHolder, so this cast holds
                    // for holders of this adapter.
                    holder as ModuleItemHolder
                    // Stored on the holder so onViewAttachedToWindow can report the exposure with
                    // the same channel and position pairs.
                    holder.params = arrayOf("channelID", data.channelID, "position", position.toString())
                    holder.setImageUrlVisibleWithPlaceHolder(
                        R.id.riv_channel_cover, data.imageUrl,
                        R.drawable.image_loading_small
                    )

                    holder.setText(
                        R.id.tv_update_tip,
                        ChannelHelper.getBadgeText(data.channelBadge)
                    )
                    holder.setText(com.folioreader.R.id.tv_title, data.name)
                    holder.setText(R.id.tv_summary, data.description)

                    holder.setOnClickListener {
                        AnalysisApi.clickModItem(
                            requireParentFragment(),
                            "",
                            "hotChannelclick",
                            "channelID", data.channelID, "position", position.toString()
                        )
                        handleLink3(data.linkUrl)
                    }
                }

                override fun createViewHolderInternal(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
                    val itemView = parent.inflateView(
                        R.layout.history_item_square_channel_hot_content
                    )

                    return ModuleItemHolder(itemView, parent.context, "", mutableMapOf())
                }

                override fun onViewAttachedToWindow(holder: RecyclerViewHolder) {
                    super.onViewAttachedToWindow(holder)

                    holder as ModuleItemHolder

                    // Falls back to an empty vararg when the holder was attached before being
                    // bound.
                    val params = holder.params ?: arrayOf()
                    // Exposures are reported only while the fragment is resumed, so views attached
                    // off-screen in time are not counted.
                    if (isResumed) {
                        AnalysisApi.showCurrentItem(requireParentFragment(), "hotChannelclick_show", *params)
                    }
                }

            }

            val updateAdapter = SyreTiaUpdateAdapter(requireParentFragment())
            val moreChannelAdapter = MoreChannelAdapterDelegate(requireParentFragment())

            // The two delegates render the CardBean items that dataSource receives.
            val adapters: Array<AdapterDelegate> = arrayOf(updateAdapter, moreChannelAdapter)

            val dataSource = object : ListDelegationAdapter<List<CardBean>>(adapters) {
                override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
                    super.onAttachedToRecyclerView(recyclerView)
                    // Exposure tracking starts when dataSource joins a RecyclerView, which is also
                    // when each re-add after clearAdapters happens.
                    ExposureTracker.attachExposure(recyclerView, requireParentFragment())
                }
            }

            // Initial order of the sections. The first emission clears them and re-adds the
            // non-empty ones in this same order.
            adapter.addAdapter(recommendAdapter)
            adapter.addAdapter(hotAdapter)
            adapter.addAdapter(dataSource)

            // BannerChangeListener keeps a reference to this same list. Clearing and refilling it
            // on each emission updates what the listener reads without registering it again.
            val bannerData = mutableListOf<Banner>()
            // Ensures the banner listener is added only once across emissions.
            var bannerListenerAdded = false
            observeInView(viewModel.homeChannels, this@SyreTiaFragment) {
                // Cleared first so sections missing from the new data disappear. Null data leaves
                // the list with no sections.
                adapter.clearAdapters()
                if (it == null) return@observeInView

                val updateChannel = mutableListOf<CardBean>()

                val recommendData = it.recommendChannel ?: arrayListOf()
                if (recommendData.isNotEmpty()) {

                    adapter.addAdapter(recommendAdapter)

                    bannerData.clear()
                    bannerData.addAll(recommendData)
                    banner?.setData(recommendData)
                    // Shows the first title straight away, before any page-selected callback
                    // arrives.
                    val frist = recommendData[0]
                    tvChannel.text = frist?.title
                    banner?.bannerHelper?.startAutoScroll(3 * 1000L)
                    if (!bannerListenerAdded) {
                        banner?.bannerHelper?.addBannerListener(BannerChangeListener(this@SyreTiaFragment, tvChannel, bannerData))
                        bannerListenerAdded = true
                    }

                    // Replaced on each emission, so it captures this emission's list and the
                    // current selectedPosition at click time.
                    tvEntrance.setOnClickListener { view ->
                        AnalysisApi.clickModItem(
                            requireParentFragment(), "",
                            "channelHeadenterchannel", "channelID", recommendData[selectedPosition].channelID
                        )
                        handleLink3(recommendData[selectedPosition].channelUrl)
                    }

                }
                val hotChannels = it.hotChannel ?: arrayListOf()
                if (hotChannels.isNotEmpty()) {
                    adapter.addAdapter(hotAdapter)
                    (rvHotChannel.adapter as SingleBaseAdapter<HotChannel>).updateAll(hotChannels)
                }

                val channels = it.updateChannel ?: arrayListOf<ChannelSection>()

                if (channels.isNotEmpty()) {

                    adapter.addAdapter(dataSource)

                    // Wraps each ChannelSection in a CardBean with a local type string, so
                    // dataSource holds one item per section.
                    channels.forEach { data ->
                        updateChannel.add(
                            CardBean().apply {
                                type = "localSquareUpdateChannelContent"
                                infoObj = data
                            }
                        )
                    }
                }

                // The 1-based pos is clamped into 0..size. With 5 cards, pos 3 gives index 2, pos
                // 10 gives 5 (the end), and pos 0 gives -1, which becomes 0. If there were no
                // update channels, dataSource was not re-added, so this card is set but not shown.
                it.channelFixedRecommend?.let { chan ->

                    val index = if ((chan.pos - 1) > updateChannel.size) {
                        updateChannel.size
                    } else {
                        chan.pos - 1
                    }.coerceAtLeast(0)

                    updateChannel.add(
                        index,
                        CardBean().apply {
                            type = "localSquareMoreChannel"
                            infoObj = chan
                        }
                    )
                }

                // setItems alone does not notify, so the whole list is refreshed here.
                dataSource.setItems(updateChannel)
                dataSource.notifyDataSetChanged()
            }
            // Shows loading until the pageStatus observer reports a status.
            showLoading()
            observe()
        }
    }

    override fun loadData(bundle: Bundle?) {
        // Scoped to this fragment, so the view model lives as long as the fragment does.
        viewModel = ViewModelProvider(this).get(ChannelViewModel::class)
    }

    override fun onPause() {
        super.onPause()
        // Auto-scroll runs only while resumed. It stops here and restarts in onResume with the
        // same 3-second interval as each emission uses.
        banner?.bannerHelper?.stopAutoScroll()
    }

    override fun onResume() {
        super.onResume()
        banner?.bannerHelper?.startAutoScroll(3 * 1000L)
    }

    override fun lazyLoad() {
        viewModel.loadPage(false)
    }

    override fun reloadData() {
        viewModel.loadPage(false)
    }

    /**
     * banner 轮播监听
     */
    class BannerChangeListener(
        val fragment: SyreTiaFragment,
        val tvChannel: TextView, val recommendData: List<Banner>
    ) : LoopBannerHelper.BannerListenerAdapter() {
        override fun onItemCountChanged(count: Int) {
        }

        /**
         * Called when a banner page is selected. It updates the shared index and the title, then
         * reports a banner exposure only if the banner view is counted as exposed.
         */
        override fun onPageSelected3(position: Int) {
            fragment.selectedPosition = position
            // Indexes the shared bannerData list, which holds the latest emission's
            // recommendations.
            tvChannel.text = recommendData[position].title

            fragment.banner?.let {
                if (ExposureTracker.isExposed(it)) {
                    AnalysisApi.showCurrentItem(
                        fragment.requireParentFragment(), "banner_show", "position", position.toString(),
                        "bannerID", recommendData[position].id, "channelID", recommendData[position].channelID,
                        "url", recommendData[position].linkUrl
                    )
                }
            }
        }
    }

    private fun handleLink3(link: String?) {

        // Null links are ignored. Other links are passed to SchemeHandler with the fixed arguments
        // true and 22.
        if (link == null) return

        SchemeHandler.getInstance().handleLink(link, true, 22)
    }

    /**
     * Keeps the base status handler but swaps in a SquareLoadingView with this page's own loading
     * layout.
     */
    override fun createStatusHandler(result: ViewGroup): StatusHandler {
        return super.createStatusHandler(result).apply {
            setLoadingView(
                SquareLoadingView(requireContext()).apply {
                    setLoadingLayout(R.layout.history_square_channel_loading)
                }
            )
        }
    }
}
