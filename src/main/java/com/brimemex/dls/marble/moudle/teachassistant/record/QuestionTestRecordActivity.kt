/*
 * Shows a paged list of question test records under a summary header, with pull-to-refresh and
 * load-more. The header holder and the record adapter are joined in one ConcatAdapter2 set on the
 * RecyclerView. The view model's records LiveData emits a pair of page data and a flag. When the
 * flag is true, the header is rebound and the list is replaced. When it is false, the page is
 * appended. The loading LiveData values drive the refresh layout's finish calls.
 */
package com.brimemex.dls.marble.moudle.teachassistant.record

import android.view.View
import app.binding.QuestionTestRecordBinding
import app.question.pick.EdgeSpacingItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.ConcatAdapter2
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.base.BaseVMActivity
import com.brimemex.dls.marble.common.im.click.ClickEvent
import com.brimemex.dls.marble.moudle.question.result.QuestionResultTeachActivity
import questionrecord.QuestionRecordViewHolder
import questionrecord.QuestionTestRecordAdapter

/**
 * 问题 答题记录 页面
 */
class QuestionTestRecordActivity : BaseVMActivity<QuestionTestRecordBinding, QuestionTestRecordViewModel>() {
    private var groupAdapter = ConcatAdapter2()
    private var recordAdapter = QuestionTestRecordAdapter()

    override fun getTopbarID(): Int {
        return R.id.topbar_test_record
    }

    override fun reloadData() {
        viewModel.retryRequest()
    }

    override fun onShowContent() {
    }

    /*
    * 维护所有数据的RecyclerView
    * */
    override fun onBindingCreated(binding: QuestionTestRecordBinding) {
        // The adapters are attached and the refresh listeners are installed before the first
        // request, so the first emission has a list to fill.
        setUpRecyclerView()
        setUpRefreshOrLoadMore()
        viewModel.retryRequest()
        viewModel.records.observe(this) {
            // The pair's second value picks the mode: when it is true, the header is rebound and
            // the records are replaced; when it is false, the header is left alone and the page's
            // list is appended.
            if (it.second) {
                summaryHeader?.bindResponse(it.first)
            }
            if (it.second) {
                recordAdapter.updateAll(it.first?.list)
            } else {
                recordAdapter.addAll(it.first?.list)
            }
            // The offset and limit from the returned page are fed back into the request parameters
            // for the next page load.
            it.first?.let { pageInfo ->
                viewModel.updateRequestParams(offset = pageInfo.offset, limit = pageInfo.limit)
            }
        }

        viewModel.emptyResult.observe(this) {
            binding.emptyImage.visibility = if (it) View.VISIBLE else View.GONE
        }
        viewModel.errorResult.observe(this) {
            if (it) {
                showError()
            } else {
                showContent()
            }
        }
    }

    override fun createViewModel(): QuestionTestRecordViewModel {
        return QuestionTestRecordViewModel()
    }

    private var summaryHeader: QuestionRecordViewHolder? = null

    fun setUpRecyclerView() {
        bind.recordList.layoutManager = LinearLayoutManager(context)
        bind.recordList.addItemDecoration(
            EdgeSpacingItemDecoration(bottomMargin = 10f, bottomEnabled = false)
        )
        // The header holder is created only once, so a later call reuses the same instance.
        if (summaryHeader == null) {
            summaryHeader = QuestionRecordViewHolder(bind.recordList)
        }
        groupAdapter.apply {
            // The header is added before the record adapter, so it shows as the first row, above
            // all records.
            addAdapter(summaryHeader!!)
            addAdapter(recordAdapter)
        }
        recordAdapter.setClickEvent(recordItemAction)
        bind.recordList.adapter = groupAdapter
    }

    /**
     * A tapped record's id is passed on to open its result screen.
     */
    private val recordItemAction = ClickEvent<Long> { itemId ->
        QuestionResultTeachActivity.start(this, recordId = itemId)
    }

    private fun setUpRefreshOrLoadMore() {
        val smartRefreshLayout = bind.refreshLayout
        smartRefreshLayout.setOnRefreshListener {
            // Clears the no-more-data state so that load-more can fire again after a refresh.
            smartRefreshLayout.setNoMoreData(false)
            viewModel.reloadFirstPage()
        }
        smartRefreshLayout.setOnLoadMoreListener {
            viewModel.loadNextPage()
        }
        viewModel.loading.observe(this) {
            // The negated loading value is passed as the finish flag.
            smartRefreshLayout.finishRefresh(it.not())
        }
        viewModel.loadingAndHasMore.observe(this) {
            smartRefreshLayout.finishLoadMore(it.first.not())
            // When the pair's second value is false, the footer is put into its no-more-data state
            // and stops asking for pages.
            if (it.second.not()) {
                smartRefreshLayout.finishLoadMoreWithNoMoreData()
            }
        }
    }

}
