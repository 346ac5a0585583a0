/*
 * Shows one board, chosen by the "boardId" intent extra, as a collapsing header with a big title,
 * description and optional image, over a list of its items. Board data from MonumentBoardViewModel
 * is mapped into CommonFavorAdapter items: itemType 1 becomes a monument row, and every other item
 * becomes an article row tagged by its contentType. A tap logs a click, then opens the monument
 * detail, the article screen or a web page depending on those tags. The top bar switches between a
 * transparent, title-less dark style and a white style with the board name as the app bar's offset
 * state changes. When there is no header image, or it fails to load, the header is collapsed for
 * good.
 */
package com.brimemex.dls.marble.moudle.monument.monumentBillboard.ui

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.binding.MonumentBillboardBinding
import app.monument.MonumentBoardViewModel
import app.util.BarUtils
import app.util.ResUtils
import app.util.ViewUtils
import com.google.android.material.appbar.AppBarLayout
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseViewBindActivity
import com.brimemex.dls.marble.common.base.observeInLifecycle
import com.brimemex.dls.marble.common.status_handler.ErrorViewWithTopBar
import com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.articleDetail.ui.NewArticleActivity
import com.brimemex.dls.marble.moudle.monument.monumentAllBoard.CommonFavorAdapter
import com.brimemex.dls.marble.moudle.monument.monumentDetail.ui.MonumentDetailActivity
import com.brimemex.dls.marble.moudle.translationScroll.TransDataOne
import com.brimemex.dls.marble.moudle.user.favorite.AllFavoriteFragment
import com.brimemex.dls.marble.moudle.webview.model.H5Builder
import image3.ImageLoader
import image3.*
import listener.ImageLoadListener
import app.appbar.OffsetStateListener

class MonumentBillBoardActivity : BaseViewBindActivity<MonumentBillboardBinding>() {
    companion object {
        /**
         * Puts the id under "boardId", which initDatas reads with !!, so launching this screen
         * without that extra crashes.
         */
        @JvmStatic
        fun start(ctx: Context, boardId: String) {
            ctx.startActivity(
                Intent(ctx, MonumentBillBoardActivity::class.java).putExtra(
                    "boardId",
                    boardId
                )
            )
        }

        @JvmStatic
        fun actionStart(context: Context, boardId: String) {
            start(context, boardId)
        }
    }

    private lateinit var vm: MonumentBoardViewModel
    private lateinit var boardId: String
    /**
     * Empty until the first data arrives, so the light top bar shows a blank title if applied
     * earlier.
     */
    private var boardName: String = ""
    private val adapter = CommonFavorAdapter()
    /**
     * Collapsed look: status-bar icons set for a light background, white toolbar, board name as
     * title, black back arrow.
     */
    private fun applyLightTopBar() {
        BarUtils.setStatusBarLightIcons(window)
        bind.toolbar.setBackgroundColor(Color.WHITE)
        topbar.setMainTitle(boardName)
        topbar.setLeftImage(ResUtils.getDrawable(R.drawable.history_icon_back_black))
    }

    /**
     * Expanded look over the header image: the light-icon setting cleared, transparent toolbar, no
     * title, white back arrow.
     */
    private fun applyDarkTopBar() {
        BarUtils.clearStatusBarLightIcons(window)
        bind.toolbar.setBackgroundColor(Color.TRANSPARENT)
        topbar.setMainTitle(null)
        topbar.setLeftImage(ResUtils.getDrawable(R.drawable.back_actually_white))
    }

    private fun observe() {
        vm.data.observeInLifecycle(this) {
            // A null emission throws here.
            boardName = it!!.name
            bind.bigTitle.text = boardName
            bind.boardDesc.text = it.boardDesc
            // Example: itemType 1 gives a monument row titled by name; itemType 0 with contentType
            // 2 gives an article row titled by title with TYPE_WEBVIEW.
            val items =
                it.boardItems.map { boardItem ->
                    if (boardItem.itemType == 1) {
                        CommonFavorAdapter.Item(
                            boardItem.itemId,
                            boardItem.name,
                            boardItem.itemDesc,
                            boardItem.imgUrl,
                            AllFavoriteFragment.FavorType.MONUMENT.type,
                            boardItem.timeDesc
                        )
                    } else {
                        // Rows that fall to the else case keep TYPE_NORMAL, so the click handler
                        // logs them as articles but opens nothing.
                        when (boardItem.contentType) {
                            // contentType为1说明，这个item是个文章
                            1 -> CommonFavorAdapter.Item(
                                boardItem.itemId,
                                boardItem.title,
                                boardItem.itemDesc,
                                boardItem.imgUrl,
                                AllFavoriteFragment.FavorType.ARTICLE.type,
                                boardItem.timeDesc,
                                CommonFavorAdapter.TYPE_ARTICLE
                            )
                            2 -> CommonFavorAdapter.Item(
                                boardItem.itemId,
                                boardItem.title,
                                boardItem.itemDesc,
                                boardItem.imgUrl,
                                AllFavoriteFragment.FavorType.ARTICLE.type,
                                boardItem.timeDesc,
                                CommonFavorAdapter.TYPE_WEBVIEW
                            )
                            else -> CommonFavorAdapter.Item(boardItem.itemId,
                                boardItem.title,
                                boardItem.itemDesc,
                                boardItem.imgUrl,
                                AllFavoriteFragment.FavorType.ARTICLE.type,
                                boardItem.timeDesc)
                        }
                    }
                }
            adapter.updateAll(items)
            // A missing image and a failed load (onLoadFail below) both end in collapseHeader.
            if (it.imgUrl.isNullOrEmpty()) {
                collapseHeader()
            } else {
                // The black placeholder keeps the header dark while the image loads, under the
                // white back arrow of the dark top bar.
                ImageLoader.newRequest(this)
                    .load(it.imgUrl)
                    .centerCrop()
                    .placeholder(R.color.black)
                    .into(bind.headIcon)
                    .listener(object : ImageLoadListener {
                        override fun onLoadFail(drawable: Drawable?) {
                            collapseHeader()
                        }

                        // On success the header stays expanded and the offset listener keeps
                        // controlling the bar style.
                        override fun onLoadSuccess(drawable: Drawable) {
                        }
                    })
                    .start()
            }
        }
        vm.state.observeInLifecycle(this) {
            // Every state first applies the light-icon setting; only state 0 clears it again
            // before showing content, and 2, -1 and 1 show the empty, error and loading views.
            BarUtils.setStatusBarLightIcons(window)
            when (it) {
                0 -> {
                    BarUtils.clearStatusBarLightIcons(window)
                    showContent()
                }
                2 -> showEmpty()
                -1 -> showError()
                1 -> showLoading()
            }
        }
    }

    override fun getTopbarID(): Int {
        return R.id.topbar
    }

    override fun initDatas(bundle: Bundle?) {
        vm = ViewModelProvider(this).get(MonumentBoardViewModel::class.java)
        // Throws if the extra is absent.
        boardId = intent.getStringExtra("boardId")!!
    }

    override fun initViews(bundle: Bundle?) {
        // Lets the header draw under the status bar; onInset then sizes and pads the toolbar so
        // its contents sit below it.
        BarUtils.makeStatusBarTransparent(window)
        val errorView = ErrorViewWithTopBar(this)
        errorView.setLoadingListener { reloadData() }
        setErrorView(errorView)
        bind.boardList.setAdapter(adapter)
        // Article rows open a web page for TYPE_WEBVIEW or the article screen for TYPE_ARTICLE;
        // all other rows open MonumentDetailActivity with the item id.
        adapter.setOnItemClickListener { _, _, data ->
            if (data.type == AllFavoriteFragment.FavorType.ARTICLE.type) {
                AnalysisApi.clickModItem(
                    this, "contentArea", "result",
                    "itemId", data.id, "itemType", "article"
                )
                if (data.contentType == CommonFavorAdapter.TYPE_WEBVIEW) {
                    H5Builder
                        .from(this)
                        .id(2, data.id)
                        .start()
                } else if (data.contentType == CommonFavorAdapter.TYPE_ARTICLE) {
                    NewArticleActivity.actionStartByArticleId(this, TransDataOne(data.id))
                }
            } else {
                AnalysisApi.clickModItem(
                    this, "contentArea", "result",
                    "itemId", data.id, "itemType", "siteLanding"
                )
                MonumentDetailActivity.actionStart(this, data.id)
            }
        }
        // The header starts expanded, so the bar starts in the dark style.
        applyDarkTopBar()
        // Trigger height = 44dp + status bar; for example, at density 3 with a 72px status bar
        // that is 132 + 72 = 204px, the same height onInset gives the toolbar.
        bind.collapsingToolbar.setScrimVisibleHeightTrigger(
            ResUtils.roundDpToPx(44f) + BarUtils.getCachedStatusBarHeight()
        )
        bind.appBarLayout.addOnOffsetChangedListener(object : OffsetStateListener() {
            override fun onStateChanged(layout: AppBarLayout?, state: Int) {
                when (state) {
                    // State 1 switches to the light bar and 2 to the dark bar; any other value
                    // leaves the bar as it is.
                    1 ->
                        applyLightTopBar()
                    2 ->
                        applyDarkTopBar()
                }
            }
        })

        // Observers are attached before the first request so its result is not missed.
        observe()
        reloadData()
    }

    /**
     * Applies the light bar, collapses the app bar, hides the header image and makes the app bar
     * wrap its content, so no empty header space remains.
     */
    fun collapseHeader() {
        applyLightTopBar()
        bind.appBarLayout.setExpanded(false)
        bind.headImage.visibility = View.GONE
        ViewUtils.setViewHeight(bind.appBarLayout, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * Toolbar height is the status-bar height plus 44dp, with the status-bar height as top
     * padding, so its 44dp of content lies below the status bar.
     */
    override fun onInset() {
        ViewUtils.setViewHeight(
            bind.toolbar, BarUtils.getCachedStatusBarHeight()
                    + ResUtils.roundDpToPx(44f)
        )
        bind.toolbar.setPadding(0, BarUtils.getCachedStatusBarHeight(), 0, 0)
    }

    override fun onResume() {
        super.onResume()
        // Logs a page view with the board id on every resume, not just the first.
        AnalysisApi.showPage(this, "sitesBillboard", "listID", boardId)
    }

    /**
     * Used for the first load and for retry from the error view.
     */
    override fun reloadData() {
        vm.getMonumentBoardDetail(boardId)
    }
}
