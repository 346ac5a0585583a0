/*
 * Shows the signed-in user's favorites in one pull-to-refresh RecyclerView (rvFavorite) and
 * switches its adapter between a content group (a category grid header plus the favorites list),
 * an error group and an empty group. CardListViewModel drives everything: its pageStatus codes are
 * turned into showContent, showError or showEmpty, and the status handler then installs the
 * matching adapter. An edit mode on the adapter toggles item selection and the bottom delete bar.
 * Deletion goes through a confirm dialog to the view model, and a successful actionStatus leaves
 * edit mode and refreshes the list. An EmptyEvent sets shouldReload so that the next onResume
 * refreshes again.
 */
package com.brimemex.dls.marble.moudle.user.favorite

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.FragmentAllFavoriteBinding
import app.core.UserSession
import app.favorite.AllFavoriteAdapter
import app.favor.FavorCancelAllRequest
import app.favor.FavorCancelRequest
import app.favorite.item.FavoriteItem
import app.favorite2.CardListViewModel
import app.loading.LoadingDialogManager
import app.ui.click.PartClickListener
import app.util.ResUtils
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.ConcatAdapter2
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.SingleViewAdapter
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.toFavorType
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseViewBindFragment
import com.brimemex.dls.marble.common.status_handler.EmptyViewWithBtn
import com.brimemex.dls.marble.common.status_handler.ErrorView
import com.brimemex.dls.marble.event.EmptyEvent
import com.brimemex.dls.marble.moudle.auth.ui.AuthActivity
import com.brimemex.dls.marble.moudle.user.favorite.bean.FavoriteCategory
import com.brimemex.dls.marble.moudle.user.person.bean.UserInfo
import dialog.DialogController
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import status.handler.SimpleStatusHandler
import status.handler.StatusHandler

class AllFavoriteFragment : BaseViewBindFragment<FragmentAllFavoriteBinding>(), PartClickListener {
    /**
     * List adapter for favorite items; its selectMode (0 browsing, 1 selecting) decides what an
     * item check does and which top-bar label is shown.
     */
    private lateinit var adapter: AllFavoriteAdapter
    /**
     * Content group; the category header (categoryAdapter) is added first, then the list adapter,
     * in initContentAdapter.
     */
    private lateinit var groupAdapter: ConcatAdapter2
    private lateinit var errorAdapter: ConcatAdapter2
    private lateinit var emptyAdapter: ConcatAdapter2
    /**
     * Wraps the inflated category header view; the same instance is added to groupAdapter,
     * errorAdapter and the category empty group, so initCategoryList must run before any of those
     * builders.
     */
    private lateinit var categoryAdapter: SingleViewAdapter
    private lateinit var emptyView: EmptyViewWithBtn
    /**
     * Starts true so the first onResume loads; after that it is set again only by an EmptyEvent,
     * and onResume clears it once it has acted on it.
     */
    private var shouldReload = true
    private lateinit var favoriteViewModel: CardListViewModel
    override fun useEventBus(): Boolean {
        return true
    }
    private fun showDeleteAllConfirm() {
        val dialogController = DialogController()
        // The dialog can't be cancelled, so only its two buttons close it; each dismisses it and
        // logs its own click under "deleteAll".
        dialogController.showNotCancelable(
            activity, getString(R.string.confirm_clear_all),
            getString(R.string.cancel), ResUtils.getColor(R.color.text_3),
            getString(R.string.clearAll), ResUtils.getColor(R.color.themecolor),
            object : DialogController.ConfirmListener {
                override fun onLeftClick() {
                    dialogController.dismiss()
                    AnalysisApi.clickModItem(this@AllFavoriteFragment, "deleteAll", "cancel")
                }

                override fun onRightClick() {
                    dialogController.dismiss()
                    val request = FavorCancelAllRequest()
                    request.setType("")
                    favoriteViewModel.deleteAllFavorites(request)
                    AnalysisApi.clickModItem(this@AllFavoriteFragment, "deleteAll", "delete")
                }
            })
        // Ends the analytics exposure that exposeMod starts just below, whichever button closed
        // the dialog.
        dialogController.setOnDismissListener { AnalysisApi.endModShow(this, "deleteAll") }
        AnalysisApi.exposeMod(this, "deleteAll")
    }

    private fun updateEditMode() {
        // Entering select mode shows the bottom bar with the delete label greyed, because nothing
        // is selected yet; leaving it hides the bar and clears any selection, so a later edit
        // session starts empty.
        if (adapter.getSelectMode() == 0) {
            bind.llController.setVisibility(View.VISIBLE)
            bind.tvDelete.setTextColor(resources.getColor(R.color.text_9))
            adapter.setSelectMode(1)
            AnalysisApi.clickModItem(this, "topBar", "edit")
        } else {
            bind.llController.setVisibility(View.GONE)
            adapter.setSelectMode(0)
            adapter.clearSelection()
            AnalysisApi.clickModItem(this, "topBar", "cancel")
        }
    }

    private fun setEditTextGrey() {
        bind.topbar.setRightTextColor(ResUtils.getColor(R.color.color_B3B3B3))
    }

    private fun showEditButton() {
        bind.topbar.setRightTextVisibility(View.VISIBLE)
    }

    /**
     * Login prompt used when there is no user info: initEmptyView builds an empty group without
     * the category header, so the prompt stands alone at a 120dp top margin, and the edit button
     * is hidden until onUserInfoUpdate shows it again.
     */
    private fun showLoginEmpty() {
        super.showEmpty()
        initEmptyView()
        bind.rvFavorite.setAdapter(emptyAdapter)
        emptyView.setEmptyTipVisibility(View.GONE)
        emptyView.setEventText(resources.getString(R.string.please_login))
        emptyView.setOnBtnClickListener(View.OnClickListener { v: View? ->
            AuthActivity.startAuthTransparent(requireActivity())
            AnalysisApi.clickModItem(this, "login", "login")
        })
        hideEditButton()
        AnalysisApi.exposeMod(this, "login")
    }

    private fun showDeleteConfirm() {
        val dialogController = DialogController()
        // tvDelete only opens this dialog when at least one item is selected, so the request built
        // on the right button has a non-empty list.
        dialogController.showNotCancelable(
            activity, getString(R.string.confirm_clear),
            getString(R.string.cancel), ResUtils.getColor(R.color.text_3),
            getString(R.string.delete), ResUtils.getColor(R.color.themecolor),
            object : DialogController.ConfirmListener {
                override fun onLeftClick() {
                    dialogController.dismiss()
                    AnalysisApi.clickModItem(this@AllFavoriteFragment, "delete", "cancel")
                }

                override fun onRightClick() {
                    dialogController.dismiss()
                    val arrayList = ArrayList<FavorCancelRequest.Item>()
                    // Builds one cancel item per selected favorite, copying its socialId, type and
                    // language; with 3 of 10 items selected the request carries 3 items.
                    for (item in adapter.getData()) {
                        if (item.isSelected) {
                            val FavorCancelRequest: FavorCancelRequest.Item =
                                FavorCancelRequest.Item()
                            FavorCancelRequest.setSocialId(item.socialId)
                            FavorCancelRequest.setType(item.type)
                            FavorCancelRequest.setLanguage(item.language)
                            arrayList.add(FavorCancelRequest)
                        }
                    }
                    val request: FavorCancelRequest = FavorCancelRequest()
                    request.setList(arrayList)
                    favoriteViewModel.cancelFavorite(request)
                    AnalysisApi.clickModItem(this@AllFavoriteFragment, "delete", "delete")
                }
            })
        dialogController.setOnDismissListener { AnalysisApi.endModShow(this, "delete") }
        AnalysisApi.exposeMod(this, "delete")
    }

    override fun onRightPartClick() {
        // Edit mode is offered only when the list has items; otherwise a toast is shown and the
        // mode is left unchanged.
        if (adapter.getData() != null && adapter.getData().size > 0) {
            updateEditMode()
            updateRightButton()
        } else {
            AHToastUtils.showPlainToast(getString(R.string.no_favorite))
        }
    }

    override fun onRight2PartClick() {}
    private fun onEmptyAction() {
    }

    override fun onLeftPartClick() {
        activity?.finish()
    }

    /**
     * The delete label is grey while nothing is selected and switches to the highlight colour once
     * any item is selected.
     */
    private fun updateSelectAllColor() {
        if (adapter.isNoneSelected) {
            bind.tvDelete.setTextColor(ResUtils.getColor(R.color.text_9))
        } else {
            bind.tvDelete.setTextColor(ResUtils.getColor(R.color.color_B65252))
        }
    }

    /**
     * Syncs the top-bar label, its colour and the bottom bar with the adapter's current
     * selectMode; updateEditMode, resetEditMode, showContent and a successful delete all call it
     * after the mode has changed.
     */
    private fun updateRightButton() {
        if (adapter.getSelectMode() == 0) {
            bind.topbar.setRightText(getString(R.string.edit))
            bind.topbar.setRightTextColor(ResUtils.getColor(R.color.text_1e))
            bind.llController.setVisibility(View.GONE)
        } else {
            bind.topbar.setRightText(getString(R.string.cancel))
            bind.topbar.setRightTextColor(ResUtils.getColor(R.color.color_B65252))
            bind.llController.setVisibility(View.VISIBLE)
            // Assumes rvFavorite keeps the LinearLayoutManager set in initViews; any other layout
            // manager makes this cast throw.
            val layoutManager: LinearLayoutManager =
                bind.rvFavorite.getLayoutManager() as LinearLayoutManager
                // The category header sits ahead of the list items, so the last favorite is at
                // position size; with 5 favorites the positions run 0 to 5, and a fully visible
                // position 5 means the list end is on screen, so it is scrolled to keep it there
                // now that the bottom bar appears.
                val lastWatchPostion: Int =
                    layoutManager.findLastCompletelyVisibleItemPosition()
                if (lastWatchPostion == adapter.getData().size) {
                    bind.rvFavorite.scrollToPosition(adapter.getData().size)
                }
        }
    }

    private fun hideEditButton() {
        bind.topbar.setRightTextVisibility(View.GONE)
    }

    override fun onItemRefresh() {}
    /**
     * The field categoryAdapter holds the header wrapper, and the local of the same name inside
     * this method is the grid adapter inside that header.
     */
    fun initCategoryList() {
        val list: MutableList<FavoriteCategory> = ArrayList<FavoriteCategory>()
        // Labels and type strings for the category grid, in display order; each type string is
        // passed to CategoryFavoriteActivity and logged as the "topTab" item when its cell is
        // tapped, and "video" is a literal with no FavorType entry.
        list.add(FavoriteCategory("文章", FavorType.ARTICLE_EXTENSION.type))
        list.add(FavoriteCategory("图谱", FavorType.RELATION_GRAPH.type))
        list.add(FavoriteCategory("视频", "video"))
        list.add(FavoriteCategory("古籍", FavorType.BOOK.type))
        list.add(FavoriteCategory("画作", FavorType.PAINTING_EXTENSION.type))
        list.add(FavoriteCategory("古迹", FavorType.MONUMENT.type))
        list.add(FavoriteCategory("社区", FavorType.POST.type))
        list.add(FavoriteCategory("音乐", FavorType.MUSIC.type))
        val categoryHeader: View = LayoutInflater.from(activity).inflate(
            R.layout.layout_all_favorite_category, bind.rvFavorite, false
        )
        categoryAdapter = SingleViewAdapter(categoryHeader)
        val recyclerView: RecyclerView = categoryHeader.findViewById(R.id.rv_category)
        // Four columns, so the eight categories fill two rows.
        val gridLayoutManager = GridLayoutManager(activity, 4)
        recyclerView.setLayoutManager(gridLayoutManager)
        val categoryAdapter = CategoryAdapter(list, this)
        recyclerView.setAdapter(categoryAdapter)
    }

    /**
     * Requires groupAdapter (made in initViews) and categoryAdapter (made in initCategoryList) to
     * exist already, since both lateinit fields are used here.
     */
    fun initContentAdapter() {
        val contentView: View = LayoutInflater.from(activity).inflate(
            R.layout.layout_all_favorite, bind.rvFavorite, false
        )
        val recyclerView: RecyclerView = contentView.findViewById(R.id.rv_all_favorite)
        adapter = AllFavoriteAdapter()
        adapter.setSelectListener(object : AllFavoriteAdapter.SelectListener {
            override fun onItemChecked(data: FavoriteItem) {
                // In browse mode a check is only logged with the item's type and socialId; in
                // select mode it refreshes the delete label colour to match the new selection.
                if (adapter.getSelectMode() == 0) {
                    AnalysisApi.clickModItem(
                        this@AllFavoriteFragment,
                        "contentArea",
                        "result",
                        "type",
                        data.type,
                        "id",
                        data.socialId
                    )
                } else {
                    updateSelectAllColor()
                }
            }
        })
        recyclerView.setLayoutManager(LinearLayoutManager(activity))
        recyclerView.setAdapter(adapter)
        groupAdapter.addAdapter(categoryAdapter)
        groupAdapter.addAdapter(adapter)
    }

    /**
     * Empty group used for a signed-in user with no favorites: the category header plus an empty
     * view at an 83dp top margin, so the categories stay reachable. showEmpty rebuilds it each
     * time.
     */
    fun initCategoryEmptyView() {
        emptyAdapter = ConcatAdapter2()
        emptyAdapter.addAdapter(categoryAdapter)
        emptyView = EmptyViewWithBtn(activity)
        val lp: ViewGroup.MarginLayoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        lp.topMargin = ResUtils.dpToPxInt(83f)
        emptyView.setLayoutParams(lp)
        val emptyHolder = SingleViewAdapter(emptyView)
        emptyAdapter.addAdapter(emptyHolder)
    }

    /**
     * Error group: the category header followed by an error view whose retry button calls
     * reloadData, which refreshes through the refresh layout.
     */
    fun initErrorAdapter() {
        errorAdapter = ConcatAdapter2()
        errorAdapter.addAdapter(categoryAdapter)
        val errorView = ErrorView(activity)
        val lp: ViewGroup.MarginLayoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        errorView.setLayoutParams(lp)
        lp.topMargin = ResUtils.roundDpToPx(120f)
        errorView.setLoadingListener(View.OnClickListener { v: View? ->
            reloadData()
            AnalysisApi.clickModItem(this, "error", "refresh")
        })
        val errorHolder = SingleViewAdapter(errorView)
        errorAdapter.addAdapter(errorHolder)
    }

    /**
     * The handler's codes differ from the view model's pageStatus codes; observe translates those
     * codes into the show calls, and this listener swaps in the adapter for the new status. Any
     * code not listed here leaves the current adapter in place.
     */
    override fun createStatusHandler(result: ViewGroup): StatusHandler {
        val handler = SimpleStatusHandler()
        // 0: content, 2: error, 3: empty
        handler.addStatusListener { fromStatus: Int, toStatus: Int ->
            when (toStatus) {
                0 -> bind.rvFavorite.setAdapter(groupAdapter)
                2 -> bind.rvFavorite.setAdapter(errorAdapter)
                3 -> bind.rvFavorite.setAdapter(emptyAdapter)
            }
        }
        return handler
    }

    /**
     * Header-less empty group used only by showLoginEmpty; it replaces the emptyAdapter and
     * emptyView fields, and showEmpty replaces them again with the category version.
     */
    fun initEmptyView() {
        emptyAdapter = ConcatAdapter2()
        emptyView = EmptyViewWithBtn(activity)
        val lp: ViewGroup.MarginLayoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        lp.topMargin = ResUtils.dpToPxInt(120f)
        emptyView.setLayoutParams(lp)
        val emptyHolder = SingleViewAdapter(emptyView)
        emptyAdapter.addAdapter(emptyHolder)
    }

    /**
     * Call order matters here: groupAdapter must exist before initContentAdapter adds to it, and
     * initCategoryList must come before the three builders that reuse categoryAdapter. observe()
     * reads favoriteViewModel, which loadData must already have set.
     */
    override fun initViews(view: View?, savedInstanceState: Bundle?) {
        bind.topbar.setOnTopbarClickListener(this)
        bind.topbar.setRightText(getString(R.string.edit))
        bind.topbar.setRightTextColor(ResUtils.getColor(R.color.color_B3B3B3))
        // A signed-in refresh clears the list first, so stale rows are not shown while the view
        // model reloads from the start; without user info the spinner is stopped and the login
        // prompt is shown instead.
        bind.srlFavorite.setOnRefreshListener {
            if (UserSession.getInstance().hasUserInfo()) {
                adapter.updateAll(emptyList())
                favoriteViewModel.refresh()
            } else {
                bind.srlFavorite.finishRefresh()
                showLoginEmpty()
            }
        }
        // Load-more follows the same login check but keeps the rows already loaded.
        bind.srlFavorite.setOnLoadMoreListener {
            if (UserSession.getInstance().hasUserInfo()) {
                favoriteViewModel.loadNextPage()
            } else {
                bind.srlFavorite.finishLoadMore()
                showLoginEmpty()
            }
        }
        bind.tvAllClear.setOnClickListener(View.OnClickListener { v: View? ->
            showDeleteAllConfirm()
            AnalysisApi.clickModAction(this, "bottomBar", "deleteAll")
        })
        bind.tvDelete.setOnClickListener(View.OnClickListener { v: View? ->
            if (!adapter.isNoneSelected) {
                showDeleteConfirm()
                AnalysisApi.clickModAction(this, "bottomBar", "delete")
            }
        })
        groupAdapter = ConcatAdapter2()
        bind.rvFavorite.setLayoutManager(LinearLayoutManager(activity))
        bind.rvFavorite.setAdapter(groupAdapter)
        initCategoryList()
        initContentAdapter()
        initErrorAdapter()
        initCategoryEmptyView()
        observe()
    }

    private fun observe() {
        // A non-null cards value only ends the refresh and load-more indicators.
        favoriteViewModel.cards.observe(
            this,
            Observer { cards ->
                if (cards != null) {
                    bind.srlFavorite.finishRefresh()
                    bind.srlFavorite.finishLoadMore()
                }
            })
        favoriteViewModel.hasMore.observe(
            this,
            Observer { hasMore ->
                bind.srlFavorite.finishLoadMore()
                // When hasMore is false, no-more-data is set, so the footer stops offering to load
                // more pages.
                bind.srlFavorite.setNoMoreData(!hasMore)
            })
        // -1: error, 1: content, 2: empty
        favoriteViewModel.pageStatus.observe(
            this, Observer { status ->
                when (status) {
                    -1 -> showError()
                    // pageStatus -1, 1 and 2 map to error, content and empty, and the indicators
                    // are stopped whichever status arrives.
                    1 -> showContent()
                    2 -> showEmpty()
                }
                bind.srlFavorite.finishRefresh()
                bind.srlFavorite.finishLoadMore()
            })
        // 0: deleting, -1: delete failed, 1: delete succeeded
        favoriteViewModel.actionStatus
            .observe(this, Observer { status ->
                when (status) {
                    0 -> LoadingDialogManager.show()
                    -1 -> {
                        // On failure the loading dialog closes and a toast is shown, while the
                        // selection and edit mode stay as they were.
                        LoadingDialogManager.close()
                        AHToastUtils.showTypedToast(AHToastUtils.ImageType.NONE, getString(R.string.delete_failure))
                    }
                    1 -> {
                        // On success in select mode, edit mode is left the same way updateEditMode
                        // does it, without the click log; the list is then refreshed so the
                        // deleted items disappear.
                        if (adapter.getSelectMode() == 1) {
                            bind.llController.setVisibility(View.GONE)
                            bind.tvDelete.setTextColor(resources.getColor(R.color.text_9))
                            adapter.setSelectMode(0)
                            adapter.clearSelection()
                            updateRightButton()
                        }
                        LoadingDialogManager.close()
                        bind.srlFavorite.autoRefresh()
                    }
                }
            })
    }

    override fun loadData(savedInstanceState: Bundle?) {
        // The view model is scoped to this fragment, and observe() in initViews needs it to be set
        // by then.
        favoriteViewModel = ViewModelProvider(this).get(
            CardListViewModel::class.java
        )
    }

    override fun onResume() {
        super.onResume()
        // Refreshes once per EmptyEvent. With no event since the last resume, returning to the
        // page shows the existing list and only logs the page view.
        if (shouldReload) {
            shouldReload = false
            if (UserSession.getInstance().hasUserInfo()) {
                bind.srlFavorite.autoRefresh()
            } else {
                showLoginEmpty()
            }
        }
        AnalysisApi.showPage(this, "collectPage")
    }

    /**
     * After login, the edit button hidden by showLoginEmpty is shown again and the list is
     * refreshed.
     */
    override fun onUserInfoUpdate(info: UserInfo?) {
        showEditButton()
        reloadData()
    }

    /**
     * On logout, edit mode is dropped, the login prompt is shown and the list is emptied, so no
     * previous user's items remain.
     */
    override fun onUserLogout() {
        resetEditMode()
        showLoginEmpty()
        adapter.updateAll(emptyList())
    }

    /**
     * Sets browse mode and hides the bottom bar, then lets updateRightButton restore the Edit
     * label.
     */
    fun resetEditMode() {
        adapter.setSelectMode(0)
        bind.llController.setVisibility(View.GONE)
        updateRightButton()
    }

    override fun reloadData() {
        bind.srlFavorite.autoRefresh()
    }

    /**
     * The label and colour are restored from selectMode because setEditTextGrey may have greyed
     * them in an earlier empty or error state. Ending the "login" exposure closes the one opened
     * by showLoginEmpty.
     */
    override fun showContent() {
        super.showContent()
        updateRightButton()
        updateSelectAllColor()
        AnalysisApi.endModShow(this, "login")
    }

    /**
     * emptyAdapter is rebuilt with the category header and then set explicitly, so the new group,
     * not the header-less login version, is the one shown. Its button text and listener are then
     * set on the new emptyView.
     */
    override fun showEmpty() {
        super.showEmpty()
        initCategoryEmptyView()
        bind.rvFavorite.setAdapter(emptyAdapter)
        emptyView.setEmptyTipVisibility(View.VISIBLE)
        emptyView.setEventText(resources.getString(R.string.go_look))
        emptyView.setOnBtnClickListener(View.OnClickListener { v: View? ->
            onEmptyAction()
            AnalysisApi.clickModItem(this, "empty", "discover")
        })
        setEditTextGrey()
        AnalysisApi.endModShow(this, "login")
    }

    /**
     * Greys the edit label, while the error adapter itself is installed by the status listener.
     */
    override fun showError() {
        super.showError()
        setEditTextGrey()
        AnalysisApi.endModShow(this, "login")
    }

    /**
     * Only marks the page for reload, so the refresh waits until the next onResume instead of
     * running while the page is not visible.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    internal fun updateData(ev: EmptyEvent) {
        shouldReload = true
    }


    /**
     * Each favorite type has a type string (used in category and delete requests), a display
     * label, an ARGB colour packed as a signed Int, and a placeholder drawable. PAINTING_EXTENSION
     * has an empty label and zero colour and drawable.
     */
    enum class FavorType(val type: String, val text: String, val color: Int, val defaultImg: Int) {


        BOOK("book", "古籍", -5277869, R.drawable.icon_book_holder),

        ARTICLE_EXTENSION("articleExtension", "文章", -1924591, R.drawable.icon_article_holder),

        ARTICLE("article", "文章", -1924591, R.drawable.icon_article_holder),
        ARTICLE_UGC("ugcArticle", "文章", -1924591, R.drawable.icon_article_holder),

        PAINTING_EXTENSION("paintingExtension", "", 0, 0),
        PAINTING("painting", "画作", -7835992, R.drawable.icon_painting_holder),
        PAINTING_BILLBOARD("paintingBillboard", "榜单", -7835992, R.drawable.icon_painting_holder),
        ARTIST_BILLBOARD("artistBillboard", "榜单", -7835992, R.drawable.icon_painting_holder),
        PAINTING_ARTIST("paintingArtist", "画家", -7835992, R.drawable.icon_painting_holder),

        RELATION_GRAPH("relationGraph", "图谱", -9537368, R.drawable.icon_relation_holder),

        MONUMENT("monument", "古迹", -3297422, R.drawable.icon_monument_holder),

        POST("post", "社区", -5024427, R.drawable.icon_post_holder),

        MUSIC("music", "音乐", -13914480, R.drawable.icon_music_holder),

        WAR("allWar", "战争", -10912048, R.drawable.icon_war_holder),

        CHINESE_HISTORY("valtaNex", "中国史", -5152319, R.drawable.icon_chinese_history_holder);

        companion object {
            @JvmStatic
            fun getFavorType(type: String): FavorType {
                return toFavorType(type)
            }
        }
    }

    /**
     * Cells of the category grid in the header; it keeps the fragment so that a tap can start the
     * category screen and log against that fragment.
     */
    class CategoryAdapter(
        data: List<FavoriteCategory>,
        private val fragment: AllFavoriteFragment
    ) :
        PreloadingRecyclerAdapter<FavoriteCategory>(R.layout.item_favorite_category, data) {
        override fun viewBindData(
            holder: RecyclerViewHolder?, data: FavoriteCategory?, position: Int
        ) {
            // holder and data are asserted non-null, so a null from the base adapter throws here.
            val textView = holder!!.itemView.findViewById<TextView>(R.id.tv_category)
            textView.setText(data!!.name)
            // A tap opens the category's own favorites screen; fragment.activity!! throws if the
            // fragment is no longer attached when the tap arrives.
            holder.itemView.setOnClickListener { it: View? ->
                CategoryFavoriteActivity.start(
                    fragment.activity!!,
                    data
                )
                AnalysisApi.clickModItem(fragment, "topTab", data.type)
            }
        }
    }


}
