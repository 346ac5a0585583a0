/*
 * Shows one category of the user's favorites as a pull-to-refresh, paged list with an edit mode
 * for deleting selected items or clearing the whole category. The category arrives as a
 * serializable intent extra. It sets the view model's filter, and initViews wires the refresh
 * layout, adapter and bottom delete controls. observe then maps the view model's integer LiveData
 * codes onto content, empty, error and loading-dialog states. initDatas writes titles onto
 * emptyView and errorView, so createStatusHandler must already have built them. A finished
 * deletion posts EmptyEvent, and the activity's own subscriber turns that into a refresh on the
 * next onResume.
 */
package com.brimemex.dls.marble.moudle.user.favorite

import com.brimemex.dls.marble.common.extensions.trackPage
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.FragmentAllFavoriteBinding
import app.core.UserSession
import app.favorite.AllFavoriteAdapter
import app.favor.FavorCancelAllRequest
import app.favor.FavorCancelRequest
import app.favorite.item.FavoriteItem
import com.brimemex.dls.marble.moudle.cards.CardBean
import app.favorite2.CardListViewModel
import app.loading.LoadingDialogManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import app.ui.click.PartClickListener
import app.util.ResUtils
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseViewBindActivity
import com.brimemex.dls.marble.common.status_handler.EmptyViewWithTopBar
import com.brimemex.dls.marble.common.status_handler.ErrorViewWithTopBar
import com.brimemex.dls.marble.event.EmptyEvent
import com.brimemex.dls.marble.moudle.allPainting.paintingHome.ui.PaintingHomeActivity
import com.brimemex.dls.marble.moudle.auth.ui.AuthActivity
import com.brimemex.dls.marble.moudle.dorleDor.ui.DorleDorIndexActivity
import com.brimemex.dls.marble.moudle.constellation.ui.ConstellationActivity
import com.brimemex.dls.marble.moudle.homepage.homepage.ui.ReadFeedActivity
import com.brimemex.dls.marble.moudle.monument.main.ui.MonumentActivity
import com.brimemex.dls.marble.moudle.music.ui.MusicActivity
import com.brimemex.dls.marble.moudle.user.favorite.bean.FavoriteCategory
import com.brimemex.dls.marble.moudle.user.person.bean.UserInfo
import dialog.DialogController
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import status.handler.StatusHandler

@StabilityInferred(parameters = 0)

class CategoryFavoriteActivity : BaseViewBindActivity<FragmentAllFavoriteBinding>() {
    /**
     * Assigned in initDatas. Refresh, paging and both dialog listeners call into it, so none of
     * them may run before initDatas.
     */
    lateinit var favoriteViewModel: CardListViewModel

    /**
     * Nullable but dereferenced with !! throughout. It is only valid once initDatas has read the
     * intent extra, and start() is the shown way to put that extra in place.
     */
    private var category: FavoriteCategory? = null

    private lateinit var adapter: AllFavoriteAdapter

    /**
     * Set only by updateData when an EmptyEvent arrives. onResume reads it and clears it, so a
     * burst of events causes a single reload.
     */
    private var needRefresh = false
    private lateinit var emptyView: EmptyViewWithTopBar
    private lateinit var errorView: ErrorViewWithTopBar

    override fun useEventBus(): Boolean {
        return true
    }

    /**
     * Replaces the default empty and error views with variants that carry their own top bar. The
     * user can still go back from those states. The greyed "edit" text there only shows a toast,
     * because there is nothing to edit.
     */
    override fun createStatusHandler(): StatusHandler {
        val statusHandler = super.createStatusHandler()
        emptyView = EmptyViewWithTopBar(this)
        emptyView.setTopbarRightText(getString(R.string.edit))
        emptyView.setTopbarRightTextColor(ResUtils.getColor(R.color.color_B3B3B3))
        emptyView.setEmptyTip(resources.getString(R.string.favorite_empty_tip))
        emptyView.topbar.setOnTopbarClickListener(object : PartClickListener {
            override fun onLeftPartClick() {
                finish()
            }

            override fun onItemRefresh() {}
            override fun onRightPartClick() {
                AHToastUtils.showPlainToast(getString(R.string.no_favorite))
            }

            override fun onRight2PartClick() {}
        })
        // The !! asserts that the base implementation returned a handler. A null here would crash
        // during setup.
        statusHandler!!.setEmptyView(emptyView)

        errorView = ErrorViewWithTopBar(this)
        errorView.getTopbarLayout().setRightText(getString(R.string.edit))
        errorView.getTopbarLayout().setRightTextColor(ResUtils.getColor(R.color.color_B3B3B3))
        // Retry on the error view clears the list and auto-refreshes through reloadData.
        errorView.setLoadingListener(View.OnClickListener { v: View? ->
            reloadData()
            AnalysisApi.clickModItem(this, "error", "refresh")
        })
       errorView.getTopbarLayout().setOnTopbarClickListener(object : PartClickListener {
            override fun onLeftPartClick() {
                finish()
            }

            override fun onItemRefresh() {
            }
            override fun onRightPartClick() {
                AHToastUtils.showPlainToast(getString(R.string.no_favorite))
            }

            override fun onRight2PartClick() {}
        })
        statusHandler.setErrorView(errorView)

        return statusHandler
    }

    override fun initDatas(savedInstanceState: Bundle?) {
        // The cast fails if the extra is missing or of another type, so callers must launch
        // through start().
        category = intent.getSerializableExtra(EXTRA_FAVORITE_CATEGORY) as FavoriteCategory
        emptyView.setTopbarMainTitle(category!!.name)
        errorView.getTopbarLayout().setMainTitle(category!!.name)

        // ViewModelProvider(this) scopes the view model to this activity. setFilterType limits
        // every later refresh and page to this category's type.
        favoriteViewModel = ViewModelProvider(this).get(CardListViewModel::class.java)
        favoriteViewModel.setFilterType(category!!.type)
    }

    public override fun initViews(savedInstanceState: Bundle?) {
        val topbar = topbar
        topbar.setMainTitle(category!!.name)
        topbar.setLeftImage(ResUtils.getDrawable(R.drawable.history_icon_back_black))
        // The refresh and load-more listeners only trigger the view model. Their spinners are
        // stopped later by the cards and hasMore observers.
        bind.srlFavorite.setOnRefreshListener { refreshLayout: RefreshLayout ->

            favoriteViewModel.refresh()
        }
        bind.srlFavorite.setOnLoadMoreListener { refreshLayout: RefreshLayout ->
            favoriteViewModel.loadNextPage()
        }

        adapter = AllFavoriteAdapter()
        // Select mode 0 is browsing, where a tap is only logged. In any other mode, the delete
        // text turns grey when nothing is checked and red once at least one item is checked.
        adapter.setSelectListener(object : AllFavoriteAdapter.SelectListener {
            override fun onItemChecked(data: FavoriteItem) {
                when (adapter.getSelectMode()) {
                    0 -> {
                        AnalysisApi.clickModItem(
                            this@CategoryFavoriteActivity,
                            "contentArea",
                            "result",
                            "type",
                            data.type,
                            "id",
                            data.socialId
                        )
                    }
                    else -> {
                        if (adapter.isNoneSelected) {
                            bind.tvDelete.setTextColor(ResUtils.getColor(R.color.text_9))
                        } else {
                            bind.tvDelete.setTextColor(ResUtils.getColor(R.color.color_B65252))
                        }
                    }
                }
            }

        })

        bind.rvFavorite.setLayoutManager(LinearLayoutManager(this))
        bind.rvFavorite.setAdapter(adapter)
        bind.tvAllClear.setOnClickListener(View.OnClickListener { view: View? ->
            showClearAllDialog()
            AnalysisApi.clickShow(this, "bottomBar", "deleteAll")
        })
        // A tap on delete with no selection does nothing, which matches its grey colour.
        bind.tvDelete.setOnClickListener(View.OnClickListener { view: View? ->
            if (!adapter.isNoneSelected) {
                showDeleteDialog()
                AnalysisApi.clickShow(this, "bottomBar", "delete")
            }
        })

        observe()

        // For a logged-in user, autoRefresh fires the refresh listener above and so calls
        // favoriteViewModel.refresh(). Otherwise the empty view is reused as a login prompt.
        if (UserSession.getInstance().hasUserInfo()) {
            bind.srlFavorite.autoRefresh()
        } else {
            showLoginRequired()
        }
    }

    private fun observe() {
        // A non-null list ends both the refresh and the load-more animations, whichever one
        // started the request.
        favoriteViewModel.cards.observe(this) { cards: List<CardBean>? ->
            if (cards != null) {
                bind.srlFavorite.finishRefresh()
                bind.srlFavorite.finishLoadMore()
            }
        }

        // When hasMore is false, load-more is switched off, so the last page cannot trigger
        // another loadNextPage.
        favoriteViewModel.hasMore.observe(this) { hasMore: Boolean ->
            bind.srlFavorite.finishLoadMore()
            bind.srlFavorite.setEnableLoadMore(hasMore)
        }

        // -1: error, 1: content, 2: empty
        favoriteViewModel.pageStatus.observe(this) { status: Int? ->
            if (status != null && status == -1) {
                showLoadError()
            } else if (status != null && status == 1) {
                showLoggedInContent()
            } else if (status != null && status == 2) {
                showEmptyFavorites()
            }
        }

        // 0: deleting, -1: failed, 1: done
        favoriteViewModel.actionStatus.observe(this) { status: Int? ->
            if (status != null && status == 0) {
                LoadingDialogManager.show()
            } else if (status != null && status == -1) {
                LoadingDialogManager.close()
                AHToastUtils.showTypedToast(
                    AHToastUtils.ImageType.NONE,
                    getString(R.string.delete_failure)
                )
            } else if (status != null && status == 1) {
                if (adapter.getSelectMode() == 1) {
                    bind.llController.visibility = View.GONE
                    bind.tvDelete.setTextColor(resources.getColor(R.color.text_9))
                    adapter.setSelectMode(0)
                    adapter.clearSelection()
                    updateTopbarState()
                }
                LoadingDialogManager.close()
                bind.srlFavorite.autoRefresh()
                EventBus.getDefault().post(EmptyEvent())
            }
        }
    }

    /**
     * Reports a page name chosen by category type. Types outside the six listed send no page
     * event.
     */
    override fun onResume() {
        super.onResume()

        when (category!!.type) {
            AllFavoriteFragment.FavorType.ARTICLE.type -> {
                AnalysisApi.trackPage(this, "collectPage-article")
            }
            AllFavoriteFragment.FavorType.RELATION_GRAPH.type -> {
                AnalysisApi.trackPage(this, "collectPage-relationGraph")
            }
            AllFavoriteFragment.FavorType.BOOK.type -> {
                AnalysisApi.trackPage(this, "collectPage-book")
            }
            AllFavoriteFragment.FavorType.PAINTING_EXTENSION.type -> {
                AnalysisApi.trackPage(this, "collectPage-painting")
            }
            AllFavoriteFragment.FavorType.MONUMENT.type -> {
                AnalysisApi.trackPage(this, "collectPage-monument")
            }
            AllFavoriteFragment.FavorType.MUSIC.type -> {
                AnalysisApi.trackPage(this, "collectPage-music")
            }
            else -> {}
        }

        // Before refetching, the adapter is emptied and resetNoMoreData is called. This re-enables
        // load-more if an earlier last page had switched it off.
        if (needRefresh) {
            needRefresh = false
            if (UserSession.getInstance().hasUserInfo()) {
                adapter.updateAll(emptyList())
                bind.srlFavorite.resetNoMoreData()
                favoriteViewModel.refresh()
            } else {
                showLoginRequired()
            }
        }
    }

    override fun getTopbarID(): Int {
        return R.id.topbar
    }

    override fun onTopbarLeftClick() {
        super.onTopbarLeftClick()
        AnalysisApi.clickModItem(this, "topBar", "back")
    }

    /**
     * Edit mode is only toggled when the list has at least one item. That guard is what keeps the
     * greyed, "disabled" right text from doing anything.
     */
    override fun onTopbarRightClick() {
        if (adapter.data != null) {
            if (adapter.data.size > 0) {
                toggleEditMode()
                updateTopbarState()
            }
        }
    }

    /**
     * Entering edit mode shows the bottom controller with a grey delete button, since no item is
     * selected yet. Leaving it drops every selection so none carries over to the next edit
     * session.
     */
    private fun toggleEditMode() {
        if (adapter.getSelectMode() == 0) {
            bind.llController.visibility = View.VISIBLE
            bind.tvDelete.setTextColor(resources.getColor(R.color.text_9))
            adapter.setSelectMode(1)
            AnalysisApi.clickModItem(this, "topBar", "edit")
        } else {
            bind.llController.visibility = View.GONE
            adapter.setSelectMode(0)
            adapter.clearSelection()
            AnalysisApi.clickModItem(this, "topBar", "cancel")
        }
    }

    /**
     * A login or profile update restores the edit text that showLoginRequired and onUserLogout
     * hide.
     */
    public override fun onUserInfoUpdate(userInfo: UserInfo?) {
        showTopbarRightText()
    }

    override fun onUserLogout() {
        hideTopbarRightText()
    }

    fun hideTopbarRightText() {
        topbar.setRightTextVisibility(View.GONE)
    }

    /**
     * Only changes the colour. The text stays clickable, and onTopbarRightClick's size check
     * decides whether anything happens.
     */
    fun disableTopbarRightText() {
        topbar.setRightTextColor(ResUtils.getColor(R.color.color_B3B3B3))
    }

    fun showTopbarRightText() {
        topbar.setRightTextVisibility(View.VISIBLE)
    }

    /**
     * Clears the shown items first, so stale rows are not visible while the refresh runs.
     */
    override fun reloadData() {
        adapter.updateAll(emptyList())
        bind.srlFavorite.autoRefresh()
    }

    /**
     * Syncs the top bar text, its colour and the bottom controller with the adapter's select mode.
     * In edit mode, if the last row was fully visible it is scrolled to again after the controller
     * appears. For example, with 5 items and a last fully visible position of 4, 4 equals 5-1, so
     * it scrolls to position 4.
     */
    private fun updateTopbarState() {
        if (adapter.getSelectMode() == 0) {
            topbar.setRightText(getString(R.string.edit))
            topbar.setRightTextColor(ResUtils.getColor(R.color.text_1e))
            bind.llController.visibility = View.GONE
        } else {
            topbar.setRightText(getString(R.string.cancel))
            topbar.setRightTextColor(ResUtils.getColor(R.color.color_B65252))
            bind.llController.visibility = View.VISIBLE
            val lastVisible =
                (bind.rvFavorite.getLayoutManager() as LinearLayoutManager)
                    .findLastCompletelyVisibleItemPosition()
            if (lastVisible == adapter.data.size - 1) {
                bind.rvFavorite.scrollToPosition(adapter.data.size - 1)
            }
        }
    }

    // 全部清空
    private fun showClearAllDialog() {
        // The dialog cannot be cancelled, so only its two buttons close it. beginMod opens the
        // "deleteAll" module, and any dismissal reports its exposure.
        val dialog = DialogController()
        dialog.showNotCancelable(
            this, getString(R.string.confirm_clear_all), getString(R.string.cancel),
            ResUtils.getColor(R.color.text_3), getString(R.string.clearAll),
            ResUtils.getColor(R.color.themecolor),
            ClearAllDialogListener(dialog, this)
        )
        dialog.setOnDismissListener({ dialog1: DialogInterface? ->
            AnalysisApi.exposeModForced(
                this,
                "deleteAll"
            )
        })
        AnalysisApi.beginMod(this, "deleteAll")
    }

    /**
     * Confirming removes every favorite of this category in one request keyed only by the category
     * type. Progress and results arrive through actionStatus.
     */
    private class ClearAllDialogListener(
        private val dialog: DialogController,
        private val activity: CategoryFavoriteActivity
    ) : DialogController.ConfirmListener {
        override fun onLeftClick() {
            dialog.dismiss()
            AnalysisApi.clickModItem(activity, "deleteAll", "cancel")
        }

        override fun onRightClick() {
            dialog.dismiss()
            val request = FavorCancelAllRequest()
            request.type = activity.category!!.type
            activity.favoriteViewModel.deleteAllFavorites(request)
            AnalysisApi.clickModItem(activity, "deleteAll", "delete")
        }
    }

    // 删除选中
    private fun showDeleteDialog() {
        // Follows the same pattern as the clear-all dialog, but for the "delete" module.
        val dialog = DialogController()
        dialog.showNotCancelable(
            this, getString(R.string.confirm_clear), getString(R.string.cancel),
            ResUtils.getColor(R.color.text_3), getString(R.string.delete),
            ResUtils.getColor(R.color.themecolor), DeleteDialogListener(dialog, this)
        )
        dialog.setOnDismissListener({ dialog1: DialogInterface? ->
            AnalysisApi.exposeModForced(
                this,
                "delete"
            )
        })
        AnalysisApi.beginMod(this, "delete")
    }

    private class DeleteDialogListener(
        private val dialog: DialogController,
        private val activity: CategoryFavoriteActivity
    ) : DialogController.ConfirmListener {
        override fun onLeftClick() {
            dialog.dismiss()
            AnalysisApi.clickModItem(activity, "delete", "cancel")
        }

        /**
         * Builds one request item per checked row, copying socialId, type and language. The delete
         * button only opens this dialog when at least one row is checked, so the list is non-empty
         * here.
         */
        override fun onRightClick() {
            dialog.dismiss()
            val items: MutableList<FavorCancelRequest.Item> = ArrayList()
            for (data in activity.adapter.data) {
                if (data.isSelected) {
                    val item = FavorCancelRequest.Item()
                    item.socialId = data.socialId
                    item.type = data.type
                    item.language = data.language
                    items.add(item)
                }
            }
            val request = FavorCancelRequest()
            request.list = items
            activity.favoriteViewModel.cancelFavorite(request)
            AnalysisApi.clickModItem(activity, "delete", "delete")
        }
    }

    /**
     * Reuses the empty view with its tip hidden and a button that opens AuthActivity.
     * beginMod("login") is paired with the exposeModForced("login") calls in the three state
     * methods below.
     */
    private fun showLoginRequired() {
        showEmpty()
        emptyView!!.setEmptyTipVisibility(View.GONE)
        emptyView!!.setEventText(resources.getString(R.string.please_login))
        emptyView!!.setOnBtnClickListener { view: View? ->
            AuthActivity.start(this)
            AnalysisApi.clickModItem(this, "login", "login")
        }
        hideTopbarRightText()
        AnalysisApi.beginMod(this, "login")
    }

    /**
     * Entering content re-syncs the top bar, because the empty, error and login states change its
     * right text.
     */
    fun showLoggedInContent() {
        showContent()
        updateTopbarState()
        AnalysisApi.exposeModForced(this, "login")
    }

    /**
     * Sets the empty view's button to open the page where this category's content can be found,
     * and greys the edit text.
     */
    fun showEmptyFavorites() {
        showEmpty()
        emptyView!!.setEmptyTipVisibility(View.VISIBLE)
        emptyView!!.setEventText(resources.getString(R.string.go_look))
        emptyView!!.setOnBtnClickListener { view: View? ->
            openCategoryPage()
            AnalysisApi.clickModItem(this, "empty", "discover")
        }
        disableTopbarRightText()
        AnalysisApi.exposeModForced(this, "login")
    }

    /**
     * Greys the edit text. onTopbarRightClick still only acts if the adapter holds items.
     */
    fun showLoadError() {
        showError()
        disableTopbarRightText()
        AnalysisApi.exposeModForced(this, "login")
    }

    /**
     * Types that match none of the six branches open nothing.
     */
    fun openCategoryPage() {
        val type = category!!.type
        if (type == AllFavoriteFragment.FavorType.ARTICLE.type) {
            ReadFeedActivity.actionStart(this)
        } else if (type == AllFavoriteFragment.FavorType.RELATION_GRAPH.type) {
            ConstellationActivity.actionStart(this)
        } else if (type == AllFavoriteFragment.FavorType.BOOK.type) {
            DorleDorIndexActivity.actionStart(this)
        } else if (type == AllFavoriteFragment.FavorType.PAINTING_EXTENSION.type) {
            PaintingHomeActivity.start(this)
        } else if (type == AllFavoriteFragment.FavorType.MONUMENT.type) {
            MonumentActivity.start(this)
        } else if (type == AllFavoriteFragment.FavorType.MUSIC.type) {
            MusicActivity.actionStart(this)
        }
    }

    /**
     * Delivered on the main thread. It only sets a flag, so the actual reload waits until the
     * activity is resumed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    internal fun updateData(ev: EmptyEvent) {
        needRefresh = true
    }

    companion object {
        const val EXTRA_FAVORITE_CATEGORY = "favorite_category"

        /**
         * Launches with an explicit intent carrying the category. initDatas requires this extra.
         */
        @JvmStatic
        fun start(context: Context, favoriteCategory: FavoriteCategory) {
            Intent().run {
                setClass(context, CategoryFavoriteActivity::class.java)
                putExtra(EXTRA_FAVORITE_CATEGORY, favoriteCategory)
                context.startActivity(this)
            }
        }

        @JvmStatic
        fun actionStart(context: Context, category: FavoriteCategory) {
            start(context, category)
        }
    }
}
