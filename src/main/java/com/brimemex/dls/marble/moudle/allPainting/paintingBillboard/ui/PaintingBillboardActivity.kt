/*
 * Shows one painting billboard. It reads a board id and a ranking flag from the launching intent,
 * asks the view model to load that board, and fills a collapsing header and a list from the
 * result. The view model's board data supplies the title, description, header image and list
 * items, while its state value switches between the loading, content and error views. The app
 * bar's offset switches the top bar between a transparent style over the header image and a solid
 * white one. Sharing from the top bar's right button only works once the first board result has
 * set boardBean.
 */
package com.brimemex.dls.marble.moudle.allPainting.paintingBillboard.ui

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.appbar.OffsetStateListener
import app.billboard.PaintingBillboardBinder
import app.binding.ActivityPaintingBillboardBinding
import app.painting.PaintingBoardViewModel
import app.share.ShareRequest
import app.share.ShareUrls
import app.share.menu.ReportItem
import app.share2.ShareDialogBuilder
import app.util.BarUtils
import app.util.ResUtils
import app.util.ViewUtils
import com.google.android.material.appbar.AppBarLayout
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.orDefault
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseViewBindActivity
import com.brimemex.dls.marble.common.status_handler.ErrorViewWithTopBar
import com.brimemex.dls.marble.moudle.allPainting.paintingHome.model.bean.BoardBean
import com.brimemex.dls.marble.moudle.report.ContentType
import com.brimemex.dls.marble.moudle.share.social.media.ShareMedia
import com.brimemex.dls.marble.moudle.user.favorite.AllFavoriteFragment
import image3.ImageLoader
import image3.*
import kotlin.jvm.JvmStatic

class PaintingBillboardActivity : BaseViewBindActivity<ActivityPaintingBillboardBinding>() {

    lateinit var boardId: String

    var strongRank = false

    lateinit var boardBean: BoardBean

    lateinit var vm: PaintingBoardViewModel

    /**
     * Built lazily on the first board result, after initDatas has set strongRank, so the binder
     * receives the flag from the intent.
     */
    private val paintingAdapter by lazy {
        PaintingBillboardBinder(strongRank)
    }

    override fun initDatas(savedInstanceState: Bundle?) {
        // The launcher must supply boardId, because a missing extra throws here. strongRank keeps
        // its default of false when the extra is absent.
        boardId = intent.getStringExtra("boardId")!!
        strongRank = intent.getBooleanExtra("strongRank", strongRank)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        BarUtils.makeStatusBarTransparent(window)
        ErrorViewWithTopBar(this).apply {
            setLoadingListener {
                reloadData()
            }
        }.also {
            setErrorView(it)
        }
        bind.billboardRefreshLayout.setEnablePureScrollMode(true)
        bind.billboardList.layoutManager = LinearLayoutManager(this)
        // The scrim appears once the visible height drops to the status bar height plus 44dp, the
        // same height onInset gives the toolbar.
        bind.collapsingToolbar.setScrimVisibleHeightTrigger(BarUtils.getCachedStatusBarHeight() + ResUtils.roundDpToPx(44f))

        // Only the COLLAPSED and IDLE states restyle the top bar; any other state leaves the
        // current style in place.
        bind.appBarLayout.addOnOffsetChangedListener(object : OffsetStateListener() {
            override fun onStateChanged(appBarLayout: AppBarLayout, state: Int) {
                when (state) {
                    OffsetStateListener.COLLAPSED -> showSolidTopbar()
                    OffsetStateListener.IDLE -> showTransparentTopbar()
                }
            }
        })
        observe()
        reloadData()
    }

    override fun getTopbarID(): Int {
        return R.id.topbar
    }

    private fun showSolidTopbar() {
        BarUtils.setStatusBarLightIcons(window)
        bind.toolbar.setBackgroundColor(Color.WHITE)
        topbar.setRightImage(ResUtils.getDrawable(R.drawable.icon_3dot))
        topbar.setLeftImage(ResUtils.getDrawable(R.drawable.history_icon_back_black))
        // If the header collapses before the first result arrives, no title is shown.
        if (this@PaintingBillboardActivity::boardBean.isInitialized) topbar.setMainTitle(boardBean.title)
    }

    private fun showTransparentTopbar() {
        BarUtils.clearStatusBarLightIcons(window)
        bind.toolbar.setBackgroundColor(Color.TRANSPARENT)
        topbar.setMainTitle(null as String?)
        topbar.setRightImage(ResUtils.getDrawable(R.drawable.icon_3dot_white))
        topbar.setLeftImage(ResUtils.getDrawable(R.drawable.back_actually_white))
    }

    override fun onInset() {
        // The toolbar covers the status bar and is padded down by its height. For example, a 24px
        // status bar at 3x density gives 24 + 132 = 156px.
        ViewUtils.setViewHeight(bind.toolbar,
            BarUtils.getCachedStatusBarHeight() + ResUtils.roundDpToPx(44f))
        bind.toolbar.setPadding(0, BarUtils.getCachedStatusBarHeight(), 0, 0)
    }

    override fun onResume() {
        super.onResume()
        AnalysisApi.showPage(this, "paintBillboard", "listID", boardId, "listType", if (strongRank) "1" else "0")
    }

    private fun observe() {
        vm = ViewModelProvider(this).get(PaintingBoardViewModel::class.java)
        vm.paintingBoards.observe(this) { board ->
            boardBean = board.board
            // An empty list still fills the header fields below.
            if (board.items.isNullOrEmpty()) {
                showEmpty()
            }
            topbar.setMainTitle(boardBean.title)
            bind.bigTitleText.text = boardBean.title
            bind.boardDescText.text = boardBean.boardDesc
            // Shift title and description up so the description does not extend below bind.headImageLayout
            bind.boardDescText.post {
                val descBottom = bind.boardDescText.bottom
                val titleBottom = bind.headImageLayout.bottom
                if (descBottom > titleBottom) {
                    val offset = (titleBottom - descBottom).toFloat()
                    bind.boardDescText.translationY = offset
                    bind.bigTitleText.translationY = offset
                }
            }
            paintingAdapter.updateAll(board.items)
            bind.billboardList.adapter = paintingAdapter

            ImageLoader
                .newRequest(this).url(boardBean.imageUrl)
                .thumbnailSize(bind.headIcon.width, bind.headIcon.height)
                .into(bind.headIcon)
                .load()
            showTransparentTopbar()
        }
        vm.state.observe(this) { state ->
            when (state) {
                // Values other than 1, 0 and -1 are ignored.
                1 -> showLoading()
                0 -> showContent()
                -1 -> showError()
            }
        }
    }

    /**
     * Needs boardBean to be loaded; does nothing before the first result arrives.
     */
    override fun onTopbarRightClick() {
        if (!this@PaintingBillboardActivity::boardBean.isInitialized) return
        AnalysisApi.clickShow(this@PaintingBillboardActivity, "topBar", "sharePanel")
        val shareMedia = ShareMedia.TYPE.WEB.let {
            ShareMedia.Builder(it)
        }
            .text(boardBean.boardDesc.orDefault(" "))
            .title(boardBean.title)
            .image(boardBean.imageUrl, R.drawable.default_painting_share_icon)
            .musicUrl(ShareUrls.getPaintBillboardUrl(boardBean.id))
        // With an image URL, the description carries a 90x90 crop URL; without one, the bundled
        // default icon is attached as a bitmap.
        if (boardBean.imageUrl.isNullOrEmpty().not()) {
            shareMedia.description(ImageLoader.buildCropUrl(boardBean.imageUrl, 90, 90, true))
        } else {
            shareMedia.bitmap(ResUtils.getBitmap(R.drawable.default_painting_share_icon))
        }
        // Lets the share dialog report this board by its id, with the board title as the subtitle.
        val contentItem = ReportItem(ContentType.PAINTING_BILLBOARD, boardBean.id, this)
        contentItem.subtitle = boardBean.title
        ShareDialogBuilder.forActivity(this).addShareChannels(ShareRequest(shareMedia.build()))
            .addLinkWithCallback(AllFavoriteFragment.FavorType.PAINTING_BILLBOARD.type, boardBean.id, null)
            .addContentItem(contentItem)
            .show()
    }

    override fun reloadData() {
        // Used for the first load and for the error view's retry; results arrive through the
        // observers set up in observe.
        vm.loadPaintingBoards(boardId)
    }

    companion object {

        /**
         * The extras set here are the ones initDatas reads.
         */
        @JvmStatic
        fun actionStart(ctx: Context, boardId: String, strongRank: Boolean) {
            ctx.startActivity(
                Intent(ctx, PaintingBillboardActivity::class.java)
                    .putExtra("boardId", boardId)
                    .putExtra("strongRank", strongRank)
            )
        }
    }
}
