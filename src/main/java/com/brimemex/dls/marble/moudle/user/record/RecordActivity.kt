/*
 * Shows the user's browse history as a pull-to-refresh, paged list grouped by day, with a time
 * header row before each new day and a floating date label kept in sync while scrolling. The view
 * model publishes the record list, page status, delete status and a has-more flag as LiveData.
 * observe() sends each of these to the adapter, the status views, the loading dialog or the
 * refresh layout. An edit toggle switches the adapter's selectionMode and shows a bottom
 * controller for deleting the selected records or clearing all, each confirmed in a dialog before
 * the view model is called. Loading more while logged out shows a login prompt, and awaitingLogin
 * makes onResume refresh after the user returns.
 */
package com.brimemex.dls.marble.moudle.user.record

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.notification.model.FeedItem
import app.notification.model.ModuleGroup
import app.binding.RecordActivityBinding
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.applyDifferAsync
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.initDiffer
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseViewBindActivity
import com.brimemex.dls.marble.common.status_handler.EmptyViewWithTopBar
import com.brimemex.dls.marble.common.status_handler.ErrorViewWithTopBar
import com.brimemex.dls.marble.moudle.auth.ui.AuthActivity
import com.brimemex.dls.marble.moudle.community.ui.CommunityDetailActivity
import app.deeplink.DeepLinkRouter2
import dialog.DialogController
import app.loading.LoadingDialogManager
import recordlist.RecordAdapter2
import recordlist.RecordViewHolder2
import app.core.UserSession
import status.handler.StatusHandler
import time.TimeUtils2
import app.util.ResUtils
import history.viewmodel2.RecordViewModel
import kotlin.jvm.JvmStatic
import java.util.Calendar
import java.util.Date

@StabilityInferred(parameters = 0)
class RecordActivity() : BaseViewBindActivity<RecordActivityBinding>() {

    /**
     * Assigned in initDatas; observe() and every listener read it, so it must be set before
     * initViews registers them.
     */
    private lateinit var viewModel: RecordViewModel
    /**
     * Created in initViews. Its data holds header rows as well as records, so positions and sizes
     * taken from adapter.data count the headers.
     */
    private lateinit var adapter: RecordAdapter2

    //登录后返回需要刷新
    private var awaitingLogin = false

    /**
     * Assigned in createStatusHandler and shared by showNotLogin and onShowEmpty, which overwrite
     * its tip and button visibility in turn.
     */
    private lateinit var emptyView: EmptyViewWithTopBar

    companion object {

        @JvmStatic
        fun actionStart(context: Context) {
            // Carries no extras; the screen loads everything itself through autoRefresh in
            // initViews.
            val intent = Intent(context, RecordActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Toggles selection mode but leaves the edit label alone, so callers follow it with
     * updateEditButton. Entering paints the delete text grey because nothing is selected yet.
     * Leaving clears the selection so the next entry starts empty.
     */
    private fun updateEditMode() {
        // 0: normal mode, 1: selection mode
        if (adapter.selectionMode == 0) {
            bind.controller.visibility = View.VISIBLE
            bind.deleteText.setTextColor(resources.getColor(com.brimemex.dls.marble.R.color.text_9))
            adapter.selectionMode = 1
        } else {
            bind.controller.visibility = View.GONE
            adapter.selectionMode = 0
            adapter.clearSelection()
        }
    }

    /**
     * Reuses the empty view as a login prompt with a visible button. The flag is set before the
     * auth screen opens so that onResume knows to reload on return. onShowEmpty later puts back
     * the plain empty-history tip.
     */
    private fun showNotLogin() {
        showEmpty()
        emptyView.setEmptyTip(getString(com.brimemex.dls.marble.R.string.login_check))
        emptyView.setEventText(getString(com.brimemex.dls.marble.R.string.login))
        emptyView.setEventTextVisibility(android.view.View.VISIBLE)
        emptyView.setOnBtnClickListener {
            awaitingLogin = true
            AuthActivity.actionStartToAuth(this)
        }
    }

    /**
     * The delete text is red when at least one row is selected and grey otherwise. It is called
     * after each click in selection mode and whenever content is shown.
     */
    private fun updateTextColor() {
        if (adapter.hasNoSelection()) {
            bind.deleteText.setTextColor(ResUtils.getColor(com.brimemex.dls.marble.R.color.text_9))
        } else {
            bind.deleteText.setTextColor(ResUtils.getColor(com.brimemex.dls.marble.R.color.color_FF4651))
        }
    }

    /**
     * Makes the label and the controller match the current mode. In selection mode, if the last
     * row was fully visible, the list is scrolled to it again so the list's end stays in view once
     * the controller appears. Example: with 10 rows and row 9 fully visible, it scrolls to 9.
     */
    private fun updateEditButton() {
        if (adapter.selectionMode == 0) {
            bind.editText.text = getString(com.brimemex.dls.marble.R.string.edit)
            bind.controller.visibility = View.GONE
        } else {
            bind.editText.text = getString(com.brimemex.dls.marble.R.string.cancel)
            bind.controller.visibility = View.VISIBLE
            //滚到最后一个位置
            val manager = bind.recordList.layoutManager as LinearLayoutManager
            val lastVisibleItem = manager.findLastCompletelyVisibleItemPosition()
            if (lastVisibleItem == adapter.data.size - 1) {
                bind.recordList.scrollToPosition(adapter.data.size - 1)
            }
        }
    }

    private fun observe() {
        // The view model hands over every record loaded so far, so the whole list is rebuilt with
        // headers and diffed off the main thread. Both indicators are finished because this one
        // stream answers refresh and load-more alike.
        viewModel.records.observe(this) { datas: List<FeedItem> ->
            adapter.applyDifferAsync(insertDateHeaders(datas))
            bind.refreshLayout.finishRefresh()
            bind.refreshLayout.finishLoadMore()
        }
        // Values not listed, including null, leave the current view unchanged.
        viewModel.pageStatus.observe(this, Observer { status: Int? ->
            when (status) {
                0 -> showContent()
                2 -> showEmpty()
                1 -> showLoading()
                -1 -> showError()
            }
        })
        // 0 shows the loading dialog while a delete runs. 1 means success: it leaves selection
        // mode the same way updateEditMode does, closes the dialog and reloads the list. 2 means
        // failure: it closes the dialog and shows a toast, keeping the selection so the user can
        // retry.
        viewModel.cancelStatus.observe(this, Observer { status: Int? ->
            when (status) {
                0 -> LoadingDialogManager.show()
                1 -> {
                    if (adapter.selectionMode == 1) {
                        bind.controller.visibility = View.GONE
                        bind.deleteText.setTextColor(resources.getColor(com.brimemex.dls.marble.R.color.text_9))
                        adapter.selectionMode = 0
                        adapter.clearSelection()
                        updateEditButton()
                    }
                    LoadingDialogManager.close()
                    bind.refreshLayout.autoRefresh()
                }
                2 -> {
                    LoadingDialogManager.close()
                    AHToastUtils.showTypedToast(
                        AHToastUtils.ImageType.NONE,
                        (getString(com.brimemex.dls.marble.R.string.delete_failure))
                    )
                }
            }
        })
        // When hasMore is false, the footer is marked as having no more data and stops offering
        // load-more.
        viewModel.hasMore.observe(this, Observer { hasMore: Boolean ->
            bind.refreshLayout.setNoMoreData(!hasMore)
        })
    }

    /**
     * Asks for confirmation before clearing. The right button sends a ModuleGroup with no list
     * assigned here to cancelRecord, and the result comes back through cancelStatus.
     */
    private fun showClearAllDialog() {
        val dialog = DialogController()
        dialog.showCancelable(
            this,
            getString(com.brimemex.dls.marble.R.string.confirm_clear_record),
            getString(com.brimemex.dls.marble.R.string.popupwindow_dialog_cancel),
            ResUtils.getColor(com.brimemex.dls.marble.R.color.text_3),
            getString(com.brimemex.dls.marble.R.string.popupwindow_dialog_confirm),
            ResUtils.getColor(com.brimemex.dls.marble.R.color.themecolor),
            object : DialogController.ConfirmListener {
                override fun onLeftClick() {
                    dialog.dismiss()
                }

                override fun onRightClick() {
                    dialog.dismiss()
                    viewModel.cancelRecord(ModuleGroup())
                }
            }
        )
    }

    /**
     * Asks for confirmation before deleting the selected rows. The ids are read when the user
     * confirms, not when the dialog opens.
     */
    private fun showDeleteSelectedDialog() {
        val dialog = DialogController()
        dialog.showCancelable(
            this,
            getString(com.brimemex.dls.marble.R.string.confirm_clear),
            getString(com.brimemex.dls.marble.R.string.cancel),
            ResUtils.getColor(com.brimemex.dls.marble.R.color.text_3),
            getString(com.brimemex.dls.marble.R.string.delete),
            ResUtils.getColor(com.brimemex.dls.marble.R.color.themecolor),
            object : DialogController.ConfirmListener {
                override fun onLeftClick() {
                    dialog.dismiss()
                }

                override fun onRightClick() {
                    dialog.dismiss()
                    val selectedIds: MutableList<String> = ArrayList()
                    for (item in adapter.data) {
                        if (item.isSelected) {
                            // Each selected row is cast to FeedItem and its id is collected into
                            // the ModuleGroup's list.
                            selectedIds.add((item as FeedItem).id)
                        }
                    }
                    val moduleGroup = ModuleGroup()
                    moduleGroup.list = selectedIds
                    viewModel.deleteRecords(moduleGroup)
                }
            }
        )
    }

    /**
     * 根据time判断两个日期是不是同一天，忽略具体时间
     */
    private fun isDifferentDay(time1: String, time2: String): Boolean {
        // Both values go through the same parser and default-zone calendars. Equal day-of-year in
        // different years still counts as a different day.
        val calendar1 = Calendar.getInstance()
        calendar1.time = TimeUtils2.parseDateTime(time1)
        val calendar2 = Calendar.getInstance()
        calendar2.time = TimeUtils2.parseDateTime(time2)
        return calendar1[Calendar.YEAR] != calendar2[Calendar.YEAR] || calendar1[
            Calendar.DAY_OF_YEAR
        ] != calendar2[Calendar.DAY_OF_YEAR]
    }

    private fun isToday(time: String): Boolean {
        // Compares against the device's current time in the default zone, so the result can change
        // when midnight passes while the screen is open.
        val today = Calendar.getInstance()
        today.time = Date(System.currentTimeMillis())
        val done = Calendar.getInstance()
        done.time = TimeUtils2.parseDateTime(time)
        return done[Calendar.YEAR] == today[Calendar.YEAR] &&
                done[Calendar.DAY_OF_YEAR] == today[Calendar.DAY_OF_YEAR]
    }

    /**
     * Builds the whole list that replaces the adapter's, since the view model hands on every
     * record loaded so far. Each item gets a time header before it when it is the first item or
     * falls on a different day from the item before it. Example: [A, A, B] gives
     * [header A, A, A, header B, B].
     */
    fun insertDateHeaders(datas: List<FeedItem>): List<FeedItem> {
        // Holds the previous record, never a header, so the day comparison always runs between two
        // records.
        var lastData: FeedItem? = null
        val newData: MutableList<FeedItem> = ArrayList()
        for (data in datas) { //判断是不是要再加一个时间标签
            if (lastData == null || isDifferentDay(lastData.viewTime, data.viewTime)) {
                // A new header object is made on every rebuild. Only its title and style are set,
                // and updateStickyHeader reads the title when viewTime is null or empty. Because
                // the differ matches items by identity, headers never match the old ones and are
                // always rebound.
                val feedHeader = FeedItem()
                if (isToday(data.viewTime)) {
                    feedHeader.title = "今天"
                    feedHeader.styleType = FeedItem.TYPE_TIME
                } else {
                    // The header title is the full viewTime, including any part after the first
                    // space; updateStickyHeader trims that part for the floating label.
                    feedHeader.title = data.viewTime
                    feedHeader.styleType = FeedItem.TYPE_TIME
                }
                newData.add(feedHeader)
            }
            newData.add(data)
            lastData = data
        }
        return newData
    }

    /**
     * Runs on every scroll event. It reads whichever row is first visible, header or record, and
     * shows the part before the first space. Example: a viewTime of "day time" gives "day", and a
     * viewTime that falls today gives the fixed today label.
     */
    fun updateStickyHeader() {
        val manager = bind.recordList.layoutManager as LinearLayoutManager
        val firstVisibleItems = manager.findFirstVisibleItemPosition()
        if (firstVisibleItems == RecyclerView.NO_POSITION) {
            return
        }
        val data = adapter.data[firstVisibleItems] as FeedItem

        // At position 0 the first header row is itself on screen, so the floating label is hidden.
        if (firstVisibleItems == 0) {
            bind.topTimeText.visibility = View.GONE
        } else {
            bind.topTimeText.visibility = View.VISIBLE
        }
        if (data.viewTime.isNullOrEmpty()) {
            //标题样式
            val index = data.title.indexOf(' ')
            if (index != -1) {
                bind.topTimeText.text = data.title.substring(0, index)
            } else {
                bind.topTimeText.text = data.title
            }
        } else {
            if (isToday(data.viewTime)) {
                bind.topTimeText.text = "今天"
            } else {
                val index = data.viewTime.indexOf(' ')
                if (index != -1) {
                    bind.topTimeText.text = data.viewTime.substring(0, index)
                } else {
                    bind.topTimeText.text = data.viewTime
                }
            }
        }
    }

    override fun initDatas(savedInstanceState: Bundle?) {
        // The provider scopes the view model to this activity, so its LiveData values survive
        // configuration changes and are redelivered to the new observers.
        viewModel = ViewModelProvider(this).get(
            RecordViewModel::class.java
        )
    }

    /**
     * Extends the base handler with a titled error view and empty view. Retry on the error view
     * goes through autoRefresh, so it reaches viewModel.refresh by the same path as a pull.
     */
    override fun createStatusHandler(): StatusHandler {
        val statusHandler = super.createStatusHandler()

        val errorView = ErrorViewWithTopBar(this)
        errorView.topbarLayout.setMainTitle(getString(com.brimemex.dls.marble.R.string.browse_history))
        errorView.setLoadingListener { bind.refreshLayout.autoRefresh() }
        statusHandler.setErrorView(errorView)

        emptyView = EmptyViewWithTopBar(this)
        emptyView.setTopbarMainTitle(getString(com.brimemex.dls.marble.R.string.browse_history))
        emptyView.setEmptyTip(getString(com.brimemex.dls.marble.R.string.empty_record))
        emptyView.setEmptyHead(com.brimemex.dls.marble.R.drawable.browse_history_empty)
        emptyView.setEventTextVisibility(android.view.View.GONE)
        statusHandler.setEmptyView(emptyView)
        return statusHandler
    }

    override fun initViews(savedInstanceState: Bundle?) {
        bind.backButton.setOnClickListener { finish() }
        // Edit only reacts when the adapter has rows, and header rows count toward that size.
        bind.editText.setOnClickListener {
            if (adapter.data.size > 0) {
                updateEditMode()
                updateEditButton() //统计点击事件
                AnalysisApi.clickModItem(this, "topBar", "edit")
            }
        }
        bind.refreshLayout.setOnRefreshListener { viewModel.refresh() }
        // Loading further pages needs a signed-in user. Otherwise the footer is finished at once
        // so it does not spin, and the login prompt is shown.
        bind.refreshLayout.setOnLoadMoreListener {
            if (UserSession.getInstance().hasUserInfo()) {
                viewModel.loadNextPage()
            } else {
                bind.refreshLayout.finishLoadMore()
                showNotLogin()
            }
        }
        bind.clearAllText.setOnClickListener(View.OnClickListener { showClearAllDialog() })
        // The delete dialog opens only when something is selected.
        bind.deleteText.setOnClickListener {
            if (!adapter.hasNoSelection()) {
                showDeleteSelectedDialog()
            }
        }

        adapter = RecordAdapter2(this)
        // Items match only when they are the same object, and their contents always count as
        // changed, so every matched row is rebound. Once diffing is done, onResult replaces all of
        // the adapter's data with updateAll.
        adapter.initDiffer(listOf<FeedItem>())
            .areItemsTheSame { oldItem: FeedItem, newItem: FeedItem -> oldItem === newItem }
            .areContentsTheSame { oldItem: FeedItem, newItem: FeedItem -> false }
            .onResult { recordAdapter: RecordAdapter2, list: List<FeedItem> ->
                recordAdapter.updateAll(
                    list
                )
            }
        // In normal mode, records whose moduleName equals the community literal open the community
        // detail by resourceId. Other records open their linkUrl through the deep-link router, and
        // links that do not resolve are ignored. In selection mode only the delete colour is
        // refreshed; the selection itself is not changed here.
        adapter.setListener(object : RecordViewHolder2.OnItemClickListener {
            override fun onItemClick(item: FeedItem) {
                if (adapter.selectionMode == 0) {
                    //普通模式
                    if (item.moduleName == "社区") {
                        item.resourceId.let {
                            CommunityDetailActivity.actionStart(this@RecordActivity, item.resourceId)
                        }
                    } else {
                        if (!TextUtils.isEmpty(item.linkUrl)) {
                            val deepLink = DeepLinkRouter2.resolveString(item.linkUrl)
                            if (deepLink != null) {
                                deepLink.start(this@RecordActivity)
                            }
                        }
                    }
                } else {
                    //删除模式
                    updateTextColor()
                }
            }
        })
        bind.recordList.layoutManager = LinearLayoutManager(this)
        bind.recordList.adapter = adapter
        bind.recordList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                updateStickyHeader()
            }
        })
        observe()
        // Starts the first load through the refresh listener once the adapter and observers exist.
        bind.refreshLayout.autoRefresh()
    }

    override fun getTopbarID(): Int {
        return 0
    }

    override fun onResume() {
        super.onResume()
        // Reloads only when the user comes back from the login prompt; other resumes keep the
        // current list. The page-show event is logged on every resume.
        if (awaitingLogin) {
            //登录过后返回，刷新页面
            awaitingLogin = false
            bind.refreshLayout.autoRefresh()
        }
        AnalysisApi.pageShow(this, "historyrecordPage")
    }

    /**
     * Brings the edit label, controller and delete colour in line with the current mode and
     * selection each time content is shown.
     */
    override fun onShowContent() {
        super.onShowContent()
        updateEditButton()
        updateTextColor()
    }

    override fun onShowEmpty() {
        super.onShowEmpty()
        // Undoes showNotLogin's changes, so a later empty display shows the plain no-history tip
        // without the login button.
        emptyView.setEmptyTip(getString(com.brimemex.dls.marble.R.string.no_browse_history))
        emptyView.setEventTextVisibility(android.view.View.GONE)
    }

}
