/*
 * Shows one book-list board: the board and country ids come in through the intent extras, the view
 * model loads the board, and four LiveData observers fill in the header, the book list, the status
 * view and the load-more state. Scrolling the app bar more than 70dp runs one of two colour
 * animators. These fade the top bar to white, with the title and dark icons, and fade it back
 * again. Their end listeners and the titleShown flag stop an animation from restarting while the
 * bar is already in that state. The share button works only once a board has arrived.
 */
package com.brimemex.dls.marble.moudle.dorleDor.ui

import android.animation.Animator
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.BookBoardDetailBinding
import app.dorledor.adapter.BookDetailAdapter
import app.dorledor.viewmodel.BoardDetailViewModel
import app.share.ShareRequest
import app.share.ShareUrls
import app.share.menu.ReportItem
import app.share2.ShareDialogBuilder
import app.util.BarUtils
import app.util.ResUtils
import app.view.setMargins
import com.google.android.material.appbar.AppBarLayout
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseViewBindActivity
import com.brimemex.dls.marble.common.base.observeInLifecycleNonNull
import com.brimemex.dls.marble.common.status_handler.EmptyView
import com.brimemex.dls.marble.common.status_handler.ErrorViewWithTopBar
import com.brimemex.dls.marble.moudle.dorleDor.bean.BookBoard
import com.brimemex.dls.marble.moudle.report.ContentType
import com.brimemex.dls.marble.moudle.share.social.media.ShareMedia
import status.handler.StatusHandler
import linktext.LinkTextUtils
import image3.ImageLoader
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import jp.wasabeef.glide.transformations.BlurTransformation

/**
 * 书单详情页面
 */
class BookBoardDetailActivity : BaseViewBindActivity<BookBoardDetailBinding>() {


    /**
     * The retry action on the error view calls reloadData. The empty view keeps its top bar
     * visible, so the screen still has a top bar when there is no content.
     */
    override fun createStatusHandler(): StatusHandler {
        return super.createStatusHandler().apply {
            setErrorView(ErrorViewWithTopBar(this@BookBoardDetailActivity).apply {
                setLoadingListener { reloadData() }
            })
            setEmptyView(
                EmptyView(this@BookBoardDetailActivity).apply {
                    setTopbarVisible(true)
                }
            )
        }
    }

    override fun getTopbarID(): Int = R.id.topbar

    private lateinit var viewModel: BoardDetailViewModel

    private lateinit var adapter: BookDetailAdapter

    /**
     * Stays 0 if the intent has no "boardId" extra, and 0 is then passed as is to loadBoard.
     */
    private var boardId: Long = 0L

    /**
     * Empty when the extra is missing. It is used only for analytics and the share URL.
     */
    private var countryId: String = ""

    /**
     * Changes only in the animators' end listeners, so it records the state of the last animation
     * that finished. onAppBarOffsetChanged reads it together with isRunning.
     */
    private var titleShown = false

    private lateinit var animatorTransparent: ObjectAnimator

    private lateinit var animatorWhite: ObjectAnimator

    /**
     * Stays null until a detail with a board is observed, and until then onTopbarRightClick does
     * nothing.
     */
    private var boardInfo: BookBoard? = null

    override fun initDatas(bundle: Bundle?) {
        // The keys must match the ones written by start in the companion object.
        boardId = intent.getLongExtra("boardId", 0L)
        countryId = intent.getStringExtra("countryId") ?: ""
        viewModel = ViewModelProvider(this).get(BoardDetailViewModel::class.java)
    }

    override fun initViews(bundle: Bundle?) {
        // The header runs under the transparent status bar. For this reason the cover's top margin
        // is 64dp plus the status bar height; at density 3 with a 72px status bar that is 192 + 72
        // = 264px.
        BarUtils.makeStatusBarTransparent(window)
        topbar.apply {
            setMainTitle("")
            // The top bar starts fully transparent white (alpha 0), which is the start colour of
            // animatorTransparent.
            setBackgroundColor(0x00FFFFFF)
        }
        bind.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, offset ->
            onAppBarOffsetChanged(offset)
        })
        bind.ivCover.setMargins(
            0,
            ResUtils.dpToPx(64f).toInt() + BarUtils.getStatusBarHeight(this),
            0,
            0
        )
        bind.srlBookList.apply {
            // Pull-to-refresh is off. Only load-more calls nextPage, and the hasMore observer
            // later ends the spinner.
            setEnableRefresh(false)
            setOnLoadMoreListener {
                viewModel.nextPage()
            }
        }
        adapter = BookDetailAdapter().apply {
            setOnItemClickListener { _, _, item ->
                val bookId = item.getBookId()
                BookDetailActivity.startWithId(this@BookBoardDetailActivity, bookId)
                AnalysisApi.clickModItem(
                    this@BookBoardDetailActivity,
                    "contentArea",
                    "result",
                    "bookID",
                    item.getBookId()
                )
            }
        }
        bind.rvBookList.apply {
            val layoutManager = LinearLayoutManager(this@BookBoardDetailActivity)
            setLayoutManager(layoutManager)
            setAdapter(this@BookBoardDetailActivity.adapter)
        }
        // Both animators are lateinit, so they must exist before onAppBarOffsetChanged runs;
        // loadBoard is called only after the observers are attached.
        setupTopbarAnimators()
        observe()
        viewModel.loadBoard(boardId)
    }

    private fun observe() {
        viewModel.detail.observeInLifecycleNonNull(this) { detail ->
            val boardInfo = detail.board ?: return@observeInLifecycleNonNull
            this.boardInfo = boardInfo
            BarUtils.clearStatusBarLightIcons(window)
            bind.tvName.text = boardInfo.title
            // For example, an elementNum of 12 becomes "共 12 种".
            bind.tvNumber.text = String.format("共 %s 种", boardInfo.elementNum)
            bind.tvDesc.text = boardInfo.boardDesc
            ImageLoader.newRequest(this).url(boardInfo.imageUrl)
                .placeholderRes(R.drawable.shape_solid_f6f7f9)
                .setSize(ResUtils.dpToPx(120f).toInt(), ResUtils.dpToPx(120f).toInt())
                .into(bind.ivCover)
                .load()
            // 背景图片
            val transformation = MultiTransformation(CenterCrop(), BlurTransformation(7, 5))
            Glide.with(this).asBitmap()
                .load(
                    ImageLoader.buildCropUrl(
                        boardInfo.imageUrl,
                        bind.ivBackground.width,
                        bind.ivBackground.height,
                        true
                    )
                )
                .dontAnimate()
                .apply(RequestOptions.bitmapTransform(transformation))
                .into(bind.ivBackground)
        }
        viewModel.items.observeInLifecycleNonNull(this) { books ->
            adapter.updateAll(emptyList())
            adapter.addAll(books)
        }
        viewModel.pageStatus.observeInLifecycleNonNull(this) { status ->
            when (status) {
                -1 -> showError()
                0 -> showContent()
                1 -> showLoading()
            }
        }
        viewModel.hasMore.observeInLifecycleNonNull(this) { hasMore ->
            bind.srlBookList.finishLoadMore()
            bind.srlBookList.setEnableLoadMore(hasMore)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the page-view event is sent again each time the screen comes
        // back to the front.
        AnalysisApi.showPage(
            this,
            "bookBillboard",
            "listID", boardId.toString(),
            "countryID", countryId
        )
    }

    override fun onTopbarRightClick() {
        // Sharing is a no-op until the first board has loaded.
        val boardInfo = this.boardInfo ?: return
        val bitmap = ResUtils.getBitmap(R.drawable.default_book_share_icon)
        // A board titled "X" gives the share title "X | 书单".
        val title = String.format("%s | 书单", boardInfo.title)
        val mediaContent = ShareMedia.builder(ShareMedia.TYPE.WEB)
            .title(title)
            .text(LinkTextUtils.retainTags(boardInfo.boardDesc))
            .musicUrl(ShareUrls.getBookListUrl(boardId.toString(), countryId))
            .image(boardInfo.imageUrl, R.drawable.default_book_share_icon)
            .description(boardInfo.imageUrl)
            .bitmap(bitmap)
            .build()
        val shareRequest = ShareRequest(mediaContent)
        ShareDialogBuilder.forActivity(this)
            .addShareChannels(shareRequest)
            .addContentItem(
                ReportItem(ContentType.BOOK, boardId.toString(), this)
                    .setSubtitle(bind.tvName.text.toString())
                    .setOwner(this)
            )
            .show()
        AnalysisApi.clickModItem(this, "topBar", "sharePanel")
        AnalysisApi.exposeMod(this, "sharePanel")
    }

    /**
     * Both animators run for 300ms between transparent white and opaque white. Title text and
     * icons are swapped only in onAnimationEnd. Android's Animator also calls onAnimationEnd after
     * cancel, so a cancelled animation still leaves the bar in its own end state before the other
     * one starts.
     */
    fun setupTopbarAnimators() {
        //显示标题动画
        animatorTransparent =
            ObjectAnimator.ofInt(topbar, "backgroundColor", 0x00FFFFFF, Color.WHITE).apply {
                duration = 300
                // ArgbEvaluator blends each colour channel separately. Without it the int
                // animation would step through unrelated colours between the two values.
                setEvaluator(ArgbEvaluator())
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {

                    }

                    override fun onAnimationEnd(animation: Animator) {
                        titleShown = true
                        // The title is read from tvName at the moment the animation ends, so it
                        // shows whatever board name is displayed then.
                        topbar.setMainTitle(bind.tvName.text)
                        topbar.setLeftImage(ResUtils.getDrawable(R.drawable.icon_back))
                        topbar.setRightImage(ResUtils.getDrawable(R.drawable.icon_share))
                    }

                    override fun onAnimationCancel(animation: Animator) {}

                    override fun onAnimationRepeat(animation: Animator) {}
                })
            }

        //隐藏标题动画
        animatorWhite =
            ObjectAnimator.ofInt(topbar, "backgroundColor", Color.WHITE, 0x00FFFFFF).apply {
                duration = 300
                setEvaluator(ArgbEvaluator())
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {

                    }

                    override fun onAnimationEnd(animation: Animator) {
                        titleShown = false
                        topbar.setMainTitle("")
                        // White icons are restored for the dark blurred header once the bar is
                        // transparent again.
                        topbar.setLeftImage(ResUtils.getDrawable(R.drawable.history_icon_back_white))
                        topbar.setRightImage(ResUtils.getDrawable(R.drawable.icon_3dot_white))
                    }

                    override fun onAnimationCancel(animation: Animator) {}

                    override fun onAnimationRepeat(animation: Animator) {}
                })
            }
    }

    /**
     * The offset is 0 when the app bar is fully expanded and becomes more negative as it
     * collapses. At density 3 the distance is 210px, so an offset of -250 shows the bar and -100
     * hides it.
     */
    fun onAppBarOffsetChanged(offset: Int) {
        // 滑动超过该距离时显示标题栏
        val distance = ResUtils.dpToPx(70f)
        if (-offset > distance) {
            // Nothing happens if the show animation is already running, or if the title is shown
            // with no hide animation in progress. A running hide is cancelled, and its end
            // listener resets the icons and titleShown before the show starts.
            if (animatorTransparent.isRunning || (titleShown && !animatorWhite.isRunning)) return
            if (animatorWhite.isRunning) {
                animatorWhite.cancel()
            }
            animatorTransparent.start()
            BarUtils.setStatusBarLightIcons(window)
        } else {
            // This is the reverse of the branch above: it hides the bar only when the bar is shown
            // or being shown.
            if (animatorWhite.isRunning || (!titleShown && !animatorTransparent.isRunning)) return
            if (animatorTransparent.isRunning) {
                animatorTransparent.cancel()
            }
            animatorWhite.start()
            BarUtils.clearStatusBarLightIcons(window)
        }
    }

    override fun reloadData() {
        viewModel.loadBoard(boardId)
    }

    companion object {
        @JvmStatic
        fun start(context: Context, boardId: Long, countryId: String) {
            val intent = Intent()
            intent.setClass(context, BookBoardDetailActivity::class.java)
            intent.putExtra("boardId", boardId)
            intent.putExtra("countryId", countryId)
            context.startActivity(intent)
        }
    }

}
