/*
 * Shows a list of articles grouped by period, with a period index beside it, a top drawer for
 * choosing the sort order, and an index rail that slides in while the list scrolls. The "type"
 * argument goes to the view model, and the fragment observes the view model's page status, total
 * count, display items, period tabs and highlight index, pushing each into the views. Scrolling
 * the main list requests items from five before to five after the visible window and selects the
 * matching period in the index. Tapping an index entry scrolls the list to that period's first
 * item. Clicking an article records it as read and passes its URL info to the host activity's
 * reading panel, so the host must be a ZalreVioActivity.
 */
package com.brimemex.dls.marble.moudle.music.zalreVio

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.ZalreVioFragmentBinding
import app.zalrevio.viewmodel.ZalreVioViewModel
import app.history.HistoryCategory
import app.util.BarUtils
import app.util.ResUtils
import com.bratelor.dls.marble.basesdk.utils.AnimUtils
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.applyDifferSync
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.initDiffer
import com.bratelor.dls.marble.baseui.view.VerticalDrawerLayout
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseViewBindFragment
import com.brimemex.dls.marble.common.base.observeInView
import com.brimemex.dls.marble.common.status_handler.ErrorView
import com.brimemex.dls.marble.common.status_handler.MusicEmptyView
import com.brimemex.dls.marble.moudle.music.zalreVio.bean.ZalreVioItem
import com.brimemex.dls.marble.moudle.music.zalreVio.bean.ZalreVioPeriod
import app.recycler.index.PeriodIndexAdapter
import app.view.scrollToPositionWithOffset as scrollToOffsetAndRefresh
import kotlin.math.max
import kotlin.math.min
import music.history.ui.ZalreVioAdapter
import status.handler.StatusHandler

class ZalreVioFragment : BaseViewBindFragment<ZalreVioFragmentBinding>() {

    companion object {
        /**
         * Stores the type under the "type" key; loadData reads it back with requireArguments,
         * which throws if the fragment was created with no arguments.
         */
        fun newInstance(type: String): ZalreVioFragment {
            val fragment = ZalreVioFragment()
            val bundle = Bundle()
            bundle.putString("type", type)
            fragment.setArguments(bundle)

            return fragment
        }
    }

    /**
     * Created on first access and scoped to this fragment through ViewModelProvider, so every
     * access returns the same instance.
     */
    val viewModel by lazy {
        createViewModel()
    }
    /**
     * Assigned in setupRecyclerViews; updateArticleList and markArticlesReadUpTo use it, so they
     * need initViews to have run first.
     */
    private lateinit var adapter: ZalreVioAdapter
    /**
     * Time in milliseconds of the latest showBackToTopButton call; the polling runnable compares
     * it with the current time to detect 2000 ms without scrolling.
     */
    private var lastScrollTime = 0L
    /**
     * Guards showBackToTopButton so each appearance starts only one slide-in animation and one
     * polling runnable.
     */
    private var backToTopVisible = false
    private val periodAdapter = PeriodIndexAdapter()
    /**
     * Adapter position of the last clicked article, -1 until the first click; markArticlesReadUpTo
     * starts marking from here.
     */
    private var highlightStartPosition = -1

    private fun createViewModel(): ZalreVioViewModel {
        return ViewModelProvider(this).get(ZalreVioViewModel::class.java)
    }

    override fun initViews(view: View?, savedInstanceState: Bundle?) {

        setupViews()
        setupRecyclerViews()
    }

    override fun loadData(bundle: Bundle?) {
        // If the key is absent, getString returns null and toString turns it into the text "null"
        // instead of throwing.
        val paramType = requireArguments().getString("type").toString()
        viewModel.loadSettings(paramType)
        // events
        observeInView(viewModel.pageStatus, this) { onPageStatusChanged(it) }
        observeInView(viewModel.totalArticle, this) { showTotalCount(it) }
        observeInView(viewModel.displayItems, this) { updateArticleList(it) }
        observeInView(viewModel.tabs, this) { updatePeriodList(it) }
        observeInView(viewModel.topArticleIndex, this) { scrollToHighlightPosition(it) }

        viewModel.loadAllZalreVio()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Also resets backToTopVisible, so a recreated view starts from the hidden state.
        hideBackToTopButton()
    }

    override fun onPause() {
        super.onPause()
        val layoutManager = bind.rvMainList.layoutManager as LinearLayoutManager
        // Saves the first fully visible position as reading progress; LinearLayoutManager reports
        // -1 when no item is fully visible.
        viewModel.saveReadProgress(layoutManager.findFirstCompletelyVisibleItemPosition())
    }

    override fun onResume() {
        super.onResume()
        // A page view is reported only for the "WEST" history type and only while the activity's
        // reading panel is not loading.
        if (viewModel.historyType == "WEST") {
            if (!(activity as ZalreVioActivity).sequenceReadingExpand.isLoading()) {
                AnalysisApi.showPage(this, "westernZalreVio")
            }

        }
    }

    override fun reloadData() {
        super.reloadData()
        // Fetches all items again, then releases the web view held by the activity's reading
        // panel.
        viewModel.loadAllZalreVio()
        (activity as ZalreVioActivity).sequenceReadingExpand.releaseWebView()
    }

    /**
     * Swaps in a music empty view with its own tip and turns the error tip white; the cast assumes
     * the base handler's error view is an ErrorView.
     */
    override fun createStatusHandler(result: ViewGroup): StatusHandler {
        val sh = super.createStatusHandler(result)
        val io= MusicEmptyView(activity)
        io.setEmptyTip(getString(R.string.music_fragment_empty))
        sh.emptyView = io
        (sh.errorView as ErrorView).tv_tip.setTextColor(ResUtils.getColor(R.color.white))
        return sh
    }

    // 界面元素的事件处理
    private fun setupViews() {
        // Sort labels are set from the current flag first; the locked-closed mode means the drawer
        // opens only through the sort label's click, not by swiping.
        updateSortViews()
        bind.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        bind.tvListSort.setOnClickListener { toggleDrawer(it) }
        bind.drawerLayout.setDrawerListener(object : VerticalDrawerLayout.DrawerListener {
            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
                // do nothing
            }

            override fun onDrawerOpened(drawerView: View) {
                // setCompoundDrawables draws a drawable at the bounds it already has, so the
                // bounds are set to its minimum size first; the arrow points up while the drawer
                // is open.
                var imageDown2Up = ResUtils.getDrawable(R.drawable.mh_arrow_up)
                imageDown2Up.setBounds(0, 0, imageDown2Up.minimumWidth, imageDown2Up.minimumHeight)
                bind.tvListSort.setCompoundDrawables(null, null, imageDown2Up, null)
            }

            override fun onDrawerStateChanged(stateChange: Int) {
            }

            override fun onDrawerClosed(drawerView: View) {
                // Same bounds step as in onDrawerOpened, switching back to the downward arrow.
                var imagUp2Down = ResUtils.getDrawable(R.drawable.mh_arrow_dom)
                imagUp2Down.setBounds(0, 0, imagUp2Down.minimumWidth, imagUp2Down.minimumHeight)
                bind.tvListSort.setCompoundDrawables(null, null, imagUp2Down, null)
            }
        })
        bind.linSortFarToNear.setOnClickListener { onFarToNearClick(it) }
        bind.linSortNearToFar.setOnClickListener { onNearToFarClick(it) }
        bind.tvListDisplay.setOnClickListener { onToggleSortClick(it) }
    }

    /**
     * Flips the top-articles-only flag and has the view model rebuild the display items; the new
     * list arrives through the displayItems observer.
     */
    private fun onToggleSortClick(view: View) {
        viewModel.showOnlyTopArticle = !viewModel.showOnlyTopArticle
        updateSortViews()
        viewModel.refreshDisplayItems()
    }

    /**
     * Example: with sortNearToFar true, the label reads near-to-far, that row gets the highlight
     * color and its check icon, and the other icon is INVISIBLE, so it keeps its layout space.
     */
    fun updateSortViews() {
        if (viewModel.sortNearToFar) {
            bind.tvListSort.text = ResUtils.getString(R.string.rentaFenNodeList_sort_nearToFar)
            bind.tvSortNearToFar.setTextColor(ResUtils.getColor(R.color.color_C5987D))
            bind.tvSortFarToNear.setTextColor(ResUtils.getColor(R.color.color_a3a3a3))
            bind.imSortFarToNear.visibility = View.INVISIBLE
            bind.imSortNearToFar.visibility = View.VISIBLE
        } else {
            bind.tvListSort.text = ResUtils.getString(R.string.rentaFenNodeList_sort_farToNear)
            bind.tvSortFarToNear.setTextColor(ResUtils.getColor(R.color.color_C5987D))
            bind.tvSortNearToFar.setTextColor(ResUtils.getColor(R.color.color_a3a3a3))
            bind.imSortFarToNear.visibility = View.VISIBLE
            bind.imSortNearToFar.visibility = View.INVISIBLE
        }
    }

    private fun toggleDrawer(view: View) {
        if (bind.drawerLayout.isDrawerOpen(Gravity.TOP)) {
            bind.drawerLayout.closeDrawer(Gravity.TOP)
        } else {
            bind.drawerLayout.openDrawer(Gravity.TOP)
        }
    }

    private fun onNearToFarClick(view: View) {
        // The new order reaches the list through the displayItems observer; the jump to position 0
        // is posted so it runs on a later main-thread pass, after this click handling has
        // finished.
        viewModel.toggleSortNearToFar(true)
        updateSortViews()
        bind.drawerLayout.closeDrawer(Gravity.TOP)
        bind.rvMainList.post { scrollListToTopAfterNearToFar() }
    }

    private fun scrollListToTopAfterNearToFar() {
        bind.rvMainList.scrollToPosition(0)
    }

    private fun onFarToNearClick(view: View) {
        // Mirrors onNearToFarClick with the opposite order.
        viewModel.toggleSortNearToFar(false)
        updateSortViews()
        bind.drawerLayout.closeDrawer(Gravity.TOP)
        bind.rvMainList.post { scrollListToTopAfterFarToNear() }
    }

    private fun scrollListToTopAfterFarToNear() {
        bind.rvMainList.scrollToPosition(0)
    }

    /**
     * Kept as a field so scrollToPositionWithOffset can remove and re-add this exact instance.
     */
    val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            onListScrolled()
        }
    }

    /**
     * Example: with items 12 to 20 visible, 7 to 25 are requested; with 2 to 6 visible, begin
     * clamps to 0 and 0 to 11 are requested. End is clamped to the item count rather than the last
     * index, so items 95 to 99 of 100 request 90 to 100.
     */
    private fun updateVisibleRange() {
        val layoutManager = bind.rvMainList.layoutManager as LinearLayoutManager
        var begin = layoutManager.findFirstVisibleItemPosition()
        var end = layoutManager.findLastVisibleItemPosition()

        // request 5 items before first visible and after last visible
        if (begin > -1 && end > -1) {
            begin -= 5
            begin = max(begin, 0)
            end += 5
            val itemCount = viewModel.displayItems.value!!.size
            end = min(end, itemCount)
            viewModel.requestPendingItems(begin, end)
        }

        // select the period of the first fully visible item
        var firstFullVisiblePos = layoutManager.findFirstCompletelyVisibleItemPosition()
        // Index selection follows the first fully visible item, not the first partly visible one;
        // when none is fully visible, the selection is left unchanged.
        if (firstFullVisiblePos > -1) {
            periodAdapter.selectPosition(viewModel.getPeriodIndex(firstFullVisiblePos))
        }

        // Every scroll refreshes lastScrollTime, which keeps the rail visible while scrolling
        // continues.
        showBackToTopButton()
    }

    private fun onListScrolled() {
        updateVisibleRange()
    }

    private fun onPeriodListScrolled() {
        showBackToTopButton()
    }

    private fun onPageStatusChanged(status: Int?) {
        // Status codes: 1 loading, 2 empty, -1 error, 0 content; null and any other value leave
        // the page as it is.
        when (status) {
            1 -> showLoading()
            2 -> showEmpty()
            -1 -> showError()
            0 -> showContent()
            else -> {
            }
        }
    }

    private fun showTotalCount(count: Int?) {
        if (null != count) {
            // Example: a count of 42 gives the label, a space, then "42"; a null count leaves the
            // previous text.
            bind.tvTotalArticleSum.text = ResUtils.getString(R.string.music_all_sum_text) + " " + count
        }
    }

    private fun hideBackToTopButton() {
        // Slides the index list to a margin of minus 20 dp over 350 ms, using the RIGHT direction.
        AnimUtils.animateMargin(bind.rvAxisList, -ResUtils.dpToPxInt(20f), 350, AnimUtils.Direction.RIGHT)
        backToTopVisible = false
    }

    private fun autoHideBackToTop() {
        hideBackToTopButton()
    }

    private fun areItemsTheSame(oldItem: ZalreVioItem, newItem: ZalreVioItem): Boolean {
        // Items count as the same entry only when view type, article and period are all equal
        // under their equals.
        val likeType = oldItem.viewType == newItem.viewType &&
                oldItem.article == newItem.article &&
                oldItem.period == newItem.period
        return likeType
    }

    private fun areContentsTheSame(oldItem: ZalreVioItem, newItem: ZalreVioItem): Boolean {
        // Returning false reports every matched item as changed on each diff; change animations
        // are switched off in setupRecyclerViews.
        return false
    }

    private fun bindResultList(musicAdapter: ZalreVioAdapter, resultList: List<ZalreVioItem>) {
        musicAdapter.setData(resultList)
    }

    private fun updateArticleList(list: List<ZalreVioItem>?) {
        if (null == list) {
            return
        }
        // Goes through the differ configured in setupRecyclerViews, whose onResult callback passes
        // the result list to the adapter's setData.
        adapter.applyDifferSync(list)
    }

    private fun updatePeriodList(list: List<HistoryCategory>?) {
        if (null == list) {
            return
        }
        periodAdapter.updateAll(list.toMutableList())
        // A new period list always resets the selection to the first period.
        periodAdapter.selectPosition(0)
    }

    private fun scrollToHighlightPosition(position: Int?) {
        if (null == position) {
            return
        }
        // Jumps with zero offset, so the highlighted item's top margin edge ends up at the top of
        // the list.
        scrollToPositionWithOffset(position)
    }

    /**
     * Example: with the last scroll at 10000 ms, a check at 11500 posts the runnable again and a
     * check at 12000 or later hides the rail. The runnable stops on its own once the fragment has
     * no context or is detached.
     */
    private fun showBackToTopButton() {
        lastScrollTime = System.currentTimeMillis()

        if (!backToTopVisible) {
            AnimUtils.animateMargin(bind.rvAxisList, 0, 350, AnimUtils.Direction.RIGHT)
            backToTopVisible = true

            bind.rvAxisList.post(object : Runnable {
                override fun run() {
                    if (context == null || isDetached) {
                        return
                    }
                    if ((System.currentTimeMillis() - lastScrollTime) >= 2000) {
                        autoHideBackToTop()
                    } else {
                        bind.rvAxisList.post(this)
                    }
                }
            })
        }
    }

    private fun scrollToSection(index: Int) {
        // Maps a period index to the position of its first item in the display list.
        val pos = viewModel.findItemIndexOfPeriod(index)
        bind.rvMainList.scrollToOffsetAndRefresh(pos, 0)
    }

    /**
     * scrollToPosition only brings the item on screen. The pre-draw listener then scrolls by its
     * top minus its top margin minus the offset. Example: top 340, margin 10, offset 0 gives
     * scrollBy 330. The listener removes itself after one pass, re-adds the scroll listener and
     * calls onListScrolled once, so prefetching and period selection match the final position.
     */
    private fun scrollToPositionWithOffset(position: Int, offset: Int = 0) {
        // detach the scroll listener while jumping, it is attached again before the next draw
        bind.rvMainList.removeOnScrollListener(scrollListener)
        bind.rvMainList.scrollToPosition(position)

        bind.rvMainList.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                val recyclerView = bind.rvMainList
                val linearLayoutManager = recyclerView.layoutManager as? LinearLayoutManager
                val item = linearLayoutManager?.findViewByPosition(position)
                if (item != null) {
                    val lp = item.layoutParams as ViewGroup.MarginLayoutParams
                    val marginTop = lp.topMargin

                    val top = item.top - marginTop
                    bind.rvMainList.scrollBy(0, top - offset)
                }
                bind.rvMainList.viewTreeObserver.removeOnPreDrawListener(this)

                bind.rvMainList.addOnScrollListener(scrollListener)
                onListScrolled()
                return true
            }
        })
    }

    fun setupRecyclerViews() {
        // Starts with the rail hidden, so the first scroll slides it in.
        hideBackToTopButton()
        // The adapter gets the view model, which the reading code shows also holds readIds.
        adapter = ZalreVioAdapter(viewModel)
        adapter.onPeriodClickListener = this::onPeriodClick
        adapter.onArticleClickListener = { position, id -> onArticleClick(position, id) }

        // list and times decorator
        bind.rvMainList.layoutManager = LinearLayoutManager(context)
        (bind.rvMainList.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        // Starts the differ with an empty list; displayItems later supplies real data through
        // updateArticleList.
        adapter.initDiffer(emptyList<ZalreVioItem>())
            .areItemsTheSame { oldItem, newItem -> areItemsTheSame(oldItem, newItem) }
            .areContentsTheSame { oldItem, newItem -> areContentsTheSame(oldItem, newItem) }
            .onResult { musicAdapter, data -> bindResultList(musicAdapter, data) }
        bind.rvMainList.adapter = adapter

        // axis list
        bind.rvAxisList.layoutManager = LinearLayoutManager(context)
        bind.rvAxisList.adapter = periodAdapter
        // Choosing a period in the index scrolls the main list to that period.
        periodAdapter.onItemSelected = { scrollToSection(it) }

        // list scroller
        bind.rvMainList.addOnScrollListener(scrollListener)
        // Scrolling the index itself also keeps the rail visible.
        bind.rvAxisList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                onPeriodListScrolled()
            }
        })

        // left side line decorator
        val linePaint = Paint()
        linePaint.color = ResUtils.getColor(R.color.white)
        linePaint.isAntiAlias = true
        linePaint.strokeWidth = ResUtils.dpToPx(1f)

        // Draws a timeline: a 1 dp white line at x = 13 dp spanning each row's height. Lines of
        // adjacent rows join into one line, except on the first row, where the line starts 22 dp
        // lower. Only the last row gets 25 dp of extra bottom space.
        bind.rvMainList.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                val pos = parent.getChildAdapterPosition(view)
                // Views with no adapter position get no extra offset.
                if (pos == -1) return
                // do nothing for the rest items, add margins for the last
                if (pos == adapter.itemCount - 1) {
                    outRect.bottom = ResUtils.dpToPx(25f).toInt()
                } else {
                    return
                }
            }

            override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
                super.onDraw(c, parent, state)
                for (i in 0 until parent.childCount) {
                    val child = parent.getChildAt(i)
                    val pos = parent.getChildAdapterPosition(child)
                    if (pos <= -1) continue
                    // draw start
                    var startY = child.top.toFloat()
                    if (pos == 0) {
                        startY += ResUtils.dpToPx(22f)
                    }
                    c.drawLine(
                        ResUtils.dpToPx(13f),
                        startY,
                        ResUtils.dpToPx(13f),
                        child.bottom.toFloat(),
                        linePaint
                    )
                }
            }
        })
    }

    private fun onPeriodClick(period: ZalreVioPeriod) {
        // Only reports the click to analytics with the period's item id.
        AnalysisApi.clickModItem(this, "period", "more", "periodID", period.itemId)
    }

    /**
     * Adds the article ids from highlightStartPosition up to and including the first item whose id
     * equals lastId, refreshing each row. Example: start 3 and lastId at index 6 mark positions 3,
     * 4, 5 and 6. When the start is past the end, nothing is marked.
     */
    fun markArticlesReadUpTo(lastId: String) {
        val currentList = viewModel.displayItems.value!!
        val endPosition = currentList.indexOfFirst { it.article?.articleId == lastId }
        var position = highlightStartPosition
        while (position <= endPosition) {
            viewModel.readIds.add(currentList[position].article.articleId)
            adapter.notifyItemChanged(position)
            position += 1
        }
    }

    /**
     * Switches the status bar to light icons, remembers the position for markArticlesReadUpTo,
     * marks the article read, sends its URL info to the reading panel and redraws the row.
     */
    private fun onArticleClick(position: Int, articleId: String) {
        BarUtils.setStatusBarLightIcons(requireActivity().window)
        highlightStartPosition = position
        viewModel.readIds.add(articleId)
        val expand = (activity as ZalreVioActivity).sequenceReadingExpand
        expand.updateUrls(viewModel.getUrlInfo(position))
        adapter.notifyItemChanged(position)
    }
}
