/*
 * Shows one category of the user's favorites as a refreshable list that can be edited, cleared or
 * deleted in bulk. initDatas reads the FavoriteCategory from the launch intent, sets the titles
 * and gives its type to the FavoriteViewModel. initViews then wires pull-to-refresh and load-more
 * to that view model, the bottom-bar listeners and the LiveData observers. It relies on
 * createStatusHandler having already built emptyView and errorView. An EventBus event only sets a
 * flag, and onResume reloads once when that flag is set. adapter.editMode drives the edit state
 * shared by the topbar, the bottom controller and the item clicks.
 */
package com.brimemex.dls.marble.moudle.user.ui.favorite

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.bratelor.dls.marble.R
import com.brimemex.dls.marble.common.base.BaseActivity
import com.brimemex.dls.marble.common.status_handler.ErrorViewWithTopBar
import com.brimemex.dls.marble.moudle.allPainting.paintingHome.ui.PaintingHomeActivity
import com.brimemex.dls.marble.moudle.auth.ui.AuthActivity
import com.brimemex.dls.marble.moudle.dorleDor.ui.DorleDorIndexActivity
import com.brimemex.dls.marble.moudle.constellation.ui.ConstellationActivity
import com.brimemex.dls.marble.moudle.homepage.homepage.ui.ReadFeedActivity
import com.brimemex.dls.marble.moudle.monument.main.ui.MonumentActivity
import com.brimemex.dls.marble.moudle.music.ui.MusicActivity
import com.brimemex.dls.marble.moudle.user.model.bean.UserInfo
import app.core.lib.marble.module.user.model.bean.FavoriteCategory
import app.core.lib.marble.module.user.ui.favorite.ClearAllDismissListener
import app.core.lib.marble.module.user.ui.favorite.DeleteConfirmListener
import app.core.lib.marble.module.user.ui.favorite.DeleteDismissListener
import app.core.lib.marble.module.user.ui.favorite.FavoriteListObserver
import app.core.lib.marble.module.user.ui.favorite.FavoriteErrorObserver
import app.core.lib.marble.module.user.ui.favorite.ClearAllConfirmListener
import app.core.lib.marble.module.user.adapter.favorite.FavoriteAdapter
import app.core.lib.marble.module.user.model.FavoriteViewModel
import app.core.lib.marble.module.user.model.bean.FavoriteItem
import app.core.lib.marble.widget.ConfirmDialog
import app.util.ResUtils
import app.core.lib.marble.common.track.Tracker
import app.core.lib.marble.common.status.StatusHandler
import app.core.lib.marble.common.status.EmptyView
import app.ui.click.PartClickListener
import app.core.UserSession
import app.core.lib.marble.event.FavoriteUpdateEvent
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import unnamed.FavoriteActionObserver
import kotlinx.android.synthetic.main.fragment_all_favorite.*
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CategoryFavoriteActivity : BaseActivity() {

    /**
     * Internal so that BottomBarClickListener can check the selection before it offers a delete.
     */
    internal lateinit var adapter: FavoriteAdapter
    private lateinit var favoriteViewModel: FavoriteViewModel
    private lateinit var emptyView: EmptyView
    private lateinit var errorView: ErrorViewWithTopBar
    /**
     * Null until initDatas runs; later code dereferences it with !!, so any earlier access throws.
     */
    private var favoriteCategory : FavoriteCategory ?= null
    /**
     * Set by updateData and consumed in onResume, so any number of events between resumes leads to
     * a single reload.
     */
    private var needsRefresh = false

    companion object {

        @JvmStatic
        fun actionStart(context: Context, favoriteCategory: FavoriteCategory) {
            val intent = Intent()
            intent.setClass(context, CategoryFavoriteActivity::class.java)
            intent.putExtra("favorite_category", favoriteCategory)
            context.startActivity(intent)
        }

        /**
         * Shows the clear-all prompt. The confirm listener receives the dialog itself, a separate
         * dismiss listener is attached after showing, and an exposure event is logged each time
         * the prompt opens.
         */
        internal fun clearAll(activity: CategoryFavoriteActivity) {
            val confirmDialog = ConfirmDialog()
            confirmDialog.show(activity, activity.getString(R.string.confirm_clear_all),
                activity.getString(R.string.cancel), ResUtils.getColor(R.color.text_3),
                activity.getString(R.string.clearAll), ResUtils.getColor(R.color.themecolor),
                ClearAllConfirmListener(activity, confirmDialog))
            val clearOnDismissListener = ClearAllDismissListener(activity)
            confirmDialog.dialog.setOnDismissListener(clearOnDismissListener)
            Tracker.trackExpose(activity, "deleteAll")
        }

        /**
         * Same flow as clearAll but for deleting the selected items, with its own prompt text and
         * its own confirm and dismiss listeners.
         */
        internal fun delete(activity: CategoryFavoriteActivity) {
            val confirmDialog = ConfirmDialog()
            confirmDialog.show(activity, activity.getString(R.string.confirm_clear),
                activity.getString(R.string.cancel), ResUtils.getColor(R.color.text_3),
                activity.getString(R.string.delete), ResUtils.getColor(R.color.themecolor),
                DeleteConfirmListener(activity, confirmDialog))
            val deleteOnDismissListener = DeleteDismissListener(activity)
            confirmDialog.dialog.setOnDismissListener(deleteOnDismissListener)
            Tracker.trackExpose(activity, "delete")
        }

        /**
         * Maps the category type to a browsing screen. For example, a type equal to MUSIC.value
         * opens MusicActivity. POST opens FavoriteActivity with gotoPage set to community, and an
         * unmatched type opens nothing.
         */
        private fun goFindPage(activity: CategoryFavoriteActivity) {
            val type = activity.favoriteCategory!!.type
            if(type == AllFavoriteFragment.FavoriteType.ARTICLE.value){
                ReadFeedActivity.actionStart(activity)
            } else if (type == AllFavoriteFragment.FavoriteType.RELATION_GRAPH.value){
                ConstellationActivity.actionStart(activity)
            } else if (type == AllFavoriteFragment.FavoriteType.BOOK.value) {
                DorleDorIndexActivity.actionStart(activity)
            } else if (type == AllFavoriteFragment.FavoriteType.PAINTING_EXTENSION.value) {
                PaintingHomeActivity.actionStart(activity)
            } else if (type == AllFavoriteFragment.FavoriteType.MONUMENT.value) {
                MonumentActivity.actionStart(activity)
            } else if (type == AllFavoriteFragment.FavoriteType.MUSIC.value) {
                MusicActivity.actionStart(activity)
            } else if (type == AllFavoriteFragment.FavoriteType.POST.value) {
                val intent = Intent(activity, FavoriteActivity::class.java)
                intent.putExtra("gotoPage", "community")
                activity.startActivity(intent)
            }

        }
    }

    /**
     * Empty state for a logged-in user with no favorites: the tip is shown, the button leads to
     * goFindPage and the topbar edit text is greyed out.
     */
    fun showEmptyWithDiscover() {
        super.showEmpty()
        emptyView.setEmptyTipVisibility(View.VISIBLE)
        emptyView.setEventText(resources.getString(R.string.go_look))
        emptyView.setOnBtnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                goFindPage(this@CategoryFavoriteActivity)
                Tracker.trackClick(
                    this@CategoryFavoriteActivity,
                    "empty", "discover"
                )
            }
        })
        topbar.setRightTextColor(ResUtils.getColor(R.color.color_B3B3B3))
        Tracker.trackShow(this@CategoryFavoriteActivity, "login")
    }

    /**
     * Empty state for a signed-out user: the tip is hidden, the button opens authentication, and
     * the topbar right text is hidden so edit mode can't be entered.
     */
    fun showLoginRequired() {
        super.showEmpty()
        emptyView.setEmptyTipVisibility(View.GONE)
        emptyView.setEventText(resources.getString(R.string.please_login))
        emptyView.setOnBtnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                AuthActivity.actionStartToAuth(this@CategoryFavoriteActivity)
                Tracker.trackClick(this@CategoryFavoriteActivity, "login", "login")
            }
        })
        topbar.setRightTextVisibility(View.GONE)
        Tracker.trackExpose(this@CategoryFavoriteActivity, "login")
    }

    /**
     * Builds the empty and error views, each with its own topbar. On both, back finishes the
     * activity and the grey edit text only shows a toast. The error view's retry goes through
     * reloadData.
     */
    override fun createStatusHandler(): StatusHandler {
        val statusHandler = super.createStatusHandler()
        emptyView = EmptyView(this)
        emptyView.setTopbarRightText(getString(R.string.edit))
        emptyView.setTopbarRightTextColor(ResUtils.getColor(R.color.color_B3B3B3))
        emptyView.setEmptyTip(resources.getString(R.string.favorite_empty_tip))
        emptyView.getTopbar().setOnTopbarClickListener(object : PartClickListener{
            override fun onLeftPartClick() {
                finish()
            }

            override fun onRightPartClick() {
                AHToastUtils.showPlainToast(getString(R.string.no_favorite))
            }

            override fun onItemRefresh() {

            }

            override fun onRight2PartClick(){

            }

        })
        statusHandler.setEmptyView(emptyView)

        errorView = ErrorViewWithTopBar(this)
        errorView.getTopbarLayout().setRightText(getString(R.string.edit))
        errorView.getTopbarLayout().setRightTextColor(ResUtils.getColor(R.color.color_B3B3B3))
        errorView.setLoadingListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                reloadData()
                Tracker.trackClick(this@CategoryFavoriteActivity, "error", "refresh")
            }
        })
        errorView.getTopbarLayout().setOnTopbarClickListener(object : PartClickListener{
            override fun onLeftPartClick() {
                finish()
            }

            override fun onRightPartClick() {
                AHToastUtils.showPlainToast(getString(R.string.no_favorite))
            }

            override fun onItemRefresh() {

            }

            override fun onRight2PartClick() {

            }
        })
        statusHandler.setErrorView(errorView)
        return statusHandler
    }

    override fun getContentViewID() = R.layout.fragment_all_favorite

    override fun getTopbarID() = R.id.topbar

    override fun initDatas(savedInstanceState: Bundle?) {
        //接收FavoriteCategory
        favoriteCategory = intent.getSerializableExtra("favorite_category") as FavoriteCategory
        emptyView.setTopbarMainTitle(favoriteCategory!!.name)
        errorView.getTopbarLayout().setMainTitle(favoriteCategory!!.name)
        // The view model is scoped to this activity. Its type is set here, before initViews can
        // trigger any refresh, so requests target this category.
        favoriteViewModel = ViewModelProviders.of(this)[FavoriteViewModel::class.java]
        favoriteViewModel.type = favoriteCategory!!.type
    }

    override fun initViews(savedInstanceState: Bundle?) {
      topbar.setMainTitle(favoriteCategory!!.name)
      topbar.setLeftImage(ResUtils.getDrawable(R.drawable.icon_back_black))

      // Refresh and load-more only ask the view model for data; the results come back through the
      // observers registered below.
      srl_favorite.setOnRefreshListener(object : OnRefreshListener{
          override fun onRefresh(it: RefreshLayout) {
              favoriteViewModel.refresh()
          }
      })
      srl_favorite.setOnLoadMoreListener(object : OnLoadMoreListener{
          override fun onLoadMore(it: RefreshLayout) {
              favoriteViewModel.loadMore()
          }
      })
        adapter = FavoriteAdapter()
        adapter.onItemClickListener = object : FavoriteAdapter.OnItemClickListener{
            override fun onItemClick(data: FavoriteItem) {
                // editMode 为 0 时是普通浏览状态，否则是编辑状态
                if (adapter.editMode == 0) {
                    Tracker.trackClick(this@CategoryFavoriteActivity, "contentArea", "result",
                        "type", data.type, "id", data.socialId)
                } else {
                    // In edit mode the delete text turns red as soon as anything is selected and
                    // reverts to grey when the selection is empty again.
                    if (adapter.isNoneSelected()) {
                        tv_delete.setTextColor(ResUtils.getColor(R.color.text_9))
                    } else {
                        tv_delete.setTextColor(ResUtils.getColor(R.color.color_B65252))
                    }
                }
            }
        }
        rv_favorite.layoutManager = LinearLayoutManager(this)
        rv_favorite.adapter = adapter

        // 0 is clear-all and 1 is delete-selected; the same values choose the matching
        // FavoriteActionObserver below.
        tv_all_clear.setOnClickListener(BottomBarClickListener(0,
            this))
        tv_delete.setOnClickListener(BottomBarClickListener(1, this))
        // List data reaches the UI through FavoriteListObserver and failures through
        // FavoriteErrorObserver. The clear-all and delete results each get their own observer.
        favoriteViewModel.favoriteList.observe(this, FavoriteListObserver(this))
        favoriteViewModel.errorState.observe(this, FavoriteErrorObserver(this))
        favoriteViewModel.clearAllResult.observe(this, FavoriteActionObserver(0, this))
        favoriteViewModel.deleteResult.observe(this, FavoriteActionObserver(1, this))
        // When signed out, no load is started here and the login prompt is shown instead.
        if (UserSession.getInstance().isLoggedIn()) {
            srl_favorite.j()
        } else {
            showLoginRequired()
        }

    }

    override fun reloadData() {
        // The adapter is emptied first so stale rows aren't shown while the list loads again; the
        // error view's retry ends up here.
        adapter.clear()
        srl_favorite.j()
    }

    override fun onResume() {
        super.onResume()
        // Logs a page view per category type. POST and unmatched types log none.
        val type = favoriteCategory!!.type
        if(type == AllFavoriteFragment.FavoriteType.ARTICLE.value){
            Tracker.trackPage(this, "collectPage-article")
        } else if (type == AllFavoriteFragment.FavoriteType.RELATION_GRAPH.value){
            Tracker.trackPage(this, "collectPage-relationGraph")
        } else if (type == AllFavoriteFragment.FavoriteType.BOOK.value) {
            Tracker.trackPage(this, "collectPage-book")
        } else if (type == AllFavoriteFragment.FavoriteType.PAINTING_EXTENSION.value) {
            Tracker.trackPage(this, "collectPage-painting")
        } else if (type == AllFavoriteFragment.FavoriteType.MONUMENT.value) {
            Tracker.trackPage(this, "collectPage-monument")
        } else if (type == AllFavoriteFragment.FavoriteType.MUSIC.value) {
            Tracker.trackPage(this, "collectPage-music")
        }
        if (needsRefresh) {
            // The flag is reset before reloading so that later resumes without a new event don't
            // reload again.
            needsRefresh = false
            if (UserSession.getInstance().isLoggedIn()) {
                adapter.clear()
                srl_favorite.n()
                favoriteViewModel.refresh()
            } else {
                //显示登录按钮，引导用户登录
                showLoginRequired()
            }
        }

    }

    override fun onTopbarLeftClick() {
        super.onTopbarLeftClick()
        Tracker.trackClick(this@CategoryFavoriteActivity, "topBar", "back")
    }

    override fun onTopbarRightClick() {
        // A null data list counts as size 0, so with nothing loaded the click is ignored.
        // Otherwise the click toggles editMode between 0 and 1 and shows or hides the bottom
        // controller to match.
        if (adapter.data?.size ?: 0 > 0) {
            if (adapter.editMode == 0) {
                ll_controller.visibility = View.VISIBLE
                tv_delete.setTextColor(resources.getColor(R.color.text_9))
                adapter.editMode = 1
                adapter.notifyDataSetChanged()
                Tracker.trackClick(this@CategoryFavoriteActivity, "topBar", "edit")
            } else {
                ll_controller.visibility = View.GONE
                adapter.editMode =
                    0
                adapter.notifyDataSetChanged()
                // Leaving edit mode drops the selection so it doesn't carry over into the next
                // edit session.
                adapter.clearSelection()
                Tracker.trackClick(this@CategoryFavoriteActivity, "topBar", "cancel")
            }
            // Syncs the topbar text and color with the editMode just set.
            updateEditControls()
        }
    }

    /**
     * The topbar right text follows the login state: shown after user info arrives, hidden on
     * logout.
     */
    override fun onUserInfoUpdate(userInfo: UserInfo?) {
        topbar.setRightTextVisibility(View.VISIBLE)
    }

    override fun onUserLogout() {
        topbar.setRightTextVisibility(View.GONE)
    }

    /**
     * Sets the topbar to Edit or Cancel for the current editMode. In edit mode, if the last row
     * was fully visible, it scrolls back to that row once the controller bar appears. For example,
     * with 10 items and position 9 fully visible, it scrolls to 9.
     */
    fun updateEditControls() {
        if (adapter.editMode == 0) {
            topbar.setRightText(resources.getString(R.string.edit))
            topbar.setRightTextColor(ResUtils.getColor(R.color.text_1e))
            ll_controller.visibility = View.GONE
        } else {
            topbar.setRightText(resources.getString(R.string.cancel))
            topbar.setRightTextColor(ResUtils.getColor(R.color.color_B65252))
            ll_controller.visibility = View.VISIBLE
            val lastVisibleItem =
                (rv_favorite.layoutManager as LinearLayoutManager).findLastCompletelyVisibleItemPosition()
            if (lastVisibleItem == adapter.data.size - 1) {
                rv_favorite.scrollToPosition(adapter.data.size - 1)
            }
        }
    }

    /**
     * Returning true registers this activity for EventBus, which is what delivers updateData.
     */
    override fun useEventBus(): Boolean {
        return true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    internal fun updateData(ev: FavoriteUpdateEvent){
        needsRefresh = true
    }
}
