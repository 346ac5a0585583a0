/*
 * Shows the signed-in user's browsing history as a paged list with pull-to-refresh and load-more,
 * and lets the user pick entries to delete or clear everything. initDatas gets the view model, and
 * initViews then wires the refresh layout, the adapter and the LiveData observers before it starts
 * the first load or shows a login prompt. Results come back through observer objects built around
 * this activity, and the onShowContent and onShowEmpty hooks keep the edit bar in step. Edit mode
 * lives in adapter.mode (0 browse, 1 select), and waitLogin carries a pending login across the
 * trip to AuthActivity.
 */
package com.brimemex.dls.marble.moudle.user.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import com.bratelor.dls.marble.R
import com.brimemex.dls.marble.common.base.BaseActivity
import com.brimemex.dls.marble.common.status_handler.ErrorViewWithTopBar
import com.brimemex.dls.marble.moudle.auth.ui.AuthActivity
import com.brimemex.dls.marble.moudle.community.ui.CommunityDetailActivity

import app.shared.lib.core.account.UserManager
import app.shared.lib.core.common.analytics.Analytics
import app.shared.lib.core.common.router.Router
import app.shared.lib.core.common.status.EmptyView2
import status.handler.StatusHandler
import app.util.ResUtils
import app.shared.lib.core.modules.user.adapter.history.BrowseHistoryAdapter
import app.shared.lib.core.modules.user.adapter.history.EditableListAdapter
import app.shared.lib.core.modules.user.model.BrowseHistoryViewModel
import app.shared.lib.core.modules.user.model.bean.BrowseHistoryItem
import app.shared.lib.core.modules.user.ui.ClearAllCallback
import app.shared.lib.core.modules.user.ui.DeleteCallback
import app.shared.lib.core.modules.user.ui.DeleteResultObserver
import app.shared.lib.core.modules.user.ui.HistoryListObserver
import app.shared.lib.core.widget.ConfirmDialog
import app.shared.lib.core.widget.topbar.listener.TopbarClickListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import kotlinx.android.synthetic.main.activity_browse_history.*

import unnamed.StatusObserver

/**
 * Implements TopbarClickListener so that taps on the top bar's left and right parts arrive at
 * onLeftPartClick and onRightPartClick.
 */
class BrowseHistoryActivity : BaseActivity(), TopbarClickListener {
    override fun getContentViewID(): Int = R.layout.activity_browse_history

    override fun getTopbarID(): Int = R.id.topbar

    /**
     * Assigned in initDatas and read by the listeners and observers set up afterwards.
     */
    private lateinit var viewModel: BrowseHistoryViewModel

    /**
     * Set when the login button is tapped and cleared in the first onResume after that, so the
     * list reloads only once per login attempt.
     */
    private var waitLogin: Boolean = false

    /**
     * Created partway through initViews; the refresh and load-more listeners that touch it are
     * registered earlier but only run on later user gestures.
     */
    private lateinit var adapter: BrowseHistoryAdapter

    companion object {
        @JvmStatic
        fun actionStart(context: Context) {
            context.startActivity(Intent(context, BrowseHistoryActivity::class.java))
        }
    }

    /**
     * Built once in createStatusHandler and reused: showLoginEmpty turns it into a login prompt
     * and onShowEmpty restores the plain no-history state.
     */
    private lateinit var emptyView: EmptyView2

    /**
     * Gives the error and empty screens their own top bar title and edit text, so the header still
     * reads as browse history while they are shown.
     */
    override fun createStatusHandler(): StatusHandler {
        val statusHandler = super.createStatusHandler()
        val topbarError = ErrorViewWithTopBar(this).apply {
            topbarLayout.setMainTitle(getString(R.string.browse_history))
            topbarLayout.setRightText(getString(R.string.edit))
            topbarLayout.setRightTextColor(ResUtils.getColor(R.color.color_B3B3B3))
            // The retry action calls n(1) on refreshStatus and then asks the view model for a
            // fresh first page; viewModel is read only when retry fires.
            setLoadingListener {
                viewModel.refreshStatus.n(1)
                viewModel.refresh()
            }
        }
        statusHandler.setErrorView(topbarError)


        emptyView = EmptyView2(this).apply {
            setTopbarMainTitle(getString(R.string.browse_history))
            setTopbarRightText(getString(R.string.edit))
            setTopbarRightTextColor(ResUtils.getColor(R.color.color_B3B3B3))
            setEmptyTip(getString(R.string.no_browse_history))
            setEmptyHead(R.drawable.browse_history_empty)
            setEventTextVisibility(View.GONE)
        }
        statusHandler.setEmptyView(emptyView)


        return statusHandler
    }


    /**
     * ViewModelProviders.of(this) scopes the model to this activity, so the same instance is
     * returned across configuration changes.
     */
    override fun initDatas(savedInstanceState: Bundle?) {
        viewModel = ViewModelProviders.of(this).get(BrowseHistoryViewModel::class.java)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        topbar.setOnTopbarClickListener(this)
        topbar.setRightText(resources.getString(R.string.edit))
        topbar.setRightTextColor(ResUtils.getColor(R.color.text_1e))
        // When logged in, old rows are removed and the adapter is notified before the reload, so
        // stale items do not stay on screen with the new page; otherwise s() is called on the
        // layout and the login prompt is shown.
        srl_browse_history.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {

                if (UserManager.getInstance().isLogin) {
                    adapter.items.clear()
                    adapter.notifyDataSetChanged()
                    viewModel.refresh()


                } else {
                    srl_browse_history.s()
                    showLoginEmpty()
                }


            }
        })
        // page is advanced before loadMore so that the request reads the next page number, e.g.
        // page 1 becomes 2 and then loadMore runs.
        srl_browse_history.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                if (UserManager.getInstance().isLogin) {
                    viewModel.page++
                    viewModel.loadMore()


                } else {
                    srl_browse_history.q(true)
                    showLoginEmpty()
                }

            }
        })
        tv_all_clear.setOnClickListener { clearAll() }
        // With nothing selected the tap does nothing; the confirmation dialog opens only when at
        // least one item is selected.
        tv_delete.setOnClickListener {
            if (!adapter.isNoneSelected()) {
                delete()
            }
        }
        adapter = BrowseHistoryAdapter()
        // In browse mode (0) a click opens the item and logs it; in edit mode the click only
        // recolours the delete button to match the current selection.
        adapter.onItemClickListener = object : EditableListAdapter.OnItemClickListener {
            override fun onItemClick(marbl: BrowseHistoryItem) {
                // mode 0 is normal browsing, 1 is edit (selection) mode
                if (adapter.mode == 0) {



                        // Community items open their detail screen by resourceId; every other
                        // module goes through Router with marbleUrl, and if fromUrl returns null
                        // the safe call opens nothing.
                        when(marbl.moduleName){
                            "社区"->{
                                CommunityDetailActivity.actionStart(this@BrowseHistoryActivity,marbl.resourceId)

                            }else->{
                            Router.fromUrl(marbl.marbleUrl)?.open(this@BrowseHistoryActivity)
                        }
                    }
                    // Each known module name maps to an English label for the analytics event; any
                    // name not listed is sent as an empty string.
                    Analytics.trackClick(
                        this@BrowseHistoryActivity,
                        "contentArea",
                        "result",
                        "moduleName",
                        when (marbl.moduleName) {
                            "文章" -> {
                                "article"
                            }

                            "中国史" -> {
                                "valtaNex"
                            }
                            "全战争" -> {
                                "allWar"
                            }
                            "全规律" -> {
                                "historicalLaw"
                            }
                            "穿越全历史" -> {
                                "valviTor"
                            }
                            "科技史" -> {
                                "technology"
                            }
                            "美术史" -> {
                                "artHistory"
                            }

                            "社区" -> {
                                "community"
                            }
                            else -> {
                                ""
                            }
                        },
                        "id",
                        marbl.id,
                        "resourceID",
                        marbl.resourceId
                    )

                } else {
                    updateDeleteButton()
                }

            }
        }
        rv_browse_history.layoutManager = LinearLayoutManager(this@BrowseHistoryActivity)
        rv_browse_history.adapter = adapter
        // Each observer receives the activity; StatusObserver gets 0 for the refresh stream and 1
        // for the load-more stream.
        viewModel.historyList.observe(this, HistoryListObserver(this))
        viewModel.refreshStatus.observe(this, StatusObserver(0, this@BrowseHistoryActivity))
        viewModel.loadMoreStatus.observe(this, StatusObserver(1, this@BrowseHistoryActivity))
        viewModel.deleteResult.observe(this, DeleteResultObserver(this))
        // The first page is requested only for a logged-in user; otherwise the empty view becomes
        // a login prompt.
        if (UserManager.getInstance().isLogin) {
            viewModel.refresh()
        } else {
            showLoginEmpty()
        }
    }

    /**
     * The login tip, button text and visibility are set after showEmpty(), because onShowEmpty
     * resets the tip and hides the button.
     */
    fun showLoginEmpty() {
        showEmpty()
        emptyView.setEmptyTip(getString(R.string.login_check))
        emptyView.setEventText(getString(R.string.login))
        emptyView.setEventTextVisibility(View.VISIBLE)
        emptyView.setOnBtnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                waitLogin = true
                AuthActivity.actionStartToAuth(this@BrowseHistoryActivity)

            }
        })
    }

    override fun onLeftPartClick() {
        finish()
    }

    /**
     * Grey when no item is selected and the highlight colour when at least one is, matching the
     * rule that delete only acts on a non-empty selection.
     */
    fun updateDeleteButton() {
        if (adapter.isNoneSelected()) {
            tv_delete.setTextColor(ResUtils.getColor(R.color.text_9))
        } else {
            tv_delete.setTextColor(ResUtils.getColor(R.color.color_FF4651))
        }
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared before j() is called on the layout, so later resumes do not trigger
        // the reload again.
        if (waitLogin) {
            waitLogin = false
            srl_browse_history.j()
        }
        Analytics.trackPageView(this, "viewHistory")
    }

    override fun onRightPartClick() {
        // Toggling edit mode is ignored while the list is empty, so an empty screen never shows
        // the bottom controller.
        if (adapter.items.size > 0) {

            if (adapter.mode == 0) {
                ll_controller.visibility = View.VISIBLE
                tv_delete.setTextColor(resources.getColor(R.color.text_9))
                adapter.mode = 1
                adapter.notifyDataSetChanged()
            } else {
                // Leaving edit mode hides the controller, returns the adapter to mode 0 and clears
                // the selection.
                ll_controller.visibility = View.GONE
                adapter.mode = 0
                adapter.notifyDataSetChanged()
                adapter.clearSelection()


            }

            updateEditState()
            Analytics.trackClick(this, "topBar", "edit")
        }
    }

    /**
     * Brings the top bar text (edit or cancel) and the bottom controller in line with
     * adapter.mode. In edit mode it scrolls to the last item if that item was fully visible, so
     * the newly shown controller does not cover it. With 10 items and index 9 fully visible, it
     * scrolls to 9; with index 7 as the last fully visible item, it does not scroll.
     */
    fun updateEditState() {
        if (adapter.mode == 0) {
            topbar.setRightText(getString(R.string.edit))
            ll_controller.visibility = View.GONE
        } else {
            topbar.setRightText(getString(R.string.cancel))
            ll_controller.visibility = View.VISIBLE
            val linearLayoutManager =
                rv_browse_history.layoutManager as LinearLayoutManager
            val i = linearLayoutManager.findLastCompletelyVisibleItemPosition()
            if (i == adapter.items.size - 1) {
                rv_browse_history.scrollToPosition(adapter.items.size - 1)
            }
        }
    }

    /**
     * Each time content is shown, the edit bar and delete button colour are synced again to the
     * current mode and selection.
     */
    override fun onShowContent() {
        super.onShowContent()
        updateEditState()
        updateDeleteButton()
    }

    override fun onShowEmpty() {
        super.onShowEmpty()
        emptyView.setEmptyTip(getString(R.string.no_browse_history))
        emptyView.setEventTextVisibility(View.GONE)

    }

    /**
     * Asks for confirmation before clearing; ClearAllCallback receives the activity and the dialog
     * to act on the answer.
     */
    private fun clearAll() {
        val dialog = ConfirmDialog()
        dialog.show(
            this,
            getString(R.string.confirm_clear_all),
            getString(R.string.cancel),
            ResUtils.getColor(R.color.text_3),
            getString(R.string.clearAll),
            ResUtils.getColor(R.color.themecolor),
            ClearAllCallback(this, dialog)
        )
    }

    /**
     * The same confirmation flow for deleting the selected items, with DeleteCallback handling the
     * result.
     */
    private fun delete() {
        val dialog = ConfirmDialog()
        dialog.show(
            this,
            getString(R.string.confirm_clear),
            getString(R.string.cancel),
            ResUtils.getColor(R.color.text_3),
            getString(R.string.delete),
            ResUtils.getColor(R.color.themecolor),
            DeleteCallback(this, dialog)
        )
    }

}
