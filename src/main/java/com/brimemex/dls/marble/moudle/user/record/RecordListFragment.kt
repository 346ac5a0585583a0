/*
 * Shows a paged, selectable list of FeedItem records from BrowseHistoryViewModel, with date
 * section rows inserted between items and a floating date label above the list. Each records
 * emission goes through insertDateHeaders and then the adapter differ, whose result replaces the
 * adapter data. If the host RecordV2Activity has allChecked set, every row is then selected again.
 * The adapter's selectionMode is 0 while browsing and 1 while picking rows; a successful delete
 * status sets it back to 0. viewModel must be assigned in loadData before observe or any listener
 * runs, and adapter exists only after initViews.
 */
package com.brimemex.dls.marble.moudle.user.record

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.notification.model.ModuleGroup
import app.notification.model.FeedItem
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.applyDifferAsync
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.initDiffer
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.moudle.community.ui.CommunityDetailActivity
import app.binding.VideoAndAudioRecordBinding
import app.deeplink.DeepLinkRouter2
import app.loading.LoadingDialogManager
import logger.Logger
import recordlist.RecordAdapter2
import recordlist.RecordViewHolder2
import history.viewmodel2.BrowseHistoryViewModel

class RecordListFragment : BaseRecordFragment<VideoAndAudioRecordBinding>() {

    companion object {
        @JvmStatic
        fun newInstance(pageType: Int = 1): RecordListFragment {
            return RecordListFragment().apply {
                // pageType is kept in the arguments Bundle, so it survives fragment recreation.
                arguments = Bundle().apply { putInt("pageType", pageType) }
            }
        }
    }

    lateinit var viewModel: BrowseHistoryViewModel
    private lateinit var adapter: RecordAdapter2

    @SuppressLint("NotifyDataSetChanged")
    override fun setupListeners() {
        // Clearing the flags does not tell RecyclerView which rows changed, so the whole list is
        // redrawn.
        adapter.clearSelection()
        adapter.notifyDataSetChanged()
    }

    override fun initView() {
        // The ids of selected rows are sent to clearRecords with module 1; when nothing is
        // selected the list is empty. The cast requires every row, including inserted sections, to
        // be a FeedItem.
        val allCheckedIds = adapter.data
            .filter { it.isSelected }
            .map { (it as FeedItem).id }
        val group = ModuleGroup().apply {
            list = allCheckedIds
            module = 1
        }
        viewModel.clearRecords(group)
    }

    override fun initData() {
        // Unlike initView, no id list is set, only module 1.
        val group = ModuleGroup().apply { module = 1 }
        viewModel.deleteRecords(group)
    }

    override fun createAdapter(): RecordAdapter2 {
        // adapter is assigned only in initViews, so calling this earlier throws
        // UninitializedPropertyAccessException.
        return adapter
    }

    override fun initViews(view: View?, savedInstanceState: Bundle?) {
        // Pull-to-refresh calls reset and load-more calls refresh; both indicators are stopped
        // only in the records observer.
        bind.srlRecord.setOnRefreshListener {
            viewModel.reset()
        }

        bind.srlRecord.setOnLoadMoreListener {
            viewModel.refresh()
        }

        adapter = RecordAdapter2(this)

        // Rows match only by reference and contents never compare equal, so every row in a new
        // list is rebound. onResult applies select-all again once the new list is in place.
        adapter.initDiffer(emptyList<FeedItem>())
            .areItemsTheSame { old, new -> old === new }
            .areContentsTheSame { _, _ -> false }
            .onResult { adapter, list ->
                adapter.updateAll(list)
                if ((activity as? RecordV2Activity)?.allChecked == true) adapter.selectAll()
            }

        adapter.setListener(object : RecordViewHolder2.OnItemClickListener {
            override fun onItemClick(track: FeedItem) {
                // In mode 0 a tap logs a click event and then opens the item. A moduleName equal
                // to the literal "社区" opens CommunityDetailActivity with resourceId. Otherwise
                // linkUrl goes through DeepLinkRouter2, and nothing happens when linkUrl is empty
                // or resolves to null. In other modes the tap only updates the activity's delete
                // button.
                if (0 == adapter.selectionMode) {
                    activity?.apply {
                        AnalysisApi.clickModItem(
                            this, "",
                            "content",
                            "tabName", "音视频",
                            "contentID", track.resourceId ?: "",
                            "contentName", resolveTitle(track),
                            "contentType", track.resourceType ?: "",
                            "trackingName", "历史记录内容点击"
                        )
                    }

                    if (track.moduleName == "社区") {
                        CommunityDetailActivity.start(activity!!, track.resourceId)
                    } else if (!track.linkUrl.isNullOrEmpty()) {
                        val resolve = DeepLinkRouter2.resolveString(track.linkUrl)
                        resolve?.start(this@RecordListFragment)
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
                // The label is recomputed on every scroll event, so it follows the first visible
                // row.
                updateStickyHeader()
            }
        })

        observe()
        bind.srlRecord.autoRefresh()
    }

    override fun loadData(savedInstanceState: Bundle?) {

        viewModel = ViewModelProvider(this).get(BrowseHistoryViewModel::class.java)
        // reset also runs on every onResume and on each pull-to-refresh, so the view model is
        // reset several times over the screen's life.
        viewModel.reset()

    }

    override fun onResume() {
        super.onResume()
        viewModel.reset()
    }

    override fun refreshData() {
        adapter.selectAll()
    }

    override fun loadData4() {
        // The mode toggles only when rows exist; leaving mode 1 also clears all selection flags.
        if (adapter.data.size > 0) {
            if (adapter.selectionMode == 0) {
                adapter.selectionMode = 1
            } else {
                adapter.selectionMode = 0
                adapter.clearSelection()
            }
        }

    }

    private fun updateStickyHeader() {
        if (adapter.data.size > 0) {
            val layoutManager = bind.rvRecord.layoutManager as LinearLayoutManager
            val position = layoutManager.findFirstVisibleItemPosition()
            // The label is hidden when the first row is on screen and shown otherwise.
            if (position == 0) {
                bind.tvTopTime.visibility = View.GONE
            } else {
                bind.tvTopTime.visibility = View.VISIBLE
            }
            val item = adapter.data[position] as FeedItem
            val viewTime = item.viewTime
            // Without viewTime, the label is the title up to its first space, for example "ab cd"
            // gives "ab"; a title with no space is used whole. With viewTime, the label is "今天",
            // "昨天" or "更早", from the day checks in that order.
            if (viewTime.isNullOrEmpty()) {
                val title = item.title
                val indexOfFirst = title.indexOf(' ')
                if (-1 != indexOfFirst) {
                    bind.tvTopTime.text = title.substring(0, indexOfFirst)
                } else {
                    bind.tvTopTime.text = item.title
                }
            } else {
                if (isTodayText(item.viewTime)) bind.tvTopTime.text = "今天"
                else if (isYesterdayText(item.viewTime)) bind.tvTopTime.text = "昨天"
                else bind.tvTopTime.text = "更早"
            }
        }
    }

    private fun observe() {

        viewModel.records.observe(this) { resultList ->
            val inserDateHeaders = insertDateHeaders(resultList!!)
            adapter.applyDifferAsync(inserDateHeaders)
            Logger.error("viewModel.recordList", adapter.data.size.toString())
            if ((activity as RecordV2Activity).allChecked)
                adapter.selectAll()
            bind.srlRecord.finishRefresh()
            bind.srlRecord.finishLoadMore()

        }

        viewModel.pageStatus.observe(
            this,
            { status ->
                when (status) {
                    // Status 0 shows content and sets activityViewModel.hasData to true, 1 shows
                    // loading, 2 shows empty, -1 shows error, and any other value is ignored.
                    0 -> {
                        showContent()
                        activityViewModel.hasData.value = true

                    }
                    1 -> showLoading()
                    2 -> showEmpty()
                    -1 -> showError()
                    else -> {}
                }
            }
        )


        viewModel.deleteStatus.observe(this) { status ->
            when (status) {
                // On success the screen leaves selection mode if it was active, closes the dialog
                // and reloads. Status 0 opens the loading dialog, and 2 closes it and shows a
                // failure toast.
                1 -> {
                    if (adapter.selectionMode == 1) {
                        adapter.selectionMode = 0
                        adapter.clearSelection()
                        (activity as RecordV2Activity).updateEditButton()
                    }
                    LoadingDialogManager.close()
                    bind.srlRecord.autoRefresh()
                }
                0 -> LoadingDialogManager.show()
                2 -> {
                    LoadingDialogManager.close()
                    AHToastUtils.showTypedToast(AHToastUtils.ImageType.NONE, getString(R.string.delete_failure))
                }
                else -> {}
            }
        }

        // Load-more is enabled only while the view model reports further pages.
        viewModel.hasMore.observe(this) { hasMore ->
            bind.srlRecord.setEnableLoadMore(hasMore)
        }
    }

    /**
     * 只有年月日这一级别的时间变化的时候才需要插入date
     * 例如2022-14:30 变成2022-13:10 不需要插入date
     */
    private fun insertDateHeaders(list: List<FeedItem>): List<FeedItem> {
        // The first item gets a section from its own viewTime only when that value is non-null; an
        // empty input returns an empty list.
        val first = if (list.isEmpty()) null else list[0]
        val result = mutableListOf<FeedItem>()

        for (i in list.indices) {
            if (i == 0) {
                if (null != first) {
                    first.viewTime?.let {
                        result.add(createTimeSection(it))
                    }
                }
            } else {
                val pre = list[i - 1]
                val preTimeNode = pre.viewTime
                val currentTime = list[i].viewTime
                // After the first item, a section is added only when the day changes and the
                // current item is yesterday, or when it is after today and the previous one is
                // not. For example, a previous item two days ago and a current item from yesterday
                // adds a section, while two different days both before yesterday add none.
                if (isDifferentDayText(preTimeNode, currentTime)) {
                    if (isYesterdayText(list[i].viewTime)) {
                        result.add(createTimeSection(list[i].viewTime))
                    } else {
                        if (isAfterTodayText(list[i].viewTime) && !isAfterTodayText(pre.viewTime)) {
                            result.add(createTimeSection(list[i].viewTime))
                        }
                    }
                }
            }
            // Each input item follows any section inserted for it, so the output is the input plus
            // its section rows, in the same order.
            result.add(list[i])
        }

        return result

    }
}
