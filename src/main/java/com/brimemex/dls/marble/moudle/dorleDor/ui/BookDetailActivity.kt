/*
 * Shows the detail page for one book. It reads the book id from the launching intent, asks the
 * presenter to load the book, and when onBookLoaded delivers it, builds the page as a stack of
 * single-view sections in the shared ConcatAdapter2 of the main list. The loaded book is kept in
 * the book field, and most methods here read it with !!, so they must run only after onBookLoaded
 * has set it. The catalogue arrives separately through onCatalogueLoaded: it fills the start-side
 * drawer, and the read buttons check it before opening a reader. The favor state is kept in
 * favorite and is refreshed by onResume, the favor button, the share dialog and the presenter
 * callbacks, all through updateFavorite.
 */
package com.brimemex.dls.marble.moudle.dorleDor.ui

import app.dorledor.adapter.AncientBooksAdapter
import app.dorledor.adapter.BookBasicInfoAdapter
import app.dorledor.adapter.BookVersionAdapter
import app.dorledor.adapter.CatalogueAdapter
import app.dorledor.adapter.ZalnoMexAdapter
import app.dorledor.adapter.VersionInfoAdapter
import app.dorledor.adapter.WisdomAdapter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.BookDetailActivityBinding
import app.dorledor.viewmodel.BookDetailPresenter
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.ConcatAdapter2
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.SingleViewAdapter
import com.bratelor.dls.marble.baseui.textRelated.linktextview.LinkTextView
import com.bratelor.dls.marble.baseui.view.RoundImageView
import com.bratelor.dls.marble.baseui.view.xTabLayout.XTabLayout
import com.bratelor.dls.marble.baseui.viewgroup.spanBehindTextView.SpanBehindTextLayout
import com.bratelor.dls.marble.baseui.viewpagerRelated.AutoHeightViewPager
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseViewBindActivity
import com.brimemex.dls.marble.common.base.ViewListPagerAdapter
import com.brimemex.dls.marble.common.status_handler.EmptyView
import com.brimemex.dls.marble.common.status_handler.ErrorViewWithTopBar
import com.brimemex.dls.marble.event.EmptyEvent
import com.brimemex.dls.marble.moudle.auth.ui.AuthActivity
import com.brimemex.dls.marble.moudle.book.model.bean.BookCover
import com.brimemex.dls.marble.moudle.book.ui.BookReadPrintCopyActivity
import com.brimemex.dls.marble.moudle.dorleDor.bean.BookDetail
import com.brimemex.dls.marble.moudle.dorleDor.bean.BookIndex
import com.brimemex.dls.marble.moudle.dorleDor.bean.BookInfo2
import com.brimemex.dls.marble.moudle.report.ContentType
import com.brimemex.dls.marble.moudle.share.social.media.ShareMedia
import com.brimemex.dls.marble.moudle.social.model.bean.FavorResult
import com.brimemex.dls.marble.moudle.social.model.bean.SocialAllResult
import contract.BookDetailContract
import app.core.UserSession
import ui.decoration.TimelineItemDecoration
import image3.ImageLoader
import internallink.InternalLinkClickHandler
import linktext.LinkTextUtils
import app.share.menu.ReportItem
import org.greenrobot.eventbus.EventBus
import app.share.ShareRequest
import app.share.ShareUrls
import app.share2.ShareDialogBuilder
import status.handler.StatusHandler
import app.util.BarUtils
import app.util.ResUtils

class BookDetailActivity : BaseViewBindActivity<BookDetailActivityBinding>(), BookDetailContract.View2 {

    /**
     * Assigned in initDatas. initViews already calls loadBookDetail2 on it, so initDatas must run
     * before initViews.
     */
    lateinit var presenter: BookDetailPresenter
    /**
     * Taken from the "bookId" extra. It is an empty string when the intent carries none, as with
     * the no-argument actionStart.
     */
    var bookId: String = ""
    /**
     * Null until onBookLoaded. The section builders, the read buttons, the scroll listener and
     * CoverLoadListener all read it with !!.
     */
    var book: BookDetail? = null
    /**
     * Set by onCatalogueLoaded. The read button handlers do nothing while it is null or while the
     * list for the book's reading mode is empty.
     */
    var catalogue: BookInfo2? = null
    /**
     * Last known favor state. The favor button sends its negation to setFavor, so it must match
     * the server's state or the toggle goes the wrong way.
     */
    var favorite: Boolean = false

    /**
     * Each add...Section method passes one SingleViewAdapter to addAdapter on this adapter, in the
     * order onBookLoaded calls them.
     */
    var adapter: ConcatAdapter2 = ConcatAdapter2()

    override fun initDatas(bundle: Bundle?) {
        bookId = intent.getStringExtra("bookId") ?: ""
        presenter = BookDetailPresenter(this@BookDetailActivity, bookId)
    }

    override fun initViews(bundle: Bundle?) {
        BarUtils.makeStatusBarTransparent(window)
        BarUtils.setStatusBarLightIcons(window)
        // Locked closed, the drawer cannot be swiped open. openDrawer from the catalogue text in
        // the title section still opens it.
        bind.rootDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        bind.bookList.layoutManager = LinearLayoutManager(this@BookDetailActivity)
        bind.bookList.adapter = adapter
        bind.bookList.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            // Sums dy to track how far the list is from its top. dy is negative when scrolling
            // back up, so scrolling down 150px and then up 100px leaves 50.
            var totalDy = 0
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                totalDy += dy
                // Past 40dp the top bar gets a white background and shows the book title. At or
                // below 40dp it returns to the color_F6F7FA background and an empty title.
                if (totalDy > ResUtils.dpToPx(40f)) {
                    bind.rootDrawer.setBackgroundColor(ResUtils.getColor(R.color.white))
                    topbar.setMainTitle(book!!.title)
                } else {
                    bind.rootDrawer.setBackgroundColor(ResUtils.getColor(R.color.color_F6F7FA))
                    topbar.setMainTitle("")
                }
            }
        })
        bindFavorListener()
        // The result comes back through onBookLoaded, which builds every section.
        presenter.loadBookDetail2(bookId)
    }

    override fun getTopbarID(): Int {
        return R.id.top_bar
    }

    /**
     * onTopbarLeftClick also routes here, so both the system back and the top-bar back are logged
     * as topBar/back.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        AnalysisApi.clickModItem(this, "topBar", "back")
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only on creation, so a favor change made on another page is
        // picked up when the user returns.
        presenter.loadFavorState("book", bookId)
        // Checked on each resume, so returning from a reader switches the label from start to
        // continue.
        if (presenter.isBookRead(bookId)) {
            bind.startReadText.text = getString(R.string.bookdetail_continue_read)
        } else {
            bind.startReadText.text = getString(R.string.bookdetail_new_startread)
        }
        AnalysisApi.showPage(this, "bookLandingPage", "bookID", bookId)
    }

    override fun onTopbarLeftClick() {
        onBackPressed()
    }

    override fun onTopbarRightClick() {
        // Sharing needs the title, description and image of the loaded book, so the button does
        // nothing before onBookLoaded.
        if (book == null) {
            return
        }
        val bitmap = ResUtils.getBitmap(R.drawable.default_book_share_icon)
        // The book's read URL for bookId goes to musicUrl. The image URL goes to both image and
        // description. The bundled default share icon is the fallback image and also the bitmap.
        var shareMedia = ShareMedia.builder(ShareMedia.TYPE.WEB)
                .title(String.format(ResUtils.getString(R.string.share_string_book), book!!.title))
                .text(LinkTextUtils.retainTags(book!!.desc))
                .musicUrl(ShareUrls.getBookReadUrl(bookId))
                .image(book!!.imageUrl, R.drawable.default_book_share_icon)
                .description(book!!.imageUrl)
                .bitmap(bitmap)
                .build()
        // The favor link's callback applies any toggle made in the dialog through updateFavorite,
        // so the bottom bar stays in step.
        var shareRequest = ShareRequest(shareMedia)
        //添加分享dialog
        ShareDialogBuilder.forActivity(this)
                .addShareChannels(shareRequest)
                .addLinkWithCallback("book", bookId) { favor -> updateFavorite(favor) }
                .addHeader(ShareUrls.getBookReadUrl(bookId))
                .addContentItem(ReportItem(ContentType.BOOK, bookId, this).setSubtitle(book!!.title))
                .show()

        AnalysisApi.clickShow(this, "topBar", "sharePanel")
    }

    /**
     * Logged-in users toggle the favor: clickMode "0" is logged when removing it and "1" when
     * adding it. Guests are sent to the transparent login page instead.
     */
    fun bindFavorListener() {
        bind.favorLayout.setOnClickListener {
            if (UserSession.getInstance().hasUserInfo()) {
                if (favorite) {
                    AnalysisApi.clickModItem(this, "bottomBar", "collect", "bookID", bookId, "clickMode", "0")
                } else {
                    AnalysisApi.clickModItem(this, "bottomBar", "collect", "bookID", bookId, "clickMode", "1")
                }
                // favorite is not changed here. onFavorResult applies the state the presenter
                // reports back.
                presenter.setFavor("book", bookId, !favorite)
            } else {
                AuthActivity.startAuthTransparent(context)
            }
        }
    }

    /**
     * Adds a horizontal list of the book's originals. There is no section at all when the list is
     * null or empty.
     */
    fun addOriginalsSection() {
        if (book!!.originals != null && book!!.originals.size > 0) {
            //原文
            var original = LayoutInflater.from(this).inflate(R.layout.item_ancient_books, bind.bookList, false)
            var originalViewAdapter = SingleViewAdapter(original)
            adapter.addAdapter(originalViewAdapter)
            var rvOriginal: RecyclerView = original.findViewById(R.id.rv_ancient_books)
            rvOriginal.layoutManager = LinearLayoutManager(this@BookDetailActivity, LinearLayoutManager.HORIZONTAL, false)
            var ancientBooksAdapter = AncientBooksAdapter(this@BookDetailActivity, book!!.originals)
            rvOriginal.adapter = ancientBooksAdapter
        }
    }

    /**
     * Chooses one of three read modes. Print copy without text shows the 影印版 tip and opens the
     * print-copy reader. Text, with or without a print copy, hides the tip and opens the text
     * reader. Neither hides the read button and its divider. For example, isHasText=false with
     * isHasPrintcopy=true takes the first case, and true with true takes the second.
     */
    fun updateReadButtons() {
        //favor for book
        updateFavorite(book!!.isHasFavor)
        if (book!!.isHasPrintcopy && !book!!.isHasText) {
            bind.readTipText.visibility = View.VISIBLE
            bind.readTipText.text = "影印版"
            bind.startReadLayout.setOnClickListener {
                // The click does nothing until the catalogue has arrived with at least one
                // printcopy entry. Reading then starts at the first entry.
                if (catalogue != null && catalogue!!.printcopy != null && catalogue!!.printcopy.size > 0) {
                    var list = catalogue!!.printcopy
                    val index = list[0]
                    BookReadPrintCopyActivity.startFromIndex(this, bookId, book!!.title, list as ArrayList<BookIndex>, index, book!!.imageUrl)
                    AnalysisApi.clickModItem(this, "bottomBar", "read", "bookID", bookId)
                }
            }
        } else if (book!!.isHasText || book!!.isHasPrintcopy) {
            bind.readTipText.visibility = View.GONE
            bind.startReadLayout.setOnClickListener {
                // The text reader is given only bookId, but it is opened only once the catalogue
                // holds at least one text volume.
                if (catalogue != null && catalogue!!.text != null && catalogue!!.text.size > 0) {
                    BookReadTextActivity.actionStart(this@BookDetailActivity, bookId)
                    AnalysisApi.clickModItem(this, "bottomBar", "read", "bookID", bookId)
                }
            }
        } else {
            //hide buttons
            bind.startReadLayout.visibility = View.GONE
            bind.buttomVerticalDivider.visibility = View.GONE
        }
    }

    /**
     * WisdomAdapter gets the whole book and bookId, not just the wisdom list. The section is
     * skipped when that list is null or empty.
     */
    fun addWisdomSection() {
        if (book!!.wisdom != null && book!!.wisdom.size > 0) {
            //qupte
            var quote = LayoutInflater.from(this).inflate(R.layout.item_classic_quotation, bind.bookList, false)
            var quoteWrapper = SingleViewAdapter(quote)
            adapter.addAdapter(quoteWrapper)
            var rvQuote: RecyclerView = quote.findViewById(R.id.rv_classic)
            rvQuote.layoutManager = LinearLayoutManager(this@BookDetailActivity)
            var wisdomAdapter = WisdomAdapter(this@BookDetailActivity, book!!, bookId)
            rvQuote.adapter = wisdomAdapter
        }
    }

    fun adjustCopyrightNotice() {
        bind.bookList.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val layoutHeight = bind.bookLayout.height
                if (bind.bookList.measuredHeight + ResUtils.roundDpToPx(100f) > layoutHeight) {            //content filled screen
                    val copyright = LayoutInflater.from(context).inflate(R.layout.item_copyright_notice, bind.bookList, false)
                    val copyrightWrapper = SingleViewAdapter(copyright)
                    adapter.addAdapter(copyrightWrapper)
                } else {            //content not filled screen
                    bind.copyrightTip.visibility = View.VISIBLE
                }
                // Removing the listener makes the check run once. Otherwise every later layout,
                // including the one caused by appending the notice, would add it again.
                bind.bookList.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }

    /**
     * Builds a single list item that holds a tabbed pager with two pages: the description at index
     * 0 and basic info at index 1.
     */
    fun addDescSection() {
        val descParent = LayoutInflater.from(this).inflate(R.layout.item_book_desc, bind.bookList, false)
        val descriptionWrapper = SingleViewAdapter(descParent)
        adapter.addAdapter(descriptionWrapper)

        val tabLayout = descParent.findViewById<XTabLayout>(R.id.tab_layout)
        val vpDesc = descParent.findViewById<AutoHeightViewPager>(R.id.vp_desc)
        val pageSummary = LayoutInflater.from(this).inflate(R.layout.page_book_desc, null)
        val descLayout = pageSummary.findViewById<LinearLayout>(R.id.ll_desc)
        val descContent = pageSummary.findViewById<SpanBehindTextLayout>(R.id.tv_desc)
        val more = pageSummary.findViewById<TextView>(R.id.tv_more)
        val descTip = pageSummary.findViewById<TextView>(R.id.tv_desc_tip)
        // An empty description shows the tip page content instead of the text block.
        if (TextUtils.isEmpty(book!!.desc)) {
            descLayout.visibility = View.GONE
            descTip.visibility = View.VISIBLE
        } else {
            descLayout.visibility = View.VISIBLE
            descTip.visibility = View.GONE
            descContent.setLinkText(book!!.desc, InternalLinkClickHandler())
            // The value 999 marks the expanded state. The text is set again after maxLine changes
            // in both handlers. Tapping the text collapses it to 3 lines and brings back the more
            // button only when it is expanded.
            more.setOnClickListener {
                descContent.maxLine = 999
                descContent.setLinkText(book!!.desc, InternalLinkClickHandler())
                more.visibility = View.GONE
                AnalysisApi.clickOpen(this, "summary", "more")
            }
            descContent.setOnClickListener {
                if (descContent.maxLine == 999) {
                    descContent.maxLine = 3
                    descContent.setLinkText(book!!.desc, InternalLinkClickHandler())
                    more.visibility = View.VISIBLE
                }
            }
        }

        val pageBasicInfo = LayoutInflater.from(this).inflate(R.layout.page_book_basic_ifno, null)
        val rvInfo = pageBasicInfo.findViewById<RecyclerView>(R.id.rv_basic_info)
        val baseInfoTip = pageBasicInfo.findViewById<TextView>(R.id.tv_basic_info_tip)
        // A null or empty info list shows the tip instead of the list.
        if (book!!.infos == null || book!!.infos.size <= 0) {
            rvInfo.visibility = View.GONE
            baseInfoTip.visibility = View.VISIBLE
        } else {
            rvInfo.visibility = View.VISIBLE
            baseInfoTip.visibility = View.GONE
            rvInfo.layoutManager = LinearLayoutManager(this)
            val bookBasicInfoAdapter = BookBasicInfoAdapter(book!!.infos)
            rvInfo.adapter = bookBasicInfoAdapter
        }

        val views = ArrayList<View>()
        views.add(pageSummary)
        views.add(pageBasicInfo)

        val titles = ArrayList<String>()
        titles.add(getString(R.string.bookdetail_description))
        titles.add(getString(R.string.bookdetail_new_basicinfo))

        // titles must follow the same order as views. PageChangeListener logs position 0 as
        // summary and any other position as basicInfo.
        val listPagerAdapter = ViewListPagerAdapter(views, titles.toTypedArray())
        vpDesc.adapter = listPagerAdapter
        tabLayout.setupWithViewPager(vpDesc)
        // On each page change the listener requests a layout of the auto-height pager, so the item
        // can resize to the page shown.
        vpDesc.addOnPageChangeListener(PageChangeListener(vpDesc, this))
    }

    /**
     * Stores the catalogue for the read buttons, then fills the drawer. The text volumes are used
     * when the book has text, otherwise the print-copy entries. With neither, it returns after
     * storing, leaving the drawer empty; the catalogue text is hidden in that case anyway.
     */
    override fun onCatalogueLoaded(catalogue: BookInfo2) {
        this.catalogue = catalogue
        var catalogueAdapter = if (book!!.isHasText) {
            CatalogueAdapter(catalogue.text)
        } else if (book!!.isHasPrintcopy) {
            CatalogueAdapter(catalogue.printcopy)
        } else {
            return
        }
        catalogueAdapter.setItemClickListener(object : CatalogueAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                // This repeats the branch test at the top, so position indexes the same list the
                // adapter was built from.
                if (book!!.isHasText) {
                    BookReadTextActivity.actionStart(this@BookDetailActivity, bookId, catalogue.text[position].volumnId)
                    AnalysisApi.clickModItem(this@BookDetailActivity, "index", "result", "volumnID", catalogue.text[position].volumnId)
                } else if (book!!.isHasPrintcopy) {
                    // The print-copy reader gets the whole printcopy list plus the clicked entry
                    // as its start.
                    BookReadPrintCopyActivity.startFromIndex(this@BookDetailActivity,
                            bookId,
                            book!!.title,
                            catalogue.printcopy as ArrayList<BookIndex>,
                            catalogue.printcopy[position],
                            book!!.imageUrl)
                    AnalysisApi.clickModItem(this@BookDetailActivity, "index", "result", "volumnID", catalogue.printcopy[position].volumnId)
                }
                // Closed after the reader is launched, so the drawer is already shut when the user
                // comes back.
                bind.rootDrawer.closeDrawer(Gravity.START)
            }
        })
        bind.catalogueList.layoutManager = LinearLayoutManager(this)
        bind.catalogueList.adapter = catalogueAdapter
    }

    /**
     * Adds the other versions as a vertical list drawn with a timeline decoration. There is no
     * section when the list is null or empty.
     */
    fun addOtherVersionSection() {
        if (book!!.otherVersions != null && book!!.otherVersions.size > 0) {
            //other version
            var version = LayoutInflater.from(this).inflate(R.layout.item_other_version, bind.bookList, false)
            var versionWrapper = SingleViewAdapter(version)
            adapter.addAdapter(versionWrapper)
            var rvVersion: RecyclerView = version.findViewById(R.id.rv_other_version)
            rvVersion.layoutManager = LinearLayoutManager(this@BookDetailActivity)
            rvVersion.addItemDecoration(TimelineItemDecoration())
            var bookVersionAdapter = BookVersionAdapter(this@BookDetailActivity, book!!.otherVersions)
            rvVersion.adapter = bookVersionAdapter
        }
    }

    /**
     * Adds the related list from zalnoMex. There is no section when it is null or empty.
     */
    fun addRelatedSection() {
        if (book!!.zalnoMex != null && book!!.zalnoMex.size > 0) {
            //related
            var related = LayoutInflater.from(this).inflate(R.layout.item_related, bind.bookList, false)
            var relatedWrapper = SingleViewAdapter(related)
            adapter.addAdapter(relatedWrapper)
            var rvRelated: RecyclerView = related.findViewById(R.id.rv_related)
            rvRelated.layoutManager = LinearLayoutManager(this@BookDetailActivity)
            val zalnoMexAdapter = ZalnoMexAdapter(this@BookDetailActivity, book!!.zalnoMex)
            rvRelated.adapter = zalnoMexAdapter
        }
    }

    /**
     * Binds cover, title, other titles, author, catalogue link and version row. The cover shows a
     * per-book placeholder from BookCover and loads at 90×120dp. If loading fails,
     * CoverLoadListener shows the title in tvPlaceHolder. The drawer listener is also registered
     * here, once per call.
     */
    fun addTitleSection() {
        var title = LayoutInflater.from(this).inflate(R.layout.item_book_title_info, bind.bookList, false)
        var titleWrapper = SingleViewAdapter(title)
        adapter.addAdapter(titleWrapper)
        //绑定书籍标题
        //cover
        var ivCover: RoundImageView = title.findViewById(R.id.iv_cover)

        //title
        var tvTitle: TextView = title.findViewById(R.id.tv_title)

        //other title
        var ltvOtherTitle: LinkTextView = title.findViewById(R.id.ltv_other_title)

        //author
        var ltvAuthor: LinkTextView = title.findViewById(R.id.ltv_author)

        //catalogue
        var tvCatalogue: TextView = title.findViewById(R.id.tv_catalogue)

        //version info
        var rvVersion: RecyclerView = title.findViewById(R.id.rv_version_info)

        //place holder title

        var tvPlaceHolder: TextView = title.findViewById(R.id.tv_place_title)

        //cover
        ImageLoader.newRequest(this).url(book!!.imageUrl)
                .placeholderRes(BookCover.getCover(bookId))
                .callback(CoverLoadListener(tvPlaceHolder, this))
                .thumbnailSize(ResUtils.dpToPx(90f).toInt(), ResUtils.dpToPx(120f).toInt())
                .into(ivCover).load()

        //title
        tvTitle.text = book!!.title

        //other titles
        var otherTitles = StringBuilder()
        // Joins with ", " and no trailing separator: ["A","B","C"] becomes "A, B, C", and an empty
        // list gives an empty string.
        for ((index, item) in book!!.otherTitles.withIndex()) {
            otherTitles.append(item)
            if (index != book!!.otherTitles.size - 1) {
                otherTitles.append(", ")
            }
        }
        ltvOtherTitle.setLinkText(otherTitles.toString())

        //author
        ltvAuthor.setLinkText(book!!.author)
        // Swiping is locked, so this is the way the catalogue drawer opens.
        tvCatalogue.setOnClickListener {
            bind.rootDrawer.openDrawer(Gravity.START)
            AnalysisApi.clickShow(this@BookDetailActivity, "bookInfo", "index")
        }

        // Opening the drawer logs exposeMod. Closing it logs exposeModForced for the same "index"
        // module.
        bind.rootDrawer.addDrawerListener(object : DrawerLayout.DrawerListener {
            override fun onDrawerStateChanged(newState: Int) {}

            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {}

            override fun onDrawerClosed(drawerView: View) {
                AnalysisApi.exposeModForced(this@BookDetailActivity, "index")
            }

            override fun onDrawerOpened(drawerView: View) {
                AnalysisApi.exposeMod(this@BookDetailActivity, "index")
            }
        })
        // Matches onCatalogueLoaded, which builds no drawer list for a book with neither text nor
        // print copy.
        if (!book!!.isHasPrintcopy && !book!!.isHasText) {         //hide catalogue
            tvCatalogue.visibility = View.GONE
        }

        // The version row is filled only when the list is non-empty. Otherwise its RecyclerView
        // keeps no adapter.
        if (book!!.version != null && book!!.version.size > 0) {
            rvVersion.layoutManager = LinearLayoutManager(this@BookDetailActivity, LinearLayoutManager.HORIZONTAL, false)
            val versionInfoAdapter = VersionInfoAdapter(book!!.version)
            rvVersion.adapter = versionInfoAdapter
        }
    }

    /**
     * The one place that sets favorite together with the bottom-bar text and icon. It is called
     * with the book's isHasFavor, the share dialog's result, onFavorResult and onSocialResult.
     */
    fun updateFavorite(favor: Boolean) {
        favorite = favor

        if (favor) {
            bind.favorText.text = getString(R.string.bookdetail_favored)
            bind.favorIcon.setImageResource(R.drawable.book_favor)
        } else {
            bind.favorText.text = getString(R.string.bookdetail_add_favorite)
            bind.favorIcon.setImageResource(R.drawable.book_unfavor)
        }
    }

    /**
     * Replaces the default error and empty views with versions that show the top bar. The error
     * view's retry reloads the book detail.
     */
    override fun createStatusHandler(): StatusHandler {
        val statusHandler = super.createStatusHandler()
        // 替换成带topbar的ErrorView
        val errorView = ErrorViewWithTopBar(this)
        errorView.setLoadingListener { presenter.loadBookDetail2(bookId) }
        statusHandler.setErrorView(errorView)

        val emptyView = EmptyView(this)
        emptyView.setTopbarVisible(true)
        statusHandler.setEmptyView(emptyView)

        return statusHandler
    }

    override fun onBookLoaded(book: BookDetail) {
        this.book = book

        if (book == null) {
            showError()
            return
        }

        // Requested only after book is set, since onCatalogueLoaded reads book!! to choose its
        // list.
        presenter.loadBookCatalogue2(bookId, 0)

        updateReadButtons()

        //title
        addTitleSection()
        //description
        addDescSection()
        //wise saying
        addWisdomSection()
        //other version
        addOtherVersionSection()
        //ancient books
        addOriginalsSection()
        //related
        addRelatedSection()

        //copyright
        adjustCopyrightNotice()
    }

    /**
     * Applies the state the presenter reports after setFavor.
     */
    override fun onFavorResult(favorResult: FavorResult) {
        updateFavorite(favorResult.isFavor)
        //更新当前我的收藏列表
        EventBus.getDefault().post(EmptyEvent())
    }

    /**
     * Applies the favor flag carried by a social status result.
     */
    override fun onSocialResult(socialAllResult: SocialAllResult) {
        updateFavorite(socialAllResult.isFavor)
    }

    companion object {
        /**
         * This overload puts no bookId extra, so a newly created page gets an empty bookId.
         */
        @JvmStatic
        fun actionStart(context: Context) {
            val intent = Intent()
            intent.setClass(context, BookDetailActivity::class.java)
            // CLEAR_TOP with SINGLE_TOP reuses an existing instance in the task. It finishes the
            // activities above that instance and delivers the intent to onNewIntent instead of
            // recreating it.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            context.startActivity(intent)
        }

        @JvmStatic
        fun actionStart(context: Context, id: String) {
            val intent = Intent()
            intent.setClass(context, BookDetailActivity::class.java)
            // The key must match the one initDatas reads.
            intent.putExtra("bookId", id)
            context.startActivity(intent)
        }

        /** Opens the book [id], as the book route and lists call it. */
        @JvmStatic
        fun startWithId(context: Context, id: String) = actionStart(context, id)
    }

}
