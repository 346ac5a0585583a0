/*
 * Shows a paged list of posts in a pull-to-refresh list and reacts to a deletion flow. loadData
 * builds the view model and the card adapter with its differ. initViews then wires the refresh
 * layout, attaches the adapter, subscribes to three LiveData streams and starts an automatic
 * refresh. Refresh and load-more gestures call the view model's first-page and next-page loads.
 * Results come back through cards, which feeds the differ, and through pageStatus, which ends the
 * refresh or load-more animation and shows the empty or error panel. A delete event from the event
 * bus reloads the first page and may clear the count on this fragment's tab.
 */
package app.insight

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.PostListFragmentBinding
import app.feed2.PostListViewModel
import app.loading.LoadingDialogManager
import app.share.menu.ValueHolder
import app.util.ResUtils
import cards.ui.SectionDividerDecoration
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.applyDifferSync
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.initDiffer
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.base.BaseViewBindFragment
import com.brimemex.dls.marble.moudle.cards.CardAdapter
import com.brimemex.dls.marble.moudle.cards.CardBean
import com.brimemex.dls.marble.moudle.user.content.ContentActivity
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.scwang.smart.refresh.layout.api.RefreshLayout

/**
 * Description: 动态列表
 */
class PostListFragment :
    BaseViewBindFragment<PostListFragmentBinding>() {
    /**
     * Both fields are assigned in loadData and read in initViews and the observers, so touching
     * them before loadData has run throws the lateinit error.
     */
    internal lateinit var viewModel: PostListViewModel
    internal lateinit var postListAdapter: CardAdapter

    private fun showEmptyState() =
        with(bind.nsvException) {
            root.visibility = View.VISIBLE
            ivExceptionIcon.setImageResource(R.drawable.emptyview_normal)
            tvExceptionTip.text = getString(R.string.empty_public_content)
            ivExceptionRetry.visibility = View.GONE
        }

    private fun showErrorState() =
        with(bind.nsvException) {
            root.visibility = View.VISIBLE
            ivExceptionIcon.setImageResource(R.drawable.errorview_normal)
            tvExceptionTip.text = getString(R.string.error_load_fail)
            ivExceptionRetry.visibility = View.VISIBLE
            ivExceptionRetry.setOnClickListener { onRetryClick(it) }
        }

    /**
     * Optional view set from outside; a successful delete disables it, and while it is null that
     * step is skipped.
     */
    var actionView: TextView? = null

    /**
     * Hides only the exception panel's scroll view rather than its root, then restarts from the
     * first page.
     */
    private fun onRetryClick(view: View) {
        bind.nsvException.scrollView.visibility = View.GONE
        reloadData()
    }

    private fun onRefreshRequested(refreshLayout: RefreshLayout) {
        viewModel.loadFirstPage()
    }

    private fun onLoadMoreRequested(refreshLayout: RefreshLayout) {
        viewModel.loadNextPage()
    }

    /**
     * The fragment is the lifecycle owner for all three streams: cards drives the list, pageStatus
     * the animations and panels, emptyStatus the delete dialog and toasts.
     */
    private fun observe() {
        viewModel.pageStatus.observe(this) {
            onPageStatusChanged(it)
        }
        viewModel.cards.observe(this) {
            onListLoaded(it)
        }
        viewModel.emptyStatus.observe(this) {
            onDeleteStatusChanged(it)
        }
    }

    /**
     * Codes 0 (content, hides the panel), 2 (empty) and -1 (error) end the refresh animation. Code
     * 3 ends load-more with the success and no-more-data flags, so the footer stops asking for
     * pages. Code 4 ends load-more normally. Null or any other value changes nothing.
     */
    private fun onPageStatusChanged(status: Int?) {
        when (status) {
            2 -> {
                bind.simpleRefreshLayout.finishRefresh()
                showEmptyState()
            }

            0 -> {
                bind.simpleRefreshLayout.finishRefresh()
                bind.nsvException.root.visibility = View.GONE
            }

            -1 -> {
                bind.simpleRefreshLayout.finishRefresh()
                showErrorState()
            }
            3 -> {
                bind.simpleRefreshLayout.finishLoadMore(0, true, true)
            }
            4 -> {
                bind.simpleRefreshLayout.finishLoadMore()
            }
        }
    }

    /**
     * Both animations are closed because new cards can arrive from either a refresh or a
     * load-more.
     */
    private fun onListLoaded(list: List<CardBean>) {
        postListAdapter.applyDifferSync(list, true)
        bind.simpleRefreshLayout.finishRefresh()
        bind.simpleRefreshLayout.finishLoadMore()
    }

    /**
     * Tracks deletion separately from pageStatus: 1 opens the shared loading dialog, while 2 and 3
     * close it and show a success or failure toast. Only success disables actionView.
     */
    private fun onDeleteStatusChanged(status: Int?) {
        when (status) {
            1 -> LoadingDialogManager.show()
            2 -> {
                LoadingDialogManager.close()
                AHToastUtils.showPlainToast(ResUtils.getString(R.string.deleteSucceed))
                actionView?.isEnabled = false
            }
            3 -> {
                LoadingDialogManager.close()
                AHToastUtils.showPlainToast(ResUtils.getString(R.string.delete_failure))
            }
        }
    }

    /**
     * Order matters here: the adapter built in loadData is attached before autoRefresh. Observers
     * are registered before autoRefresh, which reaches loadFirstPage through the refresh listener.
     */
    override fun initViews(
        view: View?,
        savedInstanceState: Bundle?,
    ) {
        with(bind) {
            simpleRefreshLayout.setEnableRefresh(true)
            simpleRefreshLayout.setOnRefreshListener(::onRefreshRequested)
            simpleRefreshLayout.setOnLoadMoreListener(::onLoadMoreRequested)
            rvList.addItemDecoration(
                SectionDividerDecoration(
                    ResUtils.roundDpToPx(8f),
                    ResUtils.getColor(R.color.background_color),
                    ResUtils.roundDpToPx(0f),
                    ResUtils.roundDpToPx(0f),
                    false,
                    ResUtils.roundDpToPx(20f),
                    ResUtils.roundDpToPx(16f),
                ),
            )
            rvList.layoutManager = LinearLayoutManager(activity)
            rvList.adapter = postListAdapter
            simpleRefreshLayout.setEnableRefresh(true)
            observe()
            simpleRefreshLayout.autoRefresh()
        }
    }

    /**
     * The differ starts from an empty list and uses isSameItem, areContentsSame and updateAdapter
     * as its callbacks.
     */
    override fun loadData(savedInstanceState: Bundle?) {
        viewModel = ViewModelProvider(this)[PostListViewModel::class.java]
        postListAdapter = CardAdapter(requireActivity(), "帖子")
        postListAdapter.initDiffer(listOf<CardBean>())
            .areItemsTheSame(::isSameItem)
            .areContentsTheSame(::areContentsSame)
            .onResult(::updateAdapter)
    }

    private fun updateAdapter(
        a: CardAdapter,
        resultList: List<CardBean>,
    ) {
        a.updateAll(resultList)
    }

    /**
     * Returning false reports every item that isSameItem matches as changed.
     */
    private fun areContentsSame(
        oldItem: CardBean,
        newItem: CardBean,
    ): Boolean {
        // 内容总是视为已变化
        return false
    }

    /**
     * Compares identity, not equality. If a reload returns new CardBean instances with the same
     * fields, every old item counts as removed and every new one as inserted.
     */
    private fun isSameItem(
        oldItem: CardBean,
        newItem: CardBean,
    ): Boolean {
        return oldItem === newItem
    }

    /**
     * Runs on the main thread because it touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun postDeleteEvent(event: ValueHolder) {
        reloadData()
        // The tab count is cleared only when the fragment is hosted by ContentActivity and the
        // holder's value is 0; any other value only reloads.
        if (activity is ContentActivity && event.value == 0) {
            with(activity as ContentActivity) {
                // 清空对应 Tab 上的计数
                val currentItem = fragments.indexOf(this@PostListFragment)
                if (currentItem != -1) {
                    val tab = bind.tabLayout.getTabAt(currentItem)
                    tab?.customView?.let { customView ->
                        val text = customView.findViewById<TextView?>(R.id.tv_count)
                        text?.apply {
                            this.text = ""
                            visibility = View.GONE
                        }
                    }
                }
            }
        }
    }

    /**
     * Shared by retry and delete events; it always restarts from the first page.
     */
    override fun reloadData() {
        viewModel.loadFirstPage()
    }

    override fun useEventBus(): Boolean {
        return true
    }
}
