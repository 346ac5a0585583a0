/*
 * Shows a paged list of push-notification records, with date section entries placed between
 * messages, and a selection mode for deleting them. Pull-to-refresh and load-more call reset and
 * nextPage on PushHistoryViewModel. Its records LiveData flows through onHistoryLoaded into
 * buildTimedList and the adapter's differ. Its pageStatus and deleteStatus values drive the status
 * views and the loading dialog. observe reads viewModel and createAdapter returns adapter, so
 * loadData must run before initViews, and createAdapter only after it. Several handlers cast the
 * host activity to RecordV2Activity.
 */
package com.brimemex.dls.marble.moudle.user.record

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.VideoAndAudioRecordBinding
import app.core.UserSession
import app.deeplink.DeepLinkRouter2
import app.loading.LoadingDialogManager
import app.notification.model.IdList
import app.notification.model.NotificationMessage
import app.util.ResUtils
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.applyDifferSync
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.initDiffer
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.status_handler.ErrorView
import com.brimemex.dls.marble.moudle.auth.ui.AuthActivity
import com.scwang.smart.refresh.layout.api.RefreshLayout
import history.viewmodel2.PushHistoryViewModel
import recordlist.RecordAdapter
import recordlist.RecordViewHolder
import logger.Logger
import status.handler.StatusHandler

/**
 * 推送历史记录列表
 *
 * 负责日期分割条目注入、列表状态管理与交互事件处理。
 */
class PushRecordFragment() : BaseRecordFragment<VideoAndAudioRecordBinding>() {


    /**
     * Marks every adapter item as selected and reloads nothing; onHistoryLoaded also calls it
     * again after each load while the host's allChecked is set.
     */
    override fun refreshData() {
        adapter.selectAll()
    }

    /**
     * Mode 0 lets a click open the record; mode 1 makes a click only update the host's delete
     * button. Leaving mode 1 clears the selection so no stale ticks stay.
     */
    override fun toggleEditMode() {
        if (adapter.selectionMode == 0) {
            adapter.selectionMode = 1
        } else {
            adapter.selectionMode = 0
            adapter.clearSelection()
        }
    }

    /**
     * The view model is scoped to this fragment, and reset is the same call pull-to-refresh uses.
     * The bundle is not read.
     */
    override fun loadData(bundle: Bundle?) {
        viewModel = ViewModelProvider(this).get(PushHistoryViewModel::class.java)
        viewModel.reset()

    }

    /**
     * Assigned in initViews; any read before that throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: RecordAdapter

    lateinit var viewModel: PushHistoryViewModel


    /**
     * Returns the field built in initViews, so calling this earlier throws.
     */
    override fun createAdapter(): RecordAdapter {
        return adapter;
    }

    override fun onResume() {
        super.onResume()
        Logger.debug("onResume", "PushRecordFragment============")
        // When logged out, the error view doubles as a login prompt.
        if (!UserSession.getInstance().hasUserInfo()) {
            showError()
        } else {
            // LiveData's setValue notifies observers even when the value is unchanged, so each
            // resume while logged in reaches onLoginChanged and reloads the list.
            activityViewModel.getLoginStatus().setValue(UserSession.getInstance().hasUserInfo())
        }
    }

    /**
     * The tip and icon are chosen from the login state at the moment the handler is created and
     * are not switched later here. The retry button then decides at click time between logging in
     * and reloading.
     */
    override fun createStatusHandler(result: ViewGroup): StatusHandler {
        val originHand = super.createStatusHandler(result)
        val emptyView = ErrorView(context)
        if (!UserSession.getInstance().hasUserInfo()) {
            emptyView.setErrorTip(ResUtils.getString(R.string.login_push_check))
            emptyView.findViewById<ImageView>(R.id.img_errorView_retry)
                    .setImageResource(R.drawable.history_icon_login_right_now)
        } else {

            emptyView.setErrorTip(ResUtils.getString(R.string.error_load_fail))
            emptyView.findViewById<ImageView>(R.id.img_errorView_retry)
                    .setImageResource(R.drawable.history_icon_refresh_page)
        }
        emptyView.setLoadingListener {
            onRetryClicked(emptyView, it)
            }

        originHand.setErrorView(emptyView)

        return originHand
    }

    override fun initViews(view: View?, savedInstanceState: Bundle?) {
        bind.srlRecord.setOnRefreshListener {
            onRefreshRequested(it)
        }
        bind.srlRecord.setOnLoadMoreListener {
            onLoadMoreRequested(it)
        }
        adapter = RecordAdapter(this)
        // Items match only when they are the same instance, and contents never match. A reload
        // that creates new objects therefore removes and reinserts rows, and every kept row is
        // rebound.
        adapter.initDiffer(emptyList<NotificationMessage>())
                .areItemsTheSame { old, new -> isSameItem(old, new) }
                .areContentsTheSame { old, new -> alwaysChanged(old, new) }
                .onResult { a: RecordAdapter, newData -> updateItems(a, newData) }
        adapter.setOnItemClickListener(object : RecordViewHolder.ItemClickListener {
            override fun onItemClick(item: NotificationMessage) {
                if (adapter.selectionMode == 0) {
                    activity?.let { attch ->
                        AnalysisApi.clickModItem(attch, "", "content",
                                "tabName", "推送",
                                "contentID", item.resourceId ?: "",
                                "contentName", item.title ?: "",
                                "contentType", item.resourceType ?: "",
                                "trackingName", "历史记录内容点击")
                    }
                    // Records with an empty or null marbleLink are only reported to analytics and
                    // open nothing.
                    if(!TextUtils.isEmpty(item.marbleLink)){
                        DeepLinkRouter2.resolveString(item.marbleLink)?.start(this@PushRecordFragment)

                    }

                } else {
                    (activity as RecordV2Activity).updateDeleteButton()
                }
            }
        })
        bind.rvRecord.layoutManager = LinearLayoutManager(activity)
        bind.rvRecord.adapter = adapter

        // The sticky time label is recomputed on every scroll step from the first visible row.
        bind.rvRecord.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                updateTimeHeader()
            }

        })

        observe()
        // autoRefresh fires the refresh listener and so calls viewModel.reset.
        bind.srlRecord.autoRefresh()
        val _userInfo = activityViewModel.getLoginStatus()
        _userInfo.observe(this, Observer { nonNullUser ->
            onLoginChanged(
                    nonNullUser
            )
        })
    }

    /**
     * The Boolean is ignored: any emission shows the content state and reloads.
     */
    private fun onLoginChanged(loginStatus: Boolean) {
        showContent()
        reloadData()
    }

    /**
     * A logged-out user is sent to AuthActivity. Otherwise the tip is reset to the load-failure
     * text and the list is reloaded.
     */
    fun onRetryClicked(emptyView: ErrorView, it: View?) {
        if (!UserSession.getInstance().hasUserInfo()) {
            AuthActivity.start(requireActivity(), true)
        } else {

            emptyView.setErrorTip(ResUtils.getString(R.string.error_load_fail))
            reloadData()
        }
    }

    private fun observe() {
        viewModel.records.observe(this, Observer(onHistoryLoaded))
        viewModel.pageStatus.observe(this, Observer(onPageStatusChanged))
        viewModel.deleteStatus.observe(this, Observer(onDeleteResult))
        viewModel.hasMore.observe(this, Observer { value -> onRefreshEnabledChanged(value) })
    }

    private fun onRefreshEnabledChanged(value: Boolean) {
        // Once hasMore becomes false, the footer stops offering load-more until a later emission
        // turns it back on.
        bind.srlRecord.setNoMoreData(!value)
    }

    fun onRefreshRequested(requester: RefreshLayout) {
        viewModel.reset()
    }

    fun onLoadMoreRequested(requester: RefreshLayout) {
        viewModel.nextPage()
    }

    /**
     * Both finishRefresh and finishLoadMore are called because one handler serves both gestures,
     * so whichever indicator is running stops.
     */
    private val onHistoryLoaded: (List<NotificationMessage>) -> Unit = { list ->
        adapter.applyDifferSync(buildTimedList(list))
        if ((activity as RecordV2Activity).allChecked) {
            adapter.selectAll()
        }
        bind.srlRecord.finishRefresh()
        bind.srlRecord.finishLoadMore()
    }

    fun isSameItem(a: NotificationMessage, b: NotificationMessage): Boolean = a === b

    fun alwaysChanged(a: NotificationMessage, b: NotificationMessage): Boolean = false

    fun updateItems(c: RecordAdapter, resultList: List<NotificationMessage>) {
        c.updateAll(resultList)
    }


    /**
     * A section entry goes first when the first item has a time. After that, one goes before an
     * item only when it and its predecessor both have times, isDifferentDay holds, and either
     * isYesterday is true or the item passes isAfterToday while its predecessor does not. For
     * times t0, t1, t2 where only t1 to t2 crosses a day and isYesterday(t2) is true, the output
     * is section(t0), t0, t1, section(t2), t2. An empty input gives an empty list.
     */
    private fun buildTimedList(list: List<NotificationMessage>): List<Any> {
        val firstIt =
                if (list.size == 0) {
                    null
                } else {
                    list[0]
                }
        var copy = mutableListOf<Any>()
        repeat(list.size) {
            if (it == 0) {
                if (firstIt != null) {
                    if (firstIt.msgTime != null) {
                        copy.add(createTimeSectionAt(firstIt.msgTime!!))
                    }
                }
            } else if (list[it].msgTime != null && list[it - 1].msgTime != null && isDifferentDay(list[it - 1].msgTime!!, list[it].msgTime!!)) {   //正常情况
                if(isYesterday(list[it].msgTime!!)){
                    copy.add(createTimeSectionAt(list[it].msgTime!!))
                }else if (isAfterToday(list[it].msgTime!!)&&!isAfterToday(list[it-1].msgTime!!)) {
                    copy.add(createTimeSectionAt(list[it].msgTime!!))
                }
            }
            copy.add(list[it])
        }
        return copy
    }

    /**
     * Codes: 1 loading, 2 empty, 0 content, -1 error. Null and any other value leave the view
     * unchanged.
     */
    private val onPageStatusChanged: (Int?) -> Unit = { value ->
        when (value) {
            1 -> {
                showLoading()

            }
            2 -> {
                showEmpty()

            }
            0 -> {
                showContent()

            }
            -1 -> {
                showError()
            }
        }
    }

    /**
     * Codes: 0 starts a delete and shows the dialog. 1 is success: it leaves selection mode,
     * resets the host's edit button, and reloads through autoRefresh. 2 is failure: it closes the
     * dialog and shows a toast. Other values are ignored.
     */
    private val onDeleteResult: (Int?) -> Unit = { value ->
        when (value) {
            0 -> {
                LoadingDialogManager.show()

            }
            1 -> {
                if (adapter.selectionMode == 1) {
                    adapter.selectionMode = 0
                    adapter.clearSelection();
                    (activity as RecordV2Activity).updateEditButton()
                }
                LoadingDialogManager.close()
                bind.srlRecord.autoRefresh()
            }
            2 -> {
                LoadingDialogManager.close()
                AHToastUtils.showTypedToast(AHToastUtils.ImageType.NONE, getString(R.string.delete_failure));
            }
        }
    }


    private fun updateTimeHeader() {
        if (adapter.data.size > 0) {
            val index =
                    (bind.rvRecord.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition();
            val old = adapter.data[index] as NotificationMessage
            val new = adapter.data.getOrNull(index + 1) as NotificationMessage?

            if (index == 0) {
                bind.tvTopTime.setVisibility(View.GONE);
            } else {
                bind.tvTopTime.setVisibility(View.VISIBLE);
            }

            // Entries with no time or a time of 0 show their title as the label instead.
            if (old.msgTime == null || old.msgTime == 0L) {
                if (old.title != null) {
                    bind.tvTopTime.setText(old.title)

                }
                return
            }
            old.msgTime?.let {
                // Today, yesterday and everything older map to three fixed labels.
                if (isToday(it)) {

                    bind.tvTopTime.setText("今天")
                    return
                } else if (isYesterday(it)) {
                    bind.tvTopTime.setText("昨天")
                    return

                }

                bind.tvTopTime.setText("更早")
            }

        }
    }


    /**
     * Drops every selection and redraws all rows.
     */
    override fun setupListeners() {
        adapter.clearSelection()
        adapter.notifyDataSetChanged()
    }


    /**
     * Collects the ids of the selected rows, skipping rows whose id is null, and passes them to
     * clearPushRecords. The list may be empty.
     */
    override fun initView() {
        var ids = arrayListOf<String>()
        adapter.data.forEach {
            if (it.isSelected) {
                var id = (it as NotificationMessage).id
                if (id != null) {
                    ids.add(id)
                }
            }
        }

        viewModel.clearPushRecords(IdList().apply { this.ids = ids })
    }

    override fun initData() {
        // Passes an IdList whose ids are never set.
        viewModel.deletePushRecords(IdList())
    }


    companion object {
        /**
         * The page type goes into the arguments under "pageType" and defaults to 1. Nothing in
         * this class reads it back.
         */
        @JvmStatic
        fun newInstance(pageType: Int = 1): PushRecordFragment {
            val fragment = PushRecordFragment()
            val bundle = Bundle()
            bundle.putInt("pageType", pageType)
            fragment.setArguments(bundle)
            return fragment
        }

    }

}
