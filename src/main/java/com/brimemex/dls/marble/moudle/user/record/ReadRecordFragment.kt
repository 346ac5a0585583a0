/*
 * Shows the user's reading history as a paged list with day headers, a floating day label,
 * multi-select and deletion. Refresh and load-more gestures call the view model. Its LiveData
 * streams come back through the companion handlers, which insert header items, diff the list into
 * the adapter and change the page, loading and refresh states. The adapter's selectionMode is
 * shared state: 0 means browse, 1 means select, and clicks, deletion and toggling all depend on
 * it. Several handlers cast the host to RecordV2Activity, so the fragment must live in that
 * activity.
 */
package com.brimemex.dls.marble.moudle.user.record

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.VideoAndAudioRecordBinding
import app.deeplink.DeepLinkRouter2
import app.loading.LoadingDialogManager
import app.notification.model.FeedItem
import app.notification.model.ModuleGroup
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.applyDifferAsync
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.initDiffer
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.moudle.community.ui.CommunityDetailActivity
import com.scwang.smart.refresh.layout.api.RefreshLayout
import history.viewmodel2.HistoryListViewModel
import recordlist.RecordAdapter2
import recordlist.RecordViewHolder2
import logger.Logger2

class ReadRecordFragment : BaseRecordFragment<VideoAndAudioRecordBinding>() {

    lateinit var viewModel: HistoryListViewModel
    private lateinit var adapter: RecordAdapter2

    // Shows the day label of the first visible record above the list.
    private fun updateTimeHeader() {
        if (adapter.data.size > 0) {
            val layoutManager = bind.rvRecord.layoutManager as LinearLayoutManager
            // The position indexes adapter.data directly, so header items inserted by
            // insertTimeHeaders are counted too.
            val firstCompletelyVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
            // At position 0 the list's own first item is already on screen, so the floating label
            // is hidden to avoid showing the day twice.
            if (firstCompletelyVisibleItemPosition == 0) {
                bind.tvTopTime.visibility = View.GONE
            } else {
                bind.tvTopTime.visibility = View.VISIBLE
            }
            val bean = adapter.data[firstCompletelyVisibleItemPosition]
            val feedItem = bean as FeedItem
            // Items without viewTime take the title up to its first space, for example a title
            // "abc def" gives "abc"; a title with no space is shown whole.
            if (feedItem.viewTime.isNullOrEmpty()) {
                val index = feedItem.title.indexOf(' ')
                if (index != -1) {
                    bind.tvTopTime.text = feedItem.title.substring(0, index)
                } else {
                    bind.tvTopTime.text = feedItem.title
                }
            } else {
                // viewTime is non-empty here, so the !! cannot fail; the three checks map to the
                // today, yesterday and earlier labels in that order.
                if (isTodayText(feedItem.viewTime!!)) {
                    bind.tvTopTime.text = "今天"
                } else if (isYesterdayText(feedItem.viewTime!!)) {
                    bind.tvTopTime.text = "昨天"
                } else {
                    bind.tvTopTime.text = "更早"
                }
            }
        }
    }

    private fun observe() {
        // Each stream is observed with the fragment as owner, so updates stop once it is
        // destroyed; viewModel must already be set by loadData.
        viewModel.records.observe(this) { list -> bindRecords(this, list) }
        viewModel.pageStatus.observe(this) { integer -> applyPageStatus(this, integer) }
        viewModel.deleteStatus.observe(this) { integer -> handleDeleteResult(this, integer) }
        viewModel.hasMore.observe(this) { hasMore -> handleEditModeChange(this, hasMore) }
    }

    // Adds time section items to the record list.
    private fun insertTimeHeaders(list: List<FeedItem>): List<FeedItem> {
        val firstItem = if (list.isEmpty()) null else list[0]
        val result = mutableListOf<FeedItem>()
        for (i in list.indices) {
            // The first item always gets a header when it has a viewTime, so the list never starts
            // without a section label.
            if (i == 0) {
                if (firstItem != null && firstItem.viewTime != null) {
                    result.add(createTimeSection(firstItem.viewTime!!))
                }
            } else {
                // From the second item on, both neighbours need a viewTime, or the !! throws.
                val prevDate = list[i - 1].viewTime!!
                val currDate = list[i].viewTime!!
                // A header is added only at a day change, and only when the new item counts as
                // yesterday, or passes isAfterTodayText while the previous one does not. With
                // items A, B and C where B and C fall on different days and C matches neither
                // check, only A gets a header.
                if (isDifferentDayText(prevDate, currDate)) {
                    if (isYesterdayText(list[i].viewTime!!)) {
                        result.add(createTimeSection(list[i].viewTime!!))
                    } else if (isAfterTodayText(list[i].viewTime!!) &&
                        !isAfterTodayText(list[i - 1].viewTime!!)
                    ) {
                        result.add(createTimeSection(list[i].viewTime!!))
                    }
                }
            }
            // The real item is added after any header, so each header comes directly before the
            // first item of its section.
            result.add(list[i])
        }
        return result
    }

    override fun setupListeners() {
        // The full notifyDataSetChanged redraws every row so that no selected state is left
        // showing.
        adapter.clearSelection()
        adapter.notifyDataSetChanged()
    }

    override fun initView() {
        val selectedIds = mutableListOf<String>()
        // Only items marked selected are collected; their ids are cast from FeedItem, so header
        // items must never be selectable.
        for (item in adapter.data) {
            if (item.isSelected) {
                selectedIds.add((item as FeedItem).id)
            }
        }
        // Module 2 is sent together with the selected ids, so only those records go to
        // clearRecords.
        val request = ModuleGroup().apply {
            this.list = selectedIds
            this.module = 2
        }
        viewModel.clearRecords(request)
    }

    override fun initData() {
        // This request sets the module but no id list, unlike the one in initView.
        val request = ModuleGroup().apply {
            this.module = 2
        }
        viewModel.deleteRecords(request)
    }

    override fun createAdapter(): RecordAdapter2 = adapter

    override fun initViews(view: View?, savedInstanceState: Bundle?) {
        // The listeners are registered before the adapter exists, which is fine because the
        // lambdas read it only when they fire.
        bind.srlRecord.setOnRefreshListener { onRefresh(this, it) }
        bind.srlRecord.setOnLoadMoreListener { onLoadMore(this, it) }

        adapter = RecordAdapter2(this)
        // Items match by identity only, and contents never match, so any row the differ keeps is
        // still rebound.
        adapter.initDiffer(emptyList<FeedItem>())
            .areItemsTheSame { oldItem, newItem -> areItemsSame(oldItem, newItem) }
            .areContentsTheSame { oldItem, newItem -> areContentsSame(oldItem, newItem) }
            .onResult { myAdapter, list ->
                updateList(myAdapter, list)
                // After each diff result, selection is applied again if the host has select-all
                // turned on, so newly loaded rows are checked too.
                if ((activity as? RecordV2Activity)?.allChecked == true) {
                    myAdapter.selectAll()
                }
            }

        adapter.setListener(object : RecordViewHolder2.OnItemClickListener {
            override fun onItemClick(item: FeedItem) {
                // In browse mode a click is logged and opens the item; in select mode it only
                // refreshes the host's delete button.
                if (adapter.selectionMode == 0) {
                    activity?.let {
                        AnalysisApi.clickModItem(
                            it,
                            "",
                            "content",
                            "tabName", "阅读",
                            "contentID", item.resourceId ?: "",
                            "contentName", resolveTitle(item),
                            "contentType", item.resourceType ?: "",
                            "trackingName", "历史记录内容点击"
                        )
                    }
                    if (item.moduleName == "社区") {
                        // Community items open their detail screen by resourceId, which must be
                        // non-null here; other items go through the deep link router only when
                        // they have a link.
                        CommunityDetailActivity.start(activity!!, item.resourceId!!)
                    } else if (!item.linkUrl.isNullOrEmpty()) {
                        DeepLinkRouter2.resolveString(item.linkUrl)?.start(this@ReadRecordFragment)
                    }
                } else {
                    (activity as RecordV2Activity).updateDeleteButton()
                }
            }
        })

        bind.rvRecord.layoutManager = LinearLayoutManager(activity)
        bind.rvRecord.adapter = adapter
        bind.rvRecord.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Every scroll updates the floating day label from the first visible row.
                updateTimeHeader()
            }
        })

        observe()
        // Starting a refresh fires the refresh listener, which resets the view model and loads the
        // first page.
        bind.srlRecord.autoRefresh()
    }

    override fun loadData(savedInstanceState: Bundle?) {
        viewModel = ViewModelProvider(this).get(HistoryListViewModel::class.java)
        // reset is also what a pull-to-refresh calls, so the view model starts from the first page
        // here too.
        viewModel.reset()
    }

    override fun onResume() {
        super.onResume()
        Logger2.debug("onResume", "ReadRecordFragment============")
        reloadData()
    }

    override fun refreshData() {
        adapter.selectAll()
    }

    override fun loadData4() {
        if (adapter.selectionMode == 0) {
            // Toggling edit mode; leaving it clears every selection so no stale checks remain.
            adapter.selectionMode = 1
        } else {
            adapter.selectionMode = 0
            adapter.clearSelection()
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(pageType: Int = 1): ReadRecordFragment {
            val fragment = ReadRecordFragment()
            val args = Bundle()
            // pageType defaults to 1 and is passed through the arguments bundle so it survives
            // recreation.
            args.putInt("pageType", pageType)
            fragment.arguments = args
            return fragment
        }

        private fun applyPageStatus(fragment: ReadRecordFragment, integer: Int?) {
            // Status codes: 0 content, 1 loading, 2 empty, -1 error; null or any other value
            // leaves the page unchanged.
            if (integer != null && integer == 0) {
                fragment.showContent()
            } else if (integer != null && integer == 2) {
                fragment.showEmpty()
            } else if (integer != null && integer == 1) {
                fragment.showLoading()
            } else if (integer != null && integer == -1) {
                fragment.showError()
            }
        }

        private fun handleDeleteResult(fragment: ReadRecordFragment, integer: Int?) {
            // Delete status 0 shows the loading dialog. 1 means success: the fragment leaves
            // select mode and refreshes the list. 2 means failure and shows a toast. Other values
            // are ignored.
            if (integer != null && integer == 0) {
                LoadingDialogManager.show()
            } else if (integer != null && integer == 1) {
                if (fragment.adapter.selectionMode == 1) {
                    fragment.adapter.selectionMode = 0
                    fragment.adapter.clearSelection()
                    (fragment.activity as RecordV2Activity).updateEditButton()
                }
                LoadingDialogManager.close()
                // After a successful delete the list is reloaded from the first page so removed
                // rows disappear.
                fragment.bind.srlRecord.autoRefresh()
            } else if (integer != null && integer == 2) {
                LoadingDialogManager.close()
                AHToastUtils.showTypedToast(
                    AHToastUtils.ImageType.NONE,
                    fragment.getString(R.string.delete_failure)
                )
            }
        }

        private fun handleEditModeChange(fragment: ReadRecordFragment, hasMore: Boolean) {
            // The no-more-data flag is the inverse of hasMore, which stops further load-more
            // gestures.
            fragment.bind.srlRecord.setNoMoreData(!hasMore)
        }

        private fun onRefresh(fragment: ReadRecordFragment, it: RefreshLayout) {
            fragment.viewModel.reset()
        }

        private fun onLoadMore(fragment: ReadRecordFragment, it: RefreshLayout) {
            // Load-more calls refresh, while pull-to-refresh calls reset.
            fragment.viewModel.refresh()
        }

        private fun areItemsSame(oldItem: FeedItem, newItem: FeedItem): Boolean = oldItem === newItem

        private fun areContentsSame(oldItem: FeedItem, newItem: FeedItem): Boolean = false

        private fun updateList(listAdapter: RecordAdapter2, resultList: List<FeedItem>) {
            listAdapter.updateAll(resultList)
        }

        private fun bindRecords(fragment: ReadRecordFragment, list: List<FeedItem>) {
            // Headers are inserted before diffing, so the adapter data holds header and record
            // items mixed together.
            fragment.adapter.applyDifferAsync(fragment.insertTimeHeaders(list))

            if ((fragment.activity as RecordV2Activity).allChecked) {
                fragment.adapter.selectAll()
            }
            // Both refresh and load-more are finished, so either gesture's spinner stops whichever
            // one started the load.
            fragment.bind.srlRecord.finishRefresh()
            fragment.bind.srlRecord.finishLoadMore()
        }
    }
}
