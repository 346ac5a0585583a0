/*
 * Shows the user's favorites in one RecyclerView whose adapter is swapped between MergeAdapter
 * layouts: the category grid plus the favorite list, the grid plus an ErrorView, the grid plus an
 * EmptyStateView, or an empty view alone for the login prompt. A LoadStateHelper listener picks
 * the layout for each load state. The FavoriteViewModel's LiveData streams are handed to observer
 * classes that get this fragment. Refresh and load-more reach the view model only while
 * UserManager reports a login; otherwise they end the gesture and show the login prompt. The
 * topbar's right button toggles edit mode, which shows a bottom bar for deleting selected items or
 * clearing all after a confirmation dialog.
 */
package com.brimemex.dls.marble.moudle.user.ui.favorite

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bratelor.dls.marble.R
import com.brimemex.dls.marble.common.status_handler.ErrorView
import com.brimemex.dls.marble.moudle.auth.ui.AuthActivity
import com.brimemex.dls.marble.moudle.homepage.HomePageActivity
import com.brimemex.dls.marble.moudle.user.model.bean.UserInfo

import e0.y.w

import app.marble.client.core.module.favorite.view.adapter.FavoriteAdapter
import app.marble.client.core.module.favorite.model.FavoriteViewModel
import app.marble.client.core.module.favorite.model.bean.CategoryItem
import app.marble.client.core.module.favorite.model.bean.DeleteAllRequest
import app.marble.client.core.module.favorite.model.bean.DeleteRequest
import app.marble.client.core.module.favorite.ui.page.CategoryAdapter
import app.marble.client.core.module.favorite.ui.page.ErrorRetryListener
import app.marble.client.core.module.favorite.ui.page.FavoriteDataObserver
import app.marble.client.core.module.favorite.ui.page.FavoriteErrorObserver
import app.marble.client.core.module.favorite.ui.page.FavoriteItemListener
import app.marble.client.core.common.analytics.Analytics
import app.marble.client.core.common.base.BaseFragment
import app.marble.client.core.common.recycler.merge.MergeAdapter
import app.marble.client.core.common.recycler.merge.SimpleHolder
import app.marble.client.core.common.state.EmptyStateView
import app.marble.client.core.common.state.LoadStateHelper
import app.marble.client.core.common.state.LoadStateListener
import app.marble.client.core.common.state.LoadStateProvider
import app.util.ResUtils
import app.marble.client.core.event.FavoriteEvent
import app.marble.client.core.account.UserManager
import app.marble.client.core.widget.ConfirmDialog
import app.marble.client.core.widget.topbar.listener.TopbarListener

import kotlinx.android.synthetic.main.fragment_all_favorite.*

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.FavoriteStateObserver

import java.util.ArrayList

/**
 * Hosts the favorites page and listens to its own topbar; initView reads favoriteViewModel, so it
 * relies on initData having run first.
 */
class AllFavoriteFragment : BaseFragment(), TopbarListener {

    /**
     * Keys sent with each CategoryItem; initView uses only ARTICLE, RELATION_GRAPH, BOOK and
     * PAINTING_EXTENSION, in that order.
     */
    private enum class CategoryType(val key: String) {
        BOOK("book"),
        ARTICLE("article"),
        PAINTING_EXTENSION("paintingExtension"),
        PAINTING("painting"),
        PAINTING_BILLBOARD("paintingBillboard"),
        ARTIST_BILLBOARD("artistBillboard"),
        PAINTING_ARTIST("paintingArtist"),
        RELATION_GRAPH("relationGraph")
    }

    /**
     * Scoped to this fragment in initData; the observers attached in initView read from it.
     */
    private lateinit var favoriteViewModel: FavoriteViewModel

    /**
     * Holds the favorite items, their selection flags and the edit mode; assigned in initView, so
     * topbar and refresh callbacks must not run before it.
     */
    private lateinit var adapter: FavoriteAdapter

    /**
     * One header view shared by groupAdapter, errorAdapter and the emptyAdapter from
     * setupEmptyAdapter; only one of those is attached to rv_favorite at a time.
     */
    private lateinit var categoryAdapter: SimpleHolder

    private lateinit var groupAdapter: MergeAdapter

    private lateinit var errorAdapter: MergeAdapter

    /**
     * Rebuilt by both setupEmptyAdapter (with the category header) and showLoginPrompt (without
     * it), so it holds whichever ran last.
     */
    private lateinit var emptyAdapter: MergeAdapter

    private lateinit var emptyView: EmptyStateView

    /**
     * Starts true so the first onFragmentVisible triggers a load; updateData sets it again so the
     * next visit reloads.
     */
    private var needsLoad = true

    /**
     * Leaves edit mode and shows the login prompt if the session is gone; adapter.refresh runs
     * after any prompt has replaced the list adapter.
     */
    override fun onCancelEdit() {
        adapter.editMode = 0
        ll_controller.visibility = View.GONE
        updateEditModeUi()
        if (!UserManager.getInstance().isLogin) {
            showLoginPrompt()
        }
        adapter.refresh()
    }

    override fun onFragmentHide() {
        Analytics.leave(this)
    }

    override fun onFragmentVisible() {
        // The flag is cleared before the login check, so a logged-out visit does not retry on
        // later visits until a FavoriteEvent arrives.
        if (needsLoad) {
            needsLoad = false
            if (UserManager.getInstance().isLogin) {
                srl_favorite.autoRefresh()
            } else {
                showLoginPrompt()
            }
        }
        Analytics.enterPage(this, "collectPage")
    }

    /**
     * Goes through srl_favorite instead of the view model, so the login check in the refresh
     * listener from initView still applies.
     */
    override fun refreshData() {
        srl_favorite.autoRefresh()
    }

    private fun showClearAllDialog() {
        // Confirmation for deleting everything; confirming sends a DeleteAllRequest whose result
        // reaches clearResult.
        val dialog = ConfirmDialog()

        dialog.show(activity,
                getString(R.string.confirm_clear_all),
                getString(R.string.cancel),
                ResUtils.getColor(R.color.text_3),
                getString(R.string.clearAll),
                ResUtils.getColor(R.color.themecolor),
                object : ConfirmDialog.Listener {
                    override fun onCancel() {
                        dialog.dismiss()
                        Analytics.event(this@AllFavoriteFragment, "deleteAll", "cancel")
                    }

                    override fun onConfirm() {
                        dialog.dismiss()
                        val request = DeleteAllRequest()
                        request.type = ""
                        favoriteViewModel.clearAll(request)
                        Analytics.event(this@AllFavoriteFragment, "deleteAll", "delete")
                    }
                })
        // Both buttons dismiss the dialog, so this listener logs the leave event once on either
        // path, pairing with the enter event below.
        dialog.getAlertDialog().setOnDismissListener {
            Analytics.leave(this@AllFavoriteFragment, "deleteAll")
        }
        Analytics.enter(this, "deleteAll")
    }

    private fun showDeleteDialog() {
        // Confirmation for deleting the selected favorites; tv_delete opens it only while the
        // adapter has a selection.
        val dialog = ConfirmDialog()

        dialog.show(activity,
                getString(R.string.confirm_clear),
                getString(R.string.cancel),
                ResUtils.getColor(R.color.text_3),
                getString(R.string.delete),
                ResUtils.getColor(R.color.themecolor),
                object : ConfirmDialog.Listener {
                    override fun onCancel() {
                        dialog.dismiss()
                        Analytics.event(this@AllFavoriteFragment, "delete", "cancel")
                    }

                    override fun onConfirm() {
                        dialog.dismiss()
                        // Copies socialId and language of each selected item into the request, in
                        // adapter order; unselected items are skipped.
                        val selected = ArrayList<DeleteRequest.Item>()
                        for (favorite in adapter.items) {
                            if (favorite.isSelected()) {
                                val item = DeleteRequest.Item()
                                item.socialId = favorite.socialId
                                item.language = favorite.language
                                selected.add(item)
                            }
                        }
                        val deleteRequest = DeleteRequest()
                        deleteRequest.list = selected
                        favoriteViewModel.deleteSelected(deleteRequest)
                        Analytics.event(this@AllFavoriteFragment, "delete", "delete")
                    }
                })
        dialog.getAlertDialog().setOnDismissListener {
            Analytics.leave(this@AllFavoriteFragment, "delete")
        }
        Analytics.enter(this, "delete")
    }

    //设置空页面内容
    private fun setupEmptyAdapter() {
        // Category header first, then the empty view 83dp below it; a new adapter and view are
        // made on each call.
        emptyAdapter = MergeAdapter()
        emptyAdapter.addHeader(categoryAdapter)
        emptyView = EmptyStateView(activity)

        val layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
        layoutParams.topMargin = ResUtils.roundDpToPx(83f)
        emptyView.layoutParams = layoutParams
        emptyAdapter.addView(SimpleHolder(emptyView), emptyAdapter.getViewCount())
    }

    //设置topbar右侧按钮，编辑以及取消编辑
    private fun updateEditModeUi() {
        // Edit mode 0 shows the edit label and hides the bottom bar; any other value shows cancel
        // in the highlight colour and the bar.
        if (adapter.editMode == 0) {
            topbar.setRightText(getString(R.string.edit))
            topbar.setRightTextColor(ResUtils.getColor(R.color.text_1e))
            ll_controller.visibility = View.GONE
        } else {
            topbar.setRightText(getString(R.string.cancel))
            topbar.setRightTextColor(ResUtils.getColor(R.color.color_B65252))
            ll_controller.visibility = View.VISIBLE
        }
    }

    //刷新底部删除按钮颜色
    private fun updateDeleteButtonColor() {
        // Red while at least one item is selected, grey otherwise, signalling whether tv_delete
        // will act.
        if (adapter.getHasSelected()) {
            tv_delete.setTextColor(ResUtils.getColor(R.color.color_B65252))
        } else {
            tv_delete.setTextColor(ResUtils.getColor(R.color.text_9))
        }
    }

    private fun openHomePage() {
        // Only a HomePageActivity host can switch to discover; with any other host the button does
        // nothing.
        val activity = mActivity
        if (activity is HomePageActivity) {
            activity.openDiscover()
        }
    }

    /**
     * Attaches its own empty adapter straight to rv_favorite, without the category header and with
     * a 120dp top margin, bypassing the load-state switch; it also overwrites emptyAdapter.
     */
    private fun showLoginPrompt() {
        super.showEmptyState()
        emptyAdapter = MergeAdapter()
        emptyView = EmptyStateView(activity)
        val layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
        layoutParams.topMargin = ResUtils.roundDpToPx(120f)
        emptyView.layoutParams = layoutParams
        emptyAdapter.addView(SimpleHolder(emptyView), emptyAdapter.getViewCount())
        rv_favorite.adapter = emptyAdapter
        emptyView.setEmptyTipVisibility(View.GONE)
        emptyView.setEventText(resources.getString(R.string.please_login))
        emptyView.setOnBtnClickListener(View.OnClickListener { v ->
            AuthActivity.actionStartToAuth(this@AllFavoriteFragment.activity)
            Analytics.event(this, "login", "login")

        })
        // Hiding the right text stops edit mode while logged out; onUserInfoLoaded shows it again.
        topbar.setRightTextVisibility(View.GONE)
        Analytics.enter(this, "login")
    }

    /**
     * After login, restores the edit button and reloads through the refresh layout.
     */
    override fun onUserInfoLoaded(user: UserInfo?) {
        topbar.setRightTextVisibility(View.VISIBLE)
        refreshData()
    }

    /**
     * Resets the edit label to the idle grey used before any data loads.
     */
    override fun onLoggedOut() {
        super.onLoggedOut()
        //初始化编辑按钮颜色
        updateTopbarColor()
        Analytics.leave(this, "login")
    }

    //初始化编辑按钮颜色
    private fun updateTopbarColor() {
        topbar.setRightTextColor(ResUtils.getColor(R.color.color_B3B3B3))
    }

    override fun getLayoutResId(): Int = R.layout.fragment_all_favorite

    override fun hasTopbar(): Boolean = true

    override fun onTopbarBack() {
        activity?.finish()
    }

    override fun onTopbarDoubleClick() {
    }

    /**
     * Refuses to enter edit mode when the list is null or empty, showing the no-favorites message
     * instead.
     */
    override fun onTopbarRightClick() {
        val adapter = this.adapter
        val items = adapter.items
        if (items == null || items.size <= 0) {
            w.p(getString(R.string.no_favorite))
            return
        }
        // Entering edit mode starts with a grey delete button because nothing is selected yet;
        // leaving it clears every selection so the next entry starts fresh.
        if (adapter.editMode == 0) {
            ll_controller.visibility = View.VISIBLE
            tv_delete.setTextColor(resources.getColor(R.color.text_9))
            adapter.setEditMode(1)
            Analytics.event(this, "topBar", "edit")
        } else {
            ll_controller.visibility = View.GONE
            adapter.setEditMode(0)
            adapter.clearSelection()
            Analytics.event(this, "topBar", "cancel")
        }
        updateEditModeUi()
    }

    override fun onTopbarTitleClick() {
    }

    /**
     * Runs on the main thread and only marks the data stale; the actual reload waits for
     * onFragmentVisible.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    internal fun updateData(ev: FavoriteEvent) {
        needsLoad = true
    }

    override fun initData(savedInstanceState: Bundle?) {
        favoriteViewModel = ViewModelProviders.of(this).get(FavoriteViewModel::class.java)
    }

    override fun initView(view: View?, savedInstanceState: Bundle?) {
        topbar.setOnTopbarClickListener(this)
        topbar.setRightText(getString(R.string.edit))
        topbar.setRightTextColor(ResUtils.getColor(R.color.color_B3B3B3))
        // The adapter is refreshed before the view model reloads; logged out, the spinner is
        // stopped first so it does not hang.
        srl_favorite.setOnRefreshListener { refreshLayout ->
            if (UserManager.getInstance().isLogin) {
                adapter.refresh()
                favoriteViewModel.refresh()
            } else {
                srl_favorite.finishRefresh()
                showLoginPrompt()
            }
        }
        // Load-more follows the same login rule as refresh, finishing the gesture before showing
        // the prompt.
        srl_favorite.setOnLoadMoreListener { refreshLayout ->
            if (UserManager.getInstance().isLogin) {
                favoriteViewModel.loadMore()
            } else {
                srl_favorite.finishLoadMore()
                showLoginPrompt()
            }
        }

        tv_all_clear.setOnClickListener {
            showClearAllDialog()
            Analytics.click(this, "bottomBar", "deleteAll")
        }

        // Taps with nothing selected are ignored, so the dialog never sends an empty delete list.
        tv_delete.setOnClickListener {
            if (adapter.getHasSelected()) {
                showDeleteDialog()
                Analytics.click(this, "bottomBar", "delete")
            }
        }
        //总Adapter
        groupAdapter = MergeAdapter()
        // The outer list uses a vertical layout and starts with the full group adapter attached.
        rv_favorite.layoutManager = LinearLayoutManager(activity)
        rv_favorite.adapter = groupAdapter
        // Four category entries with fixed labels and enum keys; the 4-column grid below lays them
        // out in one row.
        val categories = ArrayList<CategoryItem>()
        categories.add(CategoryItem("文章", CategoryType.ARTICLE.key))
        categories.add(CategoryItem("图谱", CategoryType.RELATION_GRAPH.key))
        categories.add(CategoryItem("古籍", CategoryType.BOOK.key))
        categories.add(CategoryItem("画作", CategoryType.PAINTING_EXTENSION.key))
        val categoryLayout =
            LayoutInflater.from(activity).inflate(R.layout.layout_all_favorite_category, rv_favorite, false)
        categoryAdapter = SimpleHolder(categoryLayout)
        val rvCategory = categoryLayout.findViewById<RecyclerView>(R.id.rv_category)
        rvCategory.layoutManager = GridLayoutManager(activity, 4)
        rvCategory.adapter = CategoryAdapter(this, categories, R.layout.item_favorite_category, categories)
        val favoriteLayout = LayoutInflater.from(activity).inflate(R.layout.layout_all_favorite, rv_favorite, false)
        val rvFavorite = favoriteLayout.findViewById<RecyclerView>(R.id.rv_all_favorite)
        // FavoriteItemListener gets this fragment so item taps can call back into it.
        adapter = FavoriteAdapter()
        //点击适配器
        adapter.itemListener = FavoriteItemListener(this)
        rvFavorite.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(activity)
        rvFavorite.adapter = adapter
        // Order matters: the category header is added first so it sits above the favorite rows.
        groupAdapter.addView(categoryAdapter, groupAdapter.getViewCount())
        groupAdapter.addView(adapter, groupAdapter.getViewCount())
        //加载失败时的adapter
        errorAdapter = MergeAdapter()
        // Keeps the category header above the ErrorView, whose retry goes through
        // ErrorRetryListener with this fragment.
        errorAdapter.addView(categoryAdapter, errorAdapter.getViewCount())
        val errorView = ErrorView(activity)
        errorView.layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
        errorView.setLoadingListener(ErrorRetryListener(this))
        errorAdapter.addView(SimpleHolder(errorView), errorAdapter.getViewCount())
        setupEmptyAdapter()
        // Each stream gets its own observer bound to this fragment; the two FavoriteStateObserver
        // instances differ only in the 0 or 1 passed for delete versus clear results.
        favoriteViewModel.favoriteList().observe(this, FavoriteDataObserver(this))
        favoriteViewModel.loadError().observe(this, FavoriteErrorObserver(this))
        favoriteViewModel.deleteResult().observe(this, FavoriteStateObserver(0, this))
        favoriteViewModel.clearResult().observe(this, FavoriteStateObserver(1, this))
    }

    /**
     * Rebuilds the header version of emptyAdapter, since showLoginPrompt may have replaced it,
     * then shows the tip and a button that opens discover.
     */
    override fun showEmptyState() {
        // recyclerview显示的是空白页面状态
        super.showEmptyState()
        setupEmptyAdapter()
        rv_favorite.adapter = emptyAdapter
        emptyView.setEmptyTipVisibility(View.VISIBLE)
        emptyView.setEventText(resources.getString(R.string.go_look))
        emptyView.setOnBtnClickListener(View.OnClickListener { v ->
            openHomePage()
            Analytics.event(this, "empty", "discover")
        })
        updateTopbarColor()
        Analytics.leave(this, "login")
    }

    /**
     * Reapplies the edit label and delete colour to match the adapter after the base class updates
     * its buttons.
     */
    override fun refreshButtons() {
        //刷新编辑按键相关设置
        super.refreshButtons()
        updateEditModeUi()
        updateDeleteButtonColor()
        Analytics.leave(this, "login")
    }

    /**
     * States 0, 3 and 2 attach the group, empty and error adapters; any other state leaves the
     * current adapter in place.
     */
    override fun onCreateStateProvider(result: ViewGroup): LoadStateProvider {
        val helper = LoadStateHelper()
        // 根据加载状态切换列表的adapter
        helper.addListener(LoadStateListener { prevState, newState ->
            when (newState) {
                0 -> rv_favorite.adapter = groupAdapter
                3 -> rv_favorite.adapter = emptyAdapter
                2 -> rv_favorite.adapter = errorAdapter
            }
        })
        return helper
    }

    /**
     * Adds nothing beyond the base class teardown.
     */
    override fun onDestroyView() {
        super.onDestroyView()

    }
}
