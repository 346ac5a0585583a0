/*
 * Shows a RecyclerView of fine-art rows and opens a URL reading panel when a row is tapped. The
 * view model supplies the rows, which are diffed into FineArtsAdapter, and it also drives page
 * state and programmatic scrolling. Tapping a row logs an analytics event chosen by viewType and
 * hands that row's URL list to the UrlListController. Picking a URL in the panel scrolls the list
 * back to the matching row through mainScrollToPosition. Scroll events go to onItemsScrolled,
 * which tracks the first visible position and, once isUpdateByPosition is set, reports the first
 * viewType 5 row in view. initDatas assigns viewModel and adapter, and initViews reads adapter, so
 * initDatas must run first.
 */
package com.brimemex.dls.marble.moudle.fineArts

import adapters.FineArtsAdapter
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.FineArtsBinding
import channel.entrance.ChannelEntranceManager
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.applyDifferAsync
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.initDiffer
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseViewBindActivity
import com.brimemex.dls.marble.common.base.observeInLifecycle
import com.brimemex.dls.marble.common.status_handler.ErrorViewWithTopBar
import com.brimemex.dls.marble.moudle.allPainting.artist.ui.ArtistActivity
import com.brimemex.dls.marble.moudle.fineArts.bean.FineArtsListItem
import com.brimemex.dls.marble.moudle.fineArts.model.FineArtsViewModel
import com.brimemex.dls.marble.moudle.homepage.channels.bean.ChannelEnum
import entrance.EntranceViewBuilder
import webview.article.UrlListController
import app.util.ResUtils

class FineArtsActivity : BaseViewBindActivity<FineArtsBinding>() {

    companion object {
        @JvmStatic
        fun actionStart(context: Context) {
            // Records the click on the ArtHistory channel entrance before the activity is started.
            ChannelEntranceManager.recordClick(ChannelEnum.ArtHistory)
            context.startActivity(Intent(context, FineArtsActivity::class.java))
        }

    }

    /**
     * Assigned in initDatas, and read by every observer and listener, so it must not be touched
     * before then.
     */
    lateinit var viewModel: FineArtsViewModel

    lateinit var adapter: FineArtsAdapter

    /**
     * Created in initViews and refreshed on each onResume.
     */
    lateinit var entranceViewBuilder: EntranceViewBuilder

    /**
     * Built lazily on first read: a row tap, reloadData, or the isLoading check in onResume, which
     * means it is usually created on the first resume. Building it needs viewModel and bind, and
     * it attaches itself to flFragmentContainer through prepareShow.
     */
    private val sequenceReadingExpand: UrlListController by lazy {
        UrlListController(this, viewModel, 8).apply {
            setUrlClickListener { urlInfo ->
                // 列表跳转
                adapter.getDataList()?.indexOfFirst {
                    // A row matches when the URL id equals its bigPeriod or smallPeriod articleId,
                    // or its painter or article extractId. indexOfFirst takes the first matching
                    // row, and nothing runs when the data list is null.
                    kotlin.run {
                        if (it.bigPeriod?.articleId == urlInfo.id) {
                            return@run true
                        }
                        if (it.smallPeriod?.articleId == urlInfo.id) {
                            return@run true
                        }
                        if (it.painter?.extractId == urlInfo.id) {
                            return@run true
                        }
                        if (it.article?.extractId == urlInfo.id) {
                            return@run true
                        }
                        return@run false
                    }
                }?.let { position ->
                    mainScrollToPosition(position)
                }
            }
            prepareShow(bind.flFragmentContainer)
        }
    }

    /**
     * Scans from..to inclusive, skips positions outside the list, and reports the first viewType 5
     * row. For example, with from=3, to=7 and rows 5 and 6 of viewType 5, it calls
     * updateByPosition(5, scrolledUp). If there is no such row, or the list is null, nothing is
     * sent.
     */
    fun refreshVisibleRange(from: Int, to: Int, scrolledUp: Boolean) {
        // 找到范围内第一个 viewType 为 5 的 item 的位置
        val firstPaintingItemPosition = adapter.getDataList()?.let {
            for (position in from..to) {
                if ((position in 0 until it.size) && adapter.getDataList()?.get(position)?.viewType == 5) {
                    return@let position
                }
            }
            return@let -1
        } ?: -1
        if (firstPaintingItemPosition > -1) {
            viewModel.updateByPosition(firstPaintingItemPosition, scrolledUp)
        }
    }

    override fun initDatas(savedInstanceState: Bundle?) {
        viewModel = ViewModelProvider(this).get(FineArtsViewModel::class.java)
        // Jumps to the requested row, then waits 50 ms for layout before turning on
        // isUpdateByPosition and running onItemsScrolled once. That way the view model receives
        // the viewType 5 row that actually ends up on screen.
        viewModel.scrollMoveTo.observeInLifecycle(this) {
            it?.let {
                bind.recyclerView.scrollToPosition(it)
                bind.recyclerView.postDelayed({
                    viewModel.isUpdateByPosition = true
                    onItemsScrolled()
                }, 50)
            }
        }
        // Status 1 shows loading, -1 shows error and 0 shows content. Any other value is ignored.
        viewModel.pageStatus.observeInLifecycle(this) {
            it?.let { status ->
                when (status) {
                    1 -> showLoading()
                    -1 -> showError()
                    0 -> showContent()
                    else -> {}
                }
            }
        }
        // Each model becomes a FineArtsListItem holding the same object references, so the
        // identity check below compares those shared objects.
        viewModel.fineArtsLiveData.observeInLifecycle(this) {
            it?.let {
                adapter.applyDifferAsync(
                    it.map { model ->
                        FineArtsListItem(
                            model.viewType,
                            model.bigPeriod,
                            model.smallPeriod,
                            model.painter,
                            model.article,
                            model.loading
                        )
                    },
                    true
                )
            }
        }

        adapter = FineArtsAdapter()
        // Identity compares every field except loading. The rows share the view model's objects,
        // which it changes in place (loading flag, painter), so contents cannot be compared and
        // every kept item is rebound.
        adapter.initDiffer(listOf<FineArtsListItem>())
            .areItemsTheSame { old, new ->
                old.viewType == new.viewType &&
                    old.bigPeriod == new.bigPeriod &&
                    old.smallPeriod == new.smallPeriod &&
                    old.painter == new.painter &&
                    old.article == new.article
            }
            .areContentsTheSame { _, _ -> false }
            .onResult { listAdapter, resultList ->
                listAdapter.setDataList(resultList)
            }

        // Position is the adapter position of the tapped row.
        adapter.setOnItemClickListener { position ->

            // 埋点
            if (adapter.getDataList()?.size ?: 0 > position) {
                val item = adapter.getDataList()?.get(position)
                // Only viewTypes 1 to 4 log a click. Any other viewType still goes on to the URL
                // check.
                when (item?.viewType) {
                    1 -> {
                        AnalysisApi.clickModItem(
                            this,
                            "contentArea",
                            "artTime",
                            "articleID",
                            item?.bigPeriod?.articleId ?: ""
                        )
                    }
                    2 -> {
                        AnalysisApi.clickModItem(
                            this,
                            "contentArea",
                            "artTime",
                            "articleID",
                            item?.smallPeriod?.articleId ?: ""
                        )
                    }
                    3 -> {
                        AnalysisApi.clickModItem(
                            this,
                            "contentArea",
                            "artistWork",
                            "articleID",
                            item?.painter?.extractId ?: "",
                            "itemID",
                            item?.painter?.id ?: ""
                        )
                    }
                    4 -> {
                        AnalysisApi.clickModItem(
                            this,
                            "contentArea",
                            "artistWork",
                            "articleID",
                            item?.article?.extractId ?: ""
                        )
                    }
                }
            }

            // When the view model reports an H5 id for the row, its URL list from getUrlInfo goes
            // to the reading panel, creating the panel if needed. Otherwise a resource-not-found
            // toast is shown.
            if (viewModel.isToH5IdNotNull(adapter.getDataList()?.get(position))) {
                val urlInfos = viewModel.getUrlInfo(position)
                urlInfos?.let {
                    sequenceReadingExpand.updateUrls(it)
                }
            } else {
                AHToastUtils.showPlainToast(getString(R.string.res_not_found))
            }
        }

        // Logs the artist's id, then opens ArtistActivity using painterItemId, which may differ
        // from the id that was logged.
        adapter.setOnArtistClickListener {
            AnalysisApi.clickModItem(
                this,
                "contentArea",
                "artistInfo",
                "itemID",
                it.id ?: ""
            )
            ArtistActivity.actionStart(this, it.painterItemId, null)
        }

        // Loading starts only after the observers, the differ and the click listeners are all in
        // place.
        viewModel.loadFirst()
    }

    override fun initViews(savedInstanceState: Bundle?) {
        entranceViewBuilder = EntranceViewBuilder(this, 12)
        val errorView = ErrorViewWithTopBar(this).apply {
            // Retry from the error view runs reloadData, which reloads the list and releases the
            // panel's WebView.
            setLoadingListener {
                reloadData()
            }
        }
        errorView.topbarLayout.setMainTitle(resources.getString(R.string.fine_arts_name))
        setErrorView(errorView)
        bind.recyclerView.layoutManager = LinearLayoutManager(this)

        val bottomSpace: Float = ResUtils.dpToPx(7f)
        bind.recyclerView.addItemDecoration(object :
            RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)

                // 底部间距
                if (parent.getChildAdapterPosition(view) == adapter.itemCount - 1) {
                    outRect.bottom = bottomSpace.toInt()
                }
            }
        })
        bind.recyclerView.adapter = adapter
        attachScrollListener()
    }

    override fun onPause() {
        super.onPause()
        // Lets the view model persist the painter index each time the screen is left.
        viewModel.savePainterIndex()
    }

    override fun onResume() {
        super.onResume()
        entranceViewBuilder.refresh()
        // The page view is logged only while the reading panel is not loading. Because the panel
        // is lazy, this check also constructs it on the first resume.
        if (!sequenceReadingExpand.isLoading()) {
            AnalysisApi.showPage(this, "artHistory")
        }
    }

    override fun getTopbarID() = R.id.top_bar

    override fun reloadData() {
        viewModel.loadFirst()
        sequenceReadingExpand.releaseWebView()
    }

    fun attachScrollListener() {
        bind.recyclerView.addOnScrollListener(scrollListener)
    }

    /**
     * The scroll listener is removed so the jump itself does not report positions. After the jump,
     * the pre-draw pass aligns the row below.
     */
    fun mainScrollToPosition(position: Int, offset: Int = 0) {
        bind.recyclerView.removeOnScrollListener(scrollListener)
        bind.recyclerView.scrollToPosition(position)
        // 重新监听，处理该item的偏移
        bind.recyclerView.viewTreeObserver.addOnPreDrawListener(
            object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    val firstN = bind.recyclerView.layoutManager as LinearLayoutManager
                    val view = firstN.findViewByPosition(position)
                    view?.let {
                        // item 的顶部 margin
                        val marginTop = (it.layoutParams as ViewGroup.MarginLayoutParams).topMargin
                        // Moves the row's margin edge to the list top minus offset. For example,
                        // with top=40, topMargin=10 and offset=0, the list scrolls by 30. If the
                        // row has not been laid out, no adjustment is made.
                        val top: Int = view.top - marginTop - offset
                        bind.recyclerView.scrollBy(0, top)
                    }

                    // Runs once: the listener removes itself, restores scroll tracking, and
                    // reports the final position. Returning true lets the frame draw.
                    bind.recyclerView.viewTreeObserver.removeOnPreDrawListener(this)
                    bind.recyclerView.addOnScrollListener(scrollListener)
                    onItemsScrolled()
                    return true
                }
            })

    }

    fun onItemsScrolled() {
        val firstN = bind.recyclerView.layoutManager as LinearLayoutManager
        val firstVisibleItemPosition = firstN.findFirstVisibleItemPosition()
        val lastVisibleItemPosition = firstN.findLastVisibleItemPosition()
        // True when the first visible position decreased. For example, going from 10 to 7 gives
        // isUp=true. firstPosition is updated on every call, even while isUpdateByPosition is off.
        val isUp = viewModel.firstPosition > firstVisibleItemPosition
        viewModel.firstPosition = firstVisibleItemPosition
        if (viewModel.isUpdateByPosition) {
            refreshVisibleRange(firstVisibleItemPosition, lastVisibleItemPosition, isUp)
        }
    }


    /**
     * The same instance is added in attachScrollListener and removed and re-added by reference in
     * mainScrollToPosition. Every scroll delta triggers onItemsScrolled.
     */
    var scrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            onItemsScrolled()
        }
    }
}
