/*
 * Drives a paged, horizontally swiped reading screen for one book, with a top bar, a bottom bar,
 * chapter and page overlays, and a drawer that holds a catalog list and a bookmark list. initDatas
 * reads the book's indices, id, requested index, name and cover from the intent or from saved
 * state, and finishes early when they are unusable. initViews then wires the pager, the drawer
 * tabs and the bottom-bar actions. Jumps to another chapter or to a bookmark set paragraphIndex,
 * currentPage and pageStart, then call the subclass's loadCurrentPage. The Status value decides
 * which bars and overlays are visible, and bookmarks are matched against bookMarkersData but added
 * or removed only through the view model.
 */
package com.brimemex.dls.marble.moudle.book.ui

import recyclerview.multitype.MultiTypeAdapter as MultiItemAdapter
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.os.PersistableBundle
import android.text.TextUtils
import android.view.View
import androidx.core.view.ViewCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.BookReadPrintCopyBinding
import app.book.adapters.BookCatalogAdapter
import app.book.adapters.BookTagAdapter
import app.book.BookPrintViewModel
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseViewBindActivity
import com.brimemex.dls.marble.moudle.dorleDor.bean.BookIndex
import com.brimemex.dls.marble.moudle.report.ContentType
import com.brimemex.dls.marble.moudle.search.pub.model.db.BookMarker
import com.brimemex.dls.marble.moudle.share.social.media.ShareMedia
import image3.ImageLoader
import linktext.LinkTextUtils
import pager.OnPageChangeListener
import app.share.ShareRequest
import app.share.ShareUrls
import app.share2.ShareDialogBuilder
import styledattrs.ContextColorUtils
import app.util.BarUtils
import app.util.ResUtils

abstract class BaseTitleBarActivity : BaseViewBindActivity<BookReadPrintCopyBinding>() {
    /**
     * Ordered chapter list that paragraphIndex indexes into; the catalog adapter is filled from it
     * directly, so catalog positions match its indices.
     */
    lateinit var bookIndices: ArrayList<BookIndex>

    lateinit var bookId: String

    /**
     * The index the reader asked to open; paragraphIndex starts at its position in bookIndices,
     * and onSaveInstanceState saves it back unchanged.
     */
    lateinit var requestIndex: BookIndex

    lateinit var bookName: String

    lateinit var bookCover: String

    lateinit var bookReadPrintCopyViewModel: BookPrintViewModel

    /**
     * Null until initDatas sets SHOW_NORMAL, so the first setStatus call always passes the
     * identity check.
     */
    @kotlin.jvm.JvmField
    var status: Status? = null
    /**
     * Chapter count; the pager listener only advances while paragraphIndex is below paragraphCount
     * - 1.
     */
    var paragraphCount = 0
    /**
     * Position in bookIndices of the shown chapter, read by every bookmark match, by
     * createBookMarker and by onResume analytics.
     */
    var paragraphIndex = 0
    /**
     * Pages in the current chapter; the pager treats position pageCount + 1 as the point past the
     * last page.
     */
    var pageCount = 0

    lateinit var bookCatalogAdapter: MultiItemAdapter

    lateinit var bookTagsAdapter: MultiItemAdapter

    /**
     * Catalog delegate, built with the paragraphIndex in effect when initTabLayout runs.
     */
    lateinit var mBookCatalogAdapter: BookCatalogAdapter

    /**
     * Starts empty, so updateMarkCheckbox leaves the box unchecked until markers are assigned.
     */
    var bookMarkersData: List<BookMarker> = emptyList()

    /**
     * Set when launch data is missing or unreadable; initViews skips all setup once it is true.
     */
    @kotlin.jvm.JvmField
    var invalidRequest = false

    /**
     * Fade length in milliseconds for the guide overlays.
     */
    @kotlin.jvm.JvmField
    val animDuration: Long = 200

    /**
     * Page within the current chapter, written by the pager's onPageSelected and by catalog,
     * bookmark and boundary navigation.
     */
    var currentPage: Int
    /**
     * Page a load should begin from; catalog and boundary moves set it to 1, and a bookmark sets
     * it to the marked page.
     */
    var pageStart: Int

    /**
     * Display modes; for each one, setStatus fixes which of the top bar, bottom bar and guide
     * overlays are visible.
     */
    enum class Status {
        SHOW_FULLSCREEN, SHOW_NORMAL, SHOW_SCALE_IMAGE, SHOW_SCALE_AND_BAR
    }

    override fun getTopbarID(): Int {
        return com.brimemex.dls.marble.R.id.topbar
    }

    /**
     * Returns early when already hidden, so the status-bar call is not repeated; hides the bottom
     * bar together with the top bar.
     */
    private fun hideTopbar() {
        if (topbar.getVisibility() == View.GONE) return
        topbar.setVisibility(View.GONE)
        BarUtils.makeStatusBarTransparentLight(getWindow())
        bind.printCopyBottom.getRoot().setVisibility(View.GONE)
    }

    /**
     * Restores both bars but leaves the status bar alone, so SHOW_NORMAL follows it with
     * resetStatusBar.
     */
    private fun showTopbar() {
        if (topbar.getVisibility() == android.view.View.VISIBLE) return
        topbar.setVisibility(android.view.View.VISIBLE)
        bind.printCopyBottom.getRoot().setVisibility(android.view.View.VISIBLE)
    }

    /**
     * Only the chapter label's alpha is checked, because here both labels are always faded
     * together. Each fade starts from the label's current alpha rather than from 1.
     */
    fun hideOverlays() {
        if (bind.tvGuideChapter.getAlpha() == 0f) return
        com.bratelor.dls.marble.basesdk.utils.AnimUtils.animateAlpha(
            bind.tvGuideChapter,
            bind.tvGuideChapter.getAlpha(),
            0f,
            animDuration
        )
        com.bratelor.dls.marble.basesdk.utils.AnimUtils.animateAlpha(
            bind.tvGuidePage,
            bind.tvGuidePage.getAlpha(),
            0f,
            animDuration
        )
    }

    /**
     * Mirror of hideOverlays: it fades both labels to fully opaque unless the chapter label
     * already is.
     */
    fun showOverlays() {
        if (bind.tvGuideChapter.getAlpha() == 1f) return
        com.bratelor.dls.marble.basesdk.utils.AnimUtils.animateAlpha(
            bind.tvGuideChapter,
            bind.tvGuideChapter.getAlpha(),
            1f,
            animDuration
        )
        com.bratelor.dls.marble.basesdk.utils.AnimUtils.animateAlpha(
            bind.tvGuidePage,
            bind.tvGuidePage.getAlpha(),
            1f,
            animDuration
        )
    }

    /**
     * Sets up the drawer: two tabs that swap which list is visible, analytics on drawer open and
     * close, the catalog list bound to bookIndices, and the bookmark list with its open and delete
     * handlers. It must run after initDatas, because it reads bookIndices and paragraphIndex.
     */
    fun initTabLayout() {
        // Tab 设置
        bind.drawerTabLayout.addTab(
            bind.drawerTabLayout.newTab()
                .setText(getResources().getText(com.brimemex.dls.marble.R.string.catalog))
        )
        bind.drawerTabLayout.addTab(
            bind.drawerTabLayout.newTab()
                .setText(getResources().getText(com.brimemex.dls.marble.R.string.book_mark))
        )
        bind.drawerTabLayout.addOnTabSelectedListener(object :
            com.bratelor.dls.marble.baseui.view.xTabLayout.XTabLayout.OnTabSelectedListener {
            override fun onTabSelected(item: com.bratelor.dls.marble.baseui.view.xTabLayout.XTabLayout.TabItem) {
                // Tab 0 is the catalog; any other position shows the bookmark list.
                if (item.getPosition() == 0) {
                    bind.bookIndexRecycler.setVisibility(View.GONE)
                    bind.bookCatalogRecycler.setVisibility(android.view.View.VISIBLE)
                } else {
                    AnalysisApi.clickModItem(this@BaseTitleBarActivity, "index", "bookMarks")
                    bind.bookIndexRecycler.setVisibility(android.view.View.VISIBLE)
                    bind.bookCatalogRecycler.setVisibility(View.GONE)
                }
            }

            override fun onTabUnselected(item: com.bratelor.dls.marble.baseui.view.xTabLayout.XTabLayout.TabItem) {}
            override fun onTabReselected(item: com.bratelor.dls.marble.baseui.view.xTabLayout.XTabLayout.TabItem) {}
        })
        bind.drawerLayout.addDrawerListener(object : DrawerLayout.SimpleDrawerListener() {
            override fun onDrawerClosed(drawerView: android.view.View) {
                super.onDrawerClosed(drawerView)
                AnalysisApi.exposeModForced(this@BaseTitleBarActivity, "index")
            }

            override fun onDrawerOpened(drawerView: android.view.View) {
                super.onDrawerOpened(drawerView)
                AnalysisApi.exposeModForced(this@BaseTitleBarActivity, "index")
            }
        })
        // 目录
        bind.bookCatalogRecycler.setLayoutManager(LinearLayoutManager(this))
        bookCatalogAdapter = MultiItemAdapter()
        mBookCatalogAdapter = BookCatalogAdapter(paragraphIndex)
        // Positions match bookIndices because the adapter was filled from it, so clicking position
        // 3 opens bookIndices[3] from its first page and closes the drawer.
        bookCatalogAdapter.setOnItemClickListener { v, position, item ->
            AnalysisApi.clickModItem(
                this@BaseTitleBarActivity,
                "index", "result",
                "volumnID", bookIndices.get(position).getVolumnId()
            )
            paragraphIndex = position
            currentPage = 1
            pageStart = 1
            loadCurrentPage()
            bind.drawerLayout.closeDrawers()
        }
        bookCatalogAdapter.registerDelegate(
            BookIndex::class.java,
            (mBookCatalogAdapter)
        )
        bind.bookCatalogRecycler.setAdapter(bookCatalogAdapter)
        bookCatalogAdapter.updateAll(bookIndices)
        // 书签
        bind.bookIndexRecycler.setLayoutManager(LinearLayoutManager(this))
        // Line paint handed, along with 1 dp and 20 dp values, to the bookmark list's item
        // decoration.
        val linePaint = Paint()
        linePaint.setColor(ContextColorUtils.getColor(this, com.brimemex.dls.marble.R.color.color_EAEBEF))
        linePaint.setAntiAlias(true)
        bind.bookIndexRecycler
            .addItemDecoration(
                ItemSpacingDecoration(
                    ResUtils.dpToPxInt(1f),
                    ResUtils.dpToPxInt(20f), linePaint
                )
            )
        bookTagsAdapter = MultiItemAdapter()
        bookTagsAdapter
            .registerDelegate(
                BookMarker::class.java, (BookTagAdapter(
                    { v ->
                        AnalysisApi.clickModItem(
                            this@BaseTitleBarActivity,
                            "bookMarks", "result"
                        )
                        // The clicked view's tag is read as an index into bookMarkersData. That
                        // marker's paragraph becomes the chapter, and both currentPage and
                        // pageStart take its page, so the load starts at the marked page.
                        val clickIndex = v?.getTag() as Int
                        paragraphIndex = bookMarkersData.get(clickIndex).paragraph
                        currentPage = bookMarkersData.get(clickIndex).page
                        pageStart = bookMarkersData.get(clickIndex).page
                        loadCurrentPage()
                        bind.drawerLayout.closeDrawers()
                    },
                    { v ->
                        AnalysisApi.clickModItem(
                            this@BaseTitleBarActivity,
                            "bookMarks", "delete"
                        )
                        // Null views are ignored; here the tag indexes the adapter's own items,
                        // and the marker is removed through the view model rather than from a list
                        // directly.
                        if (v != null) {
                            val viewModel = bookReadPrintCopyViewModel
                            val items: List<Any> = bookTagsAdapter.getItems()
                            val bookMarker = items.get(v.getTag() as Int)
                            viewModel.removeBookMarker(bookMarker as BookMarker)
                        }
                    })))
        bind.bookIndexRecycler.setAdapter(bookTagsAdapter)
    }

    /**
     * Checks the box when any marker has the current chapter's volumn id and page currentPage; the
     * first match returns early, otherwise the box is cleared. Example: with markers on pages 2
     * and 5 of this chapter, currentPage 5 checks it and currentPage 3 clears it.
     */
    fun updateMarkCheckbox() {
        // bookMarkersData is empty until the stored markers load; their observer calls this again.
        if (!bookMarkersData.isEmpty()) {
            for (data in bookMarkersData) {
                if (data.getVolumnId() == bookIndices.get(paragraphIndex).getVolumnId()
                    && data.page == currentPage
                ) {
                    bind.printCopyBottom.chAddMark.setChecked(true)
                    return
                }
            }
            bind.printCopyBottom.chAddMark.setChecked(false)
        } else {
            bind.printCopyBottom.chAddMark.setChecked(false)
        }
    }

    /**
     * Stores a marker for the current chapter and page; the caller sets the checkbox, this method
     * does not.
     */
    fun addBookMarker() {
        val bookMarkers: BookMarker = createBookMarker()
        bookReadPrintCopyViewModel.addBookMarker(bookMarkers)
    }

    /**
     * Intent extras take priority over saved state. In the intent branch, the !! reads throw when
     * bookId, readName or bookCover is absent. In the saved-state branch, missing strings become
     * empty and any failed read or cast sets invalidRequest.
     */
    override fun initDatas(savedInstanceState: Bundle?) {
        setStatus(Status.SHOW_NORMAL)
        if (getIntent().hasExtra("bookIndices")) {
            bookIndices =
                getIntent().getSerializableExtra("bookIndices") as ArrayList<BookIndex>
            bookId = getIntent().getStringExtra("bookId")!!
            requestIndex = if (getIntent()
                    .hasExtra("readIndex")
            ) getIntent().getSerializableExtra("readIndex") as BookIndex else bookIndices.get(
                0
            )
            bookName = getIntent().getStringExtra("readName")!!
            bookCover = getIntent().getStringExtra("bookCover")!!
        } else {
            try {
                if (savedInstanceState != null) {
                    bookIndices =
                        savedInstanceState.getSerializable("bookIndices") as ArrayList<BookIndex>
                    bookId = savedInstanceState.getString("bookId") ?: ""
                    requestIndex = savedInstanceState.getSerializable("readIndex") as BookIndex
                    bookName = savedInstanceState.getString("readName") ?: ""
                    bookCover = savedInstanceState.getString("bookCover") ?: ""
                } else {
                    // With neither intent data nor saved state, the lateinit book fields stay
                    // unassigned.
                    invalidRequest = true
                }
            } catch (ignore: Throwable) {
                ignore.printStackTrace()
                invalidRequest = true
            }
        }
        // The || short-circuits, so bookId is not read once invalidRequest is true; this matters
        // because bookId may never have been assigned. An empty bookId is rejected as well.
        if (invalidRequest || (bookId.length == 0)) {
            invalidRequest = true
            finish()
            return
        }
        // Located through BookIndex equality; without readIndex in the intent, requestIndex is the
        // first entry, so this is 0.
        paragraphIndex = bookIndices.indexOf(requestIndex)
    }

    /**
     * Skipped for invalid requests, since the lateinit book fields may be unset after initDatas
     * calls finish().
     */
    override fun initViews(savedInstanceState: Bundle?) {
        if (invalidRequest) return
        BarUtils.keepScreenOn(getWindow())
        // Pads the top of the catalog layout by 100; setPaddingRelative takes raw pixels, not dp.
        ViewCompat.setPaddingRelative(
            bind.bookCatalogLayout,
            0,
            100,
            0,
            0
        )
        val linearLayoutManager = com.bratelor.dls.marble.baseui.recyclerview.layoutmanager.ViewPagerLayoutManager(
            this,
            RecyclerView.HORIZONTAL,
            false
        )
        linearLayoutManager
            .setListener(object : OnPageChangeListener {
                // An attach that is not at the bottom switches to fullscreen. Otherwise positions
                // 0 and pageCount + 1 act as chapter boundaries. Example: with pageCount 8 and
                // paragraphCount 5, attaching position 9 at index 2 loads index 3 from page 1, and
                // position 0 at index 2 loads index 1 from page 1. At index 4, position 9 does
                // nothing.
                override fun onPageAttached(isBottom: Boolean, position: Int) {
                    if (!isBottom) {
                        // 滑动图片的时候去切换全屏状态
                        setStatus(Status.SHOW_FULLSCREEN)
                        return
                    }
                    if (position == (pageCount + 1) && paragraphIndex < paragraphCount && paragraphIndex != paragraphCount - 1) {
                        paragraphIndex++
                        currentPage = 1
                        pageStart = 1
                        loadCurrentPage()
                    } else if (position == 0 && paragraphIndex != 0) {
                        paragraphIndex--
                        currentPage = 1
                        pageStart = 1
                        loadCurrentPage()
                    }
                }

                // Records the position as the current page, shows it as position/pageCount (for
                // example 3/8), then refreshes the bookmark checkbox for that page.
                override fun onPageSelected(position: Int, isTop: Boolean) {
                    currentPage = position
                    val text = String.format(
                        "%d/%d",
                        position,
                        pageCount
                    )
                    bind.tvGuidePage.setText(text)
                    updateMarkCheckbox()
                }
            })
        bind.viewPageList.setLayoutManager(linearLayoutManager)
        // Swipe opening is locked; the drawer opens only from the index button below and closes
        // after a catalog or bookmark choice.
        bind.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        initTabLayout()
        // 底部 Bar 设置
        bind.printCopyBottom.imPrintIndexs.setOnClickListener { v: android.view.View? ->
            AnalysisApi.clickShow(
                this@BaseTitleBarActivity,
                "bottomBar", "index"
            )
            bind.drawerLayout.openDrawer(androidx.core.view.GravityCompat.START)
        }
        // The checkbox state drives the toggle. When it is checked, every marker matching this
        // book, chapter id, chapter name, paragraph and page is collected first, then removed
        // through the view model. When it is unchecked, a new marker is created for the current
        // page.
        bind.printCopyBottom.linAddMark.setOnClickListener { v: android.view.View? ->
            if (bind.printCopyBottom.chAddMark.isChecked()) {
                AHToastUtils.showPlainToast(ResUtils.getString(com.brimemex.dls.marble.R.string.delete_marker))
                AnalysisApi.clickModItem(
                    this@BaseTitleBarActivity, "bottomBar", "addMark",
                    "clickMode", "0"
                )
                bind.printCopyBottom.chAddMark.setChecked(false)
                val entryList: kotlin.collections.MutableList<BookMarker> =
                    kotlin.collections.ArrayList()
                for (marker in bookMarkersData) {
                    if (((marker.getBookId() == bookId)
                                && (marker.getVolumnId()
                            == bookIndices.get(paragraphIndex).getVolumnId())
                                && (marker.getVolumnName()
                            == bookIndices.get(paragraphIndex).getName())
                                && (marker.getParagraph()
                            == paragraphIndex) && marker.page == currentPage)
                    ) entryList.add(marker)
                }
                for (bookMarker in entryList) {
                    bookReadPrintCopyViewModel.removeBookMarker(bookMarker)
                }
            } else {
                AHToastUtils.showPlainToast(ResUtils.getString(com.brimemex.dls.marble.R.string.add_marker))
                AnalysisApi.clickModItem(
                    this@BaseTitleBarActivity, "bottomBar", "addMark",
                    "clickMode", "1"
                )
                bind.printCopyBottom.chAddMark.setChecked(true)
                addBookMarker()
            }
        }
    }

    /**
     * The later setStatusBarColor call decides the final color, so the bar ends up white after
     * being made transparent-light.
     */
    fun resetStatusBar() {
        BarUtils.makeStatusBarTransparentLight(getWindow())
        getWindow().setStatusBarColor(Color.WHITE)
    }

    /**
     * The identity check makes a repeated call with the same mode a no-op, so bars and fades are
     * not re-triggered. SHOW_SCALE_AND_BAR only shows the bars, leaving the overlays and status
     * bar as they were.
     */
    fun setStatus(status: Status) {
        if (this.status === status) return
        this.status = status
        when (status) {
            Status.SHOW_NORMAL -> {
                showTopbar()
                hideOverlays()
                resetStatusBar()
            }

            Status.SHOW_FULLSCREEN -> {
                hideTopbar()
                showOverlays()
                BarUtils.makeStatusBarTransparentLight(getWindow())
            }

            Status.SHOW_SCALE_IMAGE -> {
                hideTopbar()
                hideOverlays()
            }

            Status.SHOW_SCALE_AND_BAR -> showTopbar()
        }
    }

    // 在普通/全屏、缩放图片/缩放带栏之间切换
    fun toggleStatus() {
        when (status) {
            Status.SHOW_NORMAL -> setStatus(Status.SHOW_FULLSCREEN)
            Status.SHOW_FULLSCREEN -> setStatus(Status.SHOW_NORMAL)
            Status.SHOW_SCALE_IMAGE -> setStatus(Status.SHOW_SCALE_AND_BAR)
            Status.SHOW_SCALE_AND_BAR -> setStatus(Status.SHOW_SCALE_IMAGE)
            null -> {}
        }
    }

    /**
     * Snapshot of the current position: chapter id and name from bookIndices[paragraphIndex], that
     * index as paragraph, and currentPage as page, with isTextVersion false.
     */
    fun createBookMarker(): BookMarker {
        val bookMarkers = BookMarker()
        bookMarkers.isTextVersion = false
        bookMarkers.bookId = bookId
        bookMarkers.volumnId = bookIndices.get(paragraphIndex).getVolumnId()
        bookMarkers.volumnName = bookIndices.get(paragraphIndex).getName()
        bookMarkers.paragraph = paragraphIndex
        bookMarkers.page = currentPage
        return bookMarkers
    }

    /**
     * Analytics is sent after the superclass handles back.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        AnalysisApi.clickModItem(this, "topBar", "back")
    }

    override fun onTopbarLeftClick() {
        onBackPressed()
    }

    override fun onTopbarRightClick() {
        AnalysisApi.clickShow(this@BaseTitleBarActivity, "topBar", "sharePanel")
        // Share text falls back to the generic book string in two cases: an empty bookName gives a
        // null excerpt, and an excerpt that parses to empty content also falls back.
        val tempExcerpt: String? = if (!TextUtils.isEmpty(bookName)) {
            LinkTextUtils.parseLinks(bookName).getPureContent()
        } else {
            null
        }
        val shareTitle: String? =
            if (TextUtils.isEmpty(tempExcerpt)) ResUtils.getString(com.brimemex.dls.marble.R.string.share_string_book) else tempExcerpt
        val bitmap: Bitmap =
            ResUtils.getBitmap(com.brimemex.dls.marble.R.drawable.default_book_share_icon)
        val title: String = String.format(
            ResUtils.getString(com.brimemex.dls.marble.R.string.share_allhistory_book),
            bookName
        )
        // The same 90 by 90 cropped cover URL goes into both image and description, and the
        // bundled default icon is attached as the bitmap.
        val shareMedia: ShareMedia = ShareMedia.builder(ShareMedia.TYPE.WEB)
            .title(title)
            .text(shareTitle)
            .musicUrl(ShareUrls.getBookReadUrl(bookId))
            .image(ImageLoader.buildCropUrl(bookCover, 90, 90, true))
            .description(ImageLoader.buildCropUrl(bookCover, 90, 90, true))
            .bitmap(bitmap)
            .build()
        val request: ShareRequest = ShareRequest(shareMedia)

        // 文驳传进来的打开数据
        val needToggle = getIntent().hasExtra("byBookTextReadStart")
        val builder: ShareDialogBuilder = ShareDialogBuilder
            .forActivity(this)
            .addShareChannels(request)
            .addLink("book", bookId)
            .addToggle(needToggle)
        // The extra panel item is added only when the intent carried that extra; choosing it
        // dismisses the panel and finishes this screen.
        if (needToggle) {
            builder.addCustomItem(
                1,
                com.brimemex.dls.marble.R.drawable.read_text_icon,
                getString(com.brimemex.dls.marble.R.string.read_text)
            ) { view, dataBean, popupWindow ->
                AnalysisApi.clickModItem(
                    this@BaseTitleBarActivity,
                    "sharePanel", "textReading"
                )
                popupWindow.dismissPopup()
                finish()
            }
        }
        builder.addContentWithTitleAndSubtitle(ContentType.BOOK, bookId, bookName, "read")
            .show()
    }

    /**
     * Applies the exit animation pair after the base finish handling.
     */
    override fun onFinish() {
        super.onFinish()
        overridePendingTransition(com.brimemex.dls.marble.R.anim.left_in, com.brimemex.dls.marble.R.anim.right_out)
    }

    /**
     * Reports the page view with bookId, the current chapter's volumn id and currentPage, reading
     * bookIndices[paragraphIndex] on every resume.
     */
    override fun onResume() {
        super.onResume()
        AnalysisApi.showPage(
            this,
            "printCopyReading",
            "bookID", bookId,
            "volumnID",
            bookIndices.get(paragraphIndex).getVolumnId(),
            "pageNumber", currentPage.toString()
        )
    }

    /**
     * Writes the same keys that initDatas reads back in its saved-state branch; it saves
     * requestIndex, not the chapter currently shown.
     */
    override fun onSaveInstanceState(
        outState: Bundle,
        outPersistentState: PersistableBundle
    ) {
        super.onSaveInstanceState(outState, outPersistentState)
        outState.putSerializable("bookIndices", bookIndices)
        outState.putString("bookId", bookId)
        outState.putSerializable("readIndex", requestIndex)
        outState.putString("readName", bookName)
        outState.putString("bookCover", bookCover)
    }

    abstract fun onContentReady()

    /**
     * Subclasses load content from paragraphIndex, currentPage and pageStart; every navigation
     * path in this class sets them before calling.
     */
    abstract fun loadCurrentPage()

    /**
     * Both properties are declared without initializers, so they must be assigned here.
     */
    init {
        currentPage = 1 // 当前展示的页数，从 1 开始
        pageStart = 1
    }
}
