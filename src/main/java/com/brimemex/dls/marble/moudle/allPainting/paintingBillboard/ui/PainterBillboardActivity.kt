/*
 * Displays a painter billboard: a header with the board's cover, title and description, then a
 * horizontal rank-type selector above a list of painters. initDatas reads the board id and fills
 * the rank tabs, and initViews wires the list and the app bar; it then calls observe() before
 * reloadData(), because observe() is what creates vm and reloadData() calls it. The painterBoards
 * LiveData fills the header and the list, while the state LiveData switches between loading,
 * content and error. selectedRankType is shared by the tab adapter and every reload, and
 * rankChanged decides whether loading shows as a dialog or as the full-page state. The top-right
 * button builds a share dialog from the loaded board and the cached cover bitmap.
 */
package com.brimemex.dls.marble.moudle.allPainting.paintingBillboard.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.appbar.OffsetStateListener
import app.billboard.PainterBillboardAdapter
import app.binding.PainterBillboardBinding
import app.loading.LoadingDialogManager
import app.painting.PaintingBoardViewModel
import app.share.ShareRequest
import app.share.ShareUrls
import app.share.menu.ReportItem
import app.share2.ShareDialogBuilder
import app.util.BarUtils
import app.util.ResUtils
import app.util.ViewUtils
import com.bratelor.dls.marble.basesdk.utils.AnimUtils
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.ConcatAdapter2
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.SingleViewAdapter
import com.bratelor.dls.marble.baseui.scrollRelated.AppBarLayoutOverScrollBehavior
import com.google.android.material.appbar.AppBarLayout
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.orDefault
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseViewBindActivity
import com.brimemex.dls.marble.common.status_handler.ErrorViewWithTopBar
import com.brimemex.dls.marble.moudle.allPainting.paintingBillboard.model.bean.RankType
import com.brimemex.dls.marble.moudle.allPainting.paintingHome.model.bean.BoardBean
import com.brimemex.dls.marble.moudle.report.ContentType
import com.brimemex.dls.marble.moudle.share.social.media.ShareMedia
import com.brimemex.dls.marble.moudle.user.favorite.AllFavoriteFragment
import image3.ImageLoader
import image3.*
import listener.ImageLoadListener

class PainterBillboardActivity : BaseViewBindActivity<PainterBillboardBinding>() {
    companion object {
        @JvmStatic
        fun actionStart(ctx: Context, boardId: String) =
            ctx.startActivity(Intent(ctx, PainterBillboardActivity::class.java).putExtra("boardId", boardId))
    }

    /**
     * Filled from the intent in initDatas and passed to every load and analytics call.
     */
    private lateinit var boardId: String
    /**
     * Set only when painterBoards emits, so code that can run earlier checks isInitialized first.
     */
    private lateinit var boardBean: BoardBean

    private lateinit var vm: PaintingBoardViewModel
    /**
     * Stacks the rank selector row above the painter rows, in the order the adapters are added in
     * initViews.
     */
    private val mainAdapter by lazy { ConcatAdapter2() }

    private val painterAdapter by lazy { PainterBillboardAdapter() }

    /**
     * Lazy, so createRankView inflates only on first use in initViews, once the activity is set
     * up.
     */
    private val rankOuterAdapter by lazy {
        SingleViewAdapter(createRankView())
    }
    /**
     * Holds an orderType value, not a RankType; it starts on the hot ranking.
     */
    private var selectedRankType = RankType.HOT_RANK.orderType
    /**
     * An inner adapter, so it can read and change selectedRankType and rankChanged directly.
     */
    private val rankTypeAdapter = RankTypeAdapter()

    /**
     * Stays null until the cover loads successfully; sharing then falls back to a bundled
     * drawable.
     */
    private var coverBitmap: Bitmap? = null

    override fun initDatas(bundle: Bundle?) {
        // A missing extra becomes an empty id, which is still passed to the load.
        boardId = intent.getStringExtra("boardId") ?: ""
        val list = mutableListOf<RankType>()
        list.addAll(RankType.values())
        rankTypeAdapter.addAll(list)
    }

    override fun initViews(bundle: Bundle?) {
        BarUtils.makeStatusBarTransparent(window)

        setErrorView(ErrorViewWithTopBar(this).apply {
            setLoadingListener { reloadData() }
        })

        bind.refreshLayout.setEnablePureScrollMode(true)

        bind.billboardList.run {
            layoutManager = LinearLayoutManager(this@PainterBillboardActivity)
            adapter = mainAdapter
        }

        mainAdapter.run {
            addAdapter(rankOuterAdapter)
            addAdapter(painterAdapter)
        }

        // The scrim trigger equals the toolbar height set in onInset: 44dp plus the status bar
        // height.
        bind.collapsingToolbar.scrimVisibleHeightTrigger = ResUtils.roundDpToPx(44f) + BarUtils.getCachedStatusBarHeight()
        bind.appBarLayout.addOnOffsetChangedListener(object : OffsetStateListener() {
            override fun onStateChanged(appBarLayout: AppBarLayout, state: Int) {
                // Leaving the collapsed state (IDLE) brings back the expanded style.
                when (state) {
                    OffsetStateListener.COLLAPSED -> applyCollapsedStyle()
                    OffsetStateListener.IDLE -> applyExpandedStyle()
                }
            }
        })

        // observe() must come first, because it assigns vm, which reloadData uses.
        observe()
        reloadData()
    }

    private fun observe() {
        vm = ViewModelProvider(this)[PaintingBoardViewModel::class.java]
        vm.painterBoards.observe(this) {
            boardBean = it.board
            // An empty list shows the empty state, but the header is still filled in below.
            if (it.items.isNullOrEmpty()) {
                showEmpty()
            }
            ImageLoader.newRequest(this)
                .load(it.board.imageUrl)
                .into(bind.headIcon)
                .size(bind.headIcon.width, bind.headIcon.height)
                .listener(object : ImageLoadListener {
                    override fun onLoadSuccess(drawable: Drawable) {
                        // Caches the decoded cover so the share dialog can attach it as the share
                        // image.
                        coverBitmap = ResUtils.drawableToBitmap(drawable)
                    }

                    override fun onLoadFail(drawable: Drawable?) {
                    }
                })
                .start()

            bind.bigTitle.text = boardBean.title
            bind.boardDesc.text = boardBean.boardDesc
            bind.boardDesc.post {
                // If the description runs past the header image, both texts move up by the
                // overflow. For example, bottoms of 620 and 600 give a translationY of -20.
                if (bind.boardDesc.bottom > bind.headImageLayout.bottom) {
                    bind.boardDesc.translationY = (bind.headImageLayout.bottom - bind.boardDesc.bottom).toFloat()
                    bind.bigTitle.translationY = (bind.headImageLayout.bottom - bind.boardDesc.bottom).toFloat()
                }
            }

            painterAdapter.updateAll(it.items)
            // Each new result resets the top bar to its transparent, untitled style.
            applyExpandedStyle()
        }

        vm.state.observe(this) {
            when (it) {
                // A load caused by a tab switch shows a modal dialog, leaving the current list
                // visible. Other loads replace the content with the page loading view.
                1 -> if (rankChanged) {
                    LoadingDialogManager.show()
                } else {
                    showLoading()
                }
                0 -> {
                    if (rankChanged) {
                        LoadingDialogManager.close()
                    }
                    showContent()
                }
                -1 -> {
                    // On error the flag is cleared, so a retry from the error view uses the
                    // full-page loading state.
                    rankChanged = false
                    LoadingDialogManager.close()
                    showError()
                }
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Closes any loading dialog still open from a rank switch when leaving the screen.
        LoadingDialogManager.close()
    }

    override fun onInset() {
        // Makes the toolbar tall enough to reach under the transparent status bar, and pads it so
        // its icons sit below that bar.
        ViewUtils.setViewHeight(bind.toolbar, BarUtils.getCachedStatusBarHeight() + ResUtils.roundDpToPx(44f))
        bind.toolbar.setPadding(0, BarUtils.getCachedStatusBarHeight(), 0, 0)
    }

    override fun onResume() {
        super.onResume()
        //埋点
        AnalysisApi.showPage(this, "artBillboard", "listID", boardId)
    }

    override fun onTopbarRightClick() {
        // Sharing does nothing until the first board result has arrived.
        if (!::boardBean.isInitialized) return
        val position = "topBar"
        AnalysisApi.clickShow(this, position, "sharePanel")

        // The board's web link goes through musicUrl. The text uses orDefault with a single space
        // when the description is missing.
        val shareMedia = ShareMedia.Builder(ShareMedia.TYPE.WEB)
            .text(boardBean.boardDesc.orDefault(" "))
            .title(boardBean.title)
            .musicUrl(ShareUrls.getArtBillboardUrl(boardBean.id))
        // If the cover never loaded or failed, the default share icon is used as both bitmap and
        // image.
        if (coverBitmap == null) {
            val bitmapFromRes = ResUtils.getBitmap(R.drawable.default_painting_share_icon)
            shareMedia.bitmap(bitmapFromRes).image(bitmapFromRes)
        } else {
            shareMedia.image(coverBitmap)
            // The description carries a 90x90 crop URL of the board cover.
            shareMedia.description(
                ImageLoader.buildCropUrl(
                    boardBean.imageUrl, 90, 90, true
                )
            )
        }
        val reportItem = ReportItem(ContentType.ARTIST_BILLBOARD, boardBean.id, this).apply {
            subtitle = boardBean.title
        }
        // The dialog combines the share channels, a favorite link for this board and a report
        // entry.
        ShareDialogBuilder.forActivity(this)
            .addShareChannels(ShareRequest(shareMedia.build()))
            .addLinkWithCallback(AllFavoriteFragment.FavorType.ARTIST_BILLBOARD.type, boardBean.id, null)
            .addContentItem(reportItem)
            .show()
    }

    private var rankChanged = false
    /**
     * Used when the app bar is fully collapsed: a white toolbar, dark icons and the board title,
     * if the board has loaded.
     */
    fun applyCollapsedStyle() {
        BarUtils.setStatusBarLightIcons(window)
        bind.toolbar.setBackgroundColor(Color.WHITE)
        topbar.run {
            setRightImage(ResUtils.getDrawable(R.drawable.icon_3dot))
            setLeftImage(ResUtils.getDrawable(R.drawable.history_icon_back_black))
            if (::boardBean.isInitialized)
                setMainTitle(this@PainterBillboardActivity.boardBean.title)
        }
    }

    /**
     * Used when the app bar leaves the collapsed state: a transparent toolbar over the cover, with
     * white icons and no title.
     */
    fun applyExpandedStyle() {
        BarUtils.setStatusBarLightIcons(window)
        bind.toolbar.setBackgroundColor(Color.TRANSPARENT)
        topbar.run {
            setRightImage(ResUtils.getDrawable(R.drawable.icon_3dot_white))
            setLeftImage(ResUtils.getDrawable(R.drawable.back_actually_white))
            setMainTitle(null)
        }
    }

    override fun getTopbarID() = R.id.topbar

    override fun reloadData() {
        // Shared by the first load and the error view's retry; it always keeps the currently
        // selected ranking.
        vm.loadPainterBoards(boardId, selectedRankType)
    }

    @SuppressLint("InflateParams")
    private fun createRankView(): View {
        // Inflated with a null root, so the view gets its layout params only once the
        // SingleViewAdapter attaches it.
        val view = layoutInflater.inflate(R.layout.layout_painter_rank, null, false) as RecyclerView
        view.run {
            layoutManager = LinearLayoutManager(this@PainterBillboardActivity, RecyclerView.HORIZONTAL, false)
            adapter = rankTypeAdapter
        }
        return view
    }

    /**
     * Renders one tab per RankType and highlights the tab whose orderType matches
     * selectedRankType.
     */
    inner class RankTypeAdapter : PreloadingRecyclerAdapter<RankType>(R.layout.item_painter_rank_type) {
        private val selectedColor = ColorStateList.valueOf(ResUtils.getColor(R.color.text_red))
        private val normalColor = ColorStateList.valueOf(ResUtils.getColor(R.color.color_1E1E1E))

        override fun viewBindData(holder: RecyclerViewHolder, rank: RankType, position: Int) {
            val itemView = holder.itemView as TextView
            itemView.text = rank.orderName
            itemView.setTextColor(
                if (rank.orderType == selectedRankType) {
                    selectedColor
                } else {
                    normalColor
                }
            )
            itemView.setOnClickListener {
                // Tapping the tab that is already selected does not trigger a reload.
                if (selectedRankType == rank.orderType) {
                    return@setOnClickListener
                }
                notifyItemChanged(selectedRankType)
                selectedRankType = rank.orderType
                notifyItemChanged(selectedRankType)
                // Marks this load as a rank switch, so the state observer shows the loading
                // dialog.
                rankChanged = true
                vm.loadPainterBoards(boardId, selectedRankType)
                // Reports "time" for the time ranking and "hot" for any other ranking.
                AnalysisApi.clickModItem(
                    this@PainterBillboardActivity, "rank", "result",
                    "rankID",
                    if (selectedRankType == RankType.TIME_RANK.orderType) "time"
                    else "hot"
                )
            }
        }
    }

    private fun wrapAppBarContent() {
        // Shrinks the header image to zero height over 300 ms, then lets the app bar wrap its
        // content. It also turns off scrolling in the over-scroll behavior when that behavior is
        // attached.
        AnimUtils.animateHeight(bind.headImageLayout, bind.headImageLayout.height, 0, 300, null)
        val lp = (bind.appBarLayout.layoutParams as CoordinatorLayout.LayoutParams)
        lp.height = CoordinatorLayout.LayoutParams.WRAP_CONTENT
        bind.appBarLayout.layoutParams = lp
        (lp.behavior as? AppBarLayoutOverScrollBehavior)?.setEnableScroll(false)
    }
}
