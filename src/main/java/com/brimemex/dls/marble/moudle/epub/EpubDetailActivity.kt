/*
 * Shows the detail page for one e-book, identified by the "id" extra, and redraws it from the view
 * model's detail, loading, page-status and bookshelf LiveData. The screen has a collapsing header,
 * five adapters chained in one ConcatAdapter, and a bottom bar whose content depends on the
 * purchase state resolved from the detail. initViews reads the id, builds the app bar and
 * adapters, then registers the observers. onResume, onNewIntent and reloadData ask the view model
 * for the detail, passing whether the id differs from the view model's bookIdLiveData; onResume
 * and onNewIntent also rebuild the adapters and reset the app bar when it differs. A
 * CatalogueFragment, tagged by its canonical class name, is shown from the chapter adapter and
 * hidden by the back key or by a BookEventMessage.
 */
package com.brimemex.dls.marble.moudle.epub

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.Group
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ActivityEpubDetailBinding
import app.book2.BookInfo2
import app.core.UserSession
import app.epub.adapter.EpubChapterAdapter
import app.epub.adapter.EpubDetailAdapter
import app.epub.adapter.EpubDetailAuthorAdapter
import app.epub.adapter.EpubIntroAdapter
import app.epub.adapter.EpubMoreBooksAdapter
import app.highlight.BookEventMessage
import app.purchase.PurchaseStateResolver
import app.util.BarUtils
import app.util.ResUtils
import cn.iwgang.countdownview.CountdownView
import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.analysis.ExposureTracker
import com.brimemex.dls.marble.common.base.BaseViewBindActivity
import com.brimemex.dls.marble.common.base.observeInLifecycle
import com.brimemex.dls.marble.common.extensions.ThrottleClickListener
import com.brimemex.dls.marble.common.router.SchemeHandler
import com.brimemex.dls.marble.moudle.auth.ui.AuthActivity
import com.brimemex.dls.marble.moudle.epub.viewmodel.EpubDetailViewModel
import com.brimemex.dls.marble.moudle.payment.ui.PaymentActivity
import com.brimemex.dls.marble.moudle.studyplan.StudyPlanAnalytics
import image3.ImageLoader
import image3.*
import kotlin.math.abs
import org.greenrobot.eventbus.Subscribe
import privorio.PrivoRioPrefs
import listener.ImageLoadListener

class EpubDetailActivity : BaseViewBindActivity<ActivityEpubDetailBinding>(), StudyPlanAnalytics {

    /**
     * Scoped to this activity by viewModels(), so its LiveData values outlive a configuration
     * change while this class's fields do not.
     */
    val viewModel: EpubDetailViewModel by viewModels()
    /**
     * Null when the intent has no "id" extra; reloadData, onNewIntent and onResume then skip the
     * detail request.
     */
    var albumId: String? = ""
    /**
     * True while the top bar is in its opaque style, so setBarStyleDark or setBarStyleLight runs
     * once per crossing of the threshold rather than on every offset callback.
     */
    var titleBarVisible = false
    /**
     * The adapters stay null until setAdapter runs, and the detail observer calls them with ?., so
     * an emission before that would only skip the list update.
     */
    var concatAdapter: ConcatAdapter? = null
    var headerAdapter: EpubIntroAdapter? = null
    var relatedAdapter: EpubDetailAuthorAdapter? = null
    var buttonAdapter: EpubChapterAdapter? = null
    var infoAdapter: EpubMoreBooksAdapter? = null
    var detailAdapter: EpubDetailAdapter? = null

    companion object {
        @JvmStatic
        fun actionStart(context: Context, id: String) {
            val intent = Intent(context, EpubDetailActivity::class.java)
            intent.putExtra("id", id)
            context.startActivity(intent)
        }
    }

    /**
     * setAdapter must run before the observers are registered so that a detail already held by the
     * view model reaches non-null adapters.
     */
    override fun initViews(savedInstanceState: Bundle?) {
        albumId = intent.getStringExtra("id")
        BarUtils.makeStatusBarTransparent(window)
        BarUtils.setStatusBarLightIcons(window)
        initAppBar()
        setAdapter()
        // A true value on loadingLiveData is used here only as a signal to hide the catalogue;
        // onEvent is what sets it.
        viewModel.loadingLiveData.observe(this) {
            if (it == true) {
                // 关闭
                val catalogueFragment = runCatching { supportFragmentManager.findFragmentByTag(CatalogueFragment::class.java.canonicalName) as? CatalogueFragment }.getOrNull()
                catalogueFragment?.let {
                    val fragment = runCatching { supportFragmentManager.findFragmentByTag(CatalogueFragment::class.java.canonicalName) as? CatalogueFragment }.getOrNull()
                    // Hiding caps the fragment at STARTED, pairing with RESUMED when it is shown;
                    // commitAllowingStateLoss lets this run even after the activity state has been
                    // saved.
                    if (fragment != null && fragment.isVisible) runCatching { supportFragmentManager.findFragmentByTag(CatalogueFragment::class.java.canonicalName) as? CatalogueFragment }.getOrNull()?.let { fragment ->
                        supportFragmentManager.beginTransaction().hide(fragment).setMaxLifecycle(fragment, Lifecycle.State.STARTED).commitAllowingStateLoss()
                    }
                }
            }
        }
        // Status 1 shows loading, 0 shows content and -1 shows the error view; any other value
        // leaves the page as it is.
        viewModel.pageStatusLiveData.observeInLifecycle(this) {
            when (it) {
                1 -> showLoading()
                0 -> showContent()
                -1 -> showError()
            }
        }
        bind.ivBack.setOnClickListener(ThrottleClickListener { onBackPressed() })
        // 价格标签点击 会员未购买时跳转开通会员
        bind.tvSubTitle.setOnClickListener {
            // Acts only for the state that gives this label its VIP style, VIP-not-purchased with
            // no free time, which is the same test used by the detail observer.
            viewModel.bookDetailLiveData.value?.let { detail ->
                val state = PurchaseStateResolver.resolveState(detail.isPurchase(),
                    detail.isLadderVipContent(), detail.isFree(), detail.ladderVip)
                if (state == "STATE_VIP_NOT_PURCHASED" && !detail.showFreeTime) {
                    // Logged-out users go to AuthActivity; otherwise the VIP link goes through
                    // SchemeHandler and openEbookPayment records the e-book pay source.
                    if (!UserSession.getInstance().isLoggedIn()) AuthActivity.start(this) else {
                        SchemeHandler.getInstance()
                            .handleUrl(detail.ladderVip?.linkUrl)
                        openEbookPayment()
                    }
                }
            }
            // The click event is sent on every tap, even when the state test above does nothing.
            anlsClick("bookVip", "") {
                viewModel.bookDetailLiveData.value?.let { book ->
                    it.put("albumID", book.id.orEmpty())
                    it.put("albumName", book.title.orEmpty())
                }
            }
        }
        // 书籍详情
        viewModel.bookDetailLiveData.observeInLifecycle(this) { albumDetail ->
            albumDetail?.let {
                // Adds the album id and title as page-level analytics params, using empty strings
                // when they are null.
                anlsPageAddParams("albumID", it.id ?: "", "albumName", it.title ?: "")
                //加载背景图
                ImageLoader.newRequest(this).url(it.cover)
                    .listener(BackgroundLoadListener(this))
                    .load()
                //加载封面图
                Glide.with(this).load(it.cover).placeholder(R.drawable.icon_epub_default_book)
                    .into(bind.ivCover)
                //背景遮罩
                it.background
                    ?.let { bg -> runCatching { Color.parseColor(bg) }.getOrNull() }
                    ?.let { color -> bind.backgroundMask.setBackgroundColor(color) }
                bind.tvTitle.text = it.title
                bind.tvMainTitle.text = it.title
                //作者
                if (!it.author.isNullOrEmpty()) {
                    // Only the first author is shown; get(0) is reached only after the list is
                    // checked to be non-empty.
                    bind.tvAuthorName.text = it.author?.get(0)?.author ?: ""
                    bind.tvNumberAnother.text =
                        it.author?.get(0)?.author ?: ""
                }
                // Fills both length views; the pre-draw listener then decides which pair is
                // visible.
                bind.tvNumber.text = it.length ?: ""
                bind.tvNumberAnother.text = it.length ?: ""
                //标题换行时切换作者信息的显示位置
                val treeObserver = bind.tvMainTitle.viewTreeObserver
                // A new listener is added on each detail emission and removes itself after its
                // first pass, when the title's line count is known.
                treeObserver.addOnPreDrawListener(AuthorLayoutPreDrawListener(this, it))
                //书籍简介
                if (!it.recommend.isNullOrBlank()) {
                    bind.tvAuthorRecommend.visibility = View.VISIBLE
                    bind.ivBgCover.visibility = View.VISIBLE
                    bind.vHemmingNoRecommend.visibility = View.GONE
                    bind.vHemming.visibility = View.VISIBLE
                } else {
                    bind.tvAuthorRecommend.visibility = View.GONE
                    bind.ivBgCover.visibility = View.GONE
                    bind.vHemmingNoRecommend.visibility = View.VISIBLE
                    bind.vHemming.visibility = View.GONE
                }
                bind.tvAuthorRecommend.text = it.recommend ?: ""
                //上部分价格标签
                bind.tvSubTitle.text = it.sellInfo
                // The same resolver inputs are used again in the bookshelf observer and the price
                // label click, so all three agree on the state.
                val state = PurchaseStateResolver.resolveState(it.isPurchase(),
                    it.isLadderVipContent(), it.isFree(), it.ladderVip)
                //会员未购买且不在限免时显示开通会员样式
                if (state == "STATE_VIP_NOT_PURCHASED" && !it.showFreeTime) {
                    bind.tvSubTitle.setTextColor(Color.parseColor("#FF985D02"))
                    bind.tvSubTitle.setBackgroundResource(R.drawable.bg_epub_open_vip)
                    bind.tvSubTitle.setPadding(ResUtils.roundDpToPx(13f), 0, ResUtils.roundDpToPx(22f), 0)
                    bind.ivRightArrow.visibility = View.VISIBLE
                } else {
                    bind.tvSubTitle.setTextColor(Color.parseColor("#fffacf8e"))
                    bind.tvSubTitle.setBackgroundResource(R.color.transparent)
                    bind.tvSubTitle.setPadding(0, 0, 0, 0)
                    bind.ivRightArrow.visibility = View.GONE
                }
                // Each adapter receives the whole detail; the author adapter is cleared instead
                // when there are no authors, so a previous book's authors do not remain.
                headerAdapter?.showDetail(it)
                headerAdapter?.showDetail(it)
                if (!it.author.isNullOrEmpty()) {
                    relatedAdapter?.showDetail(it)
                } else {
                    relatedAdapter?.clear()
                }
                buttonAdapter?.showDetail(it)
                infoAdapter?.showDetail(it)
                detailAdapter?.updateDetail(it)
                // 占位view 显示购买相关或存入书架view
                if (bind.llBottom.childCount > 0) bind.llBottom.removeViewAt(0)
                // VIP-not-purchased gets the VIP tip, not-purchased gets the single-purchase tip,
                // and every other state gets the bookshelf and read-now view.
                if (state == "STATE_VIP_NOT_PURCHASED") {
                    bind.llBottom.addView(makeVipTipView(it))
                } else if (state == "STATE_NOT_PURCHASED") {
                    bind.llBottom.addView(makeTipView(it))
                } else {
                    bind.llBottom.addView(makeAddBookRackView(it))
                }
            }
        }
        // Returns early for the two not-purchased states because the bottom bar then holds a tip
        // view, which has no bookshelf label to update.
        viewModel.bookshelfStateLiveData.observe(this) { state ->

            val detail = viewModel.bookDetailLiveData.value
            val purchaseState = PurchaseStateResolver.resolveState(
                detail?.isPurchase(),
                detail?.isLadderVipContent(),
                detail?.isFree(),
                detail?.ladderVip
            )
            if (purchaseState == "STATE_VIP_NOT_PURCHASED" || purchaseState == "STATE_NOT_PURCHASED") return@observe
            val addBookRackTextView = bind.llBottom.findViewById<TextView>(R.id.tv_add_book_rack)
            // False gives the add label; true or null gives the remove label, the same mapping
            // makeAddBookRackView uses.
            addBookRackTextView.text = if (state == false) "+加入书架" else "移出书架"
        }
        // Exposure tracking is bound to the RecyclerView with this activity as owner.
        ExposureTracker.bindExposure(bind.recyclerview, this)
    }

    /**
     * Fades the top bar from clear to white as the app bar collapses; for example, with
     * totalScrollRange 600 and offset -150, alpha is 150*255/600 = 63 after truncation. The bar
     * becomes fully white once the offset reaches the height of the top view.
     */
    fun initAppBar() {
        bind.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            if (abs(verticalOffset) >= bind.top.height) {
                bind.topBar.setBackgroundColor(ResUtils.getColor(R.color.white))
                // 只有从透明到白色才会触发变更
                if (!titleBarVisible) {
                    titleBarVisible = true
                    setBarStyleDark()
                }
            } else {
                val alpha =
                    (abs(verticalOffset) * 255f / bind.appBarLayout.totalScrollRange).toInt()
                bind.topBar.setBackgroundColor(Color.argb(alpha, 255, 255, 255))
                if (titleBarVisible) {
                    titleBarVisible = false
                    setBarStyleLight()
                }
            }
        })
        bind.tvAuthorRecommend.isSelected = true
    }

    /**
     * Dark style for the white bar: the black back icon, a visible title and a black share tint;
     * setBarStyleLight reverses all three.
     */
    private fun setBarStyleDark() {
        bind.ivBack.setImageDrawable(ResUtils.getDrawable(R.drawable.circle_balck_back))
        bind.tvTitle.visibility = View.VISIBLE
        bind.ivShare.imageTintList = ColorStateList.valueOf(ResUtils.getColor(R.color.black))
    }

    private fun setBarStyleLight() {
        bind.ivBack.setImageDrawable(ResUtils.getDrawable(R.drawable.circle_white_back))
        bind.tvTitle.visibility = View.GONE
        bind.ivShare.imageTintList = ColorStateList.valueOf(ResUtils.getColor(R.color.white))
    }

    /**
     * Holds the activity so it can set the loaded cover as the blur area's background and refresh
     * the blur; on failure the background is left unchanged.
     */
    private class BackgroundLoadListener(private val activity: EpubDetailActivity) :
        ImageLoadListener {
        override fun onLoadSuccess(drawable: Drawable) {
            activity.bind.blurArea.background = drawable
            activity.bind.blurArea.refreshBlur()
        }

        override fun onLoadFail(drawable: Drawable?) {

        }
    }

    /**
     * Chooses the author and length layout once the title has been measured. When the title wraps
     * to more than one line, the "Another" views are filled and shown and the inline pair is
     * hidden; otherwise the inline pair is shown. The listener removes itself, and returning false
     * cancels that draw pass so the rearranged layout is drawn next.
     */
    private class AuthorLayoutPreDrawListener(
        private val activity: EpubDetailActivity, private val detail: BookInfo2
    ) : ViewTreeObserver.OnPreDrawListener {
        override fun onPreDraw(): Boolean {
            if (activity.bind.tvMainTitle.lineCount > 1) {
                if (!detail.author.isNullOrEmpty()) {
                    activity.bind.tvAuthorNameAnother.text =
                        detail.author?.get(0)?.author ?: ""
                    activity.bind.tvNumberAnother.text = detail.length ?: ""
                }
                activity.bind.tvNumberAnother.visibility = View.VISIBLE
                activity.bind.tvAuthorNameAnother.visibility = View.VISIBLE
                activity.bind.tvAuthorName.visibility = View.GONE
                activity.bind.tvNumber.visibility = View.GONE
            } else {
                activity.bind.tvNumberAnother.visibility = View.GONE
                activity.bind.tvAuthorNameAnother.visibility = View.GONE
                activity.bind.tvAuthorName.visibility = View.VISIBLE
                activity.bind.tvNumber.visibility = View.VISIBLE
            }
            activity.bind.tvMainTitle.viewTreeObserver.removeOnPreDrawListener(this)
            return false
        }
    }

    // 单次购买
    fun makeTipView(detail: BookInfo2): View {
        // Inflated against llBottom with attachToRoot false, so the layout params fit llBottom
        // while the caller does the add.
        val purchaseTipView = LayoutInflater.from(this)
            .inflate(R.layout.view_purchase_tip, bind.llBottom, false)
        val mTvSalePriceNote = purchaseTipView.findViewById<TextView>(R.id.txt_salePriceNote)
        val mTvSalePrice: TextView = purchaseTipView.findViewById(R.id.txt_salePrice)
        val mTvOriginPriceNote: TextView = purchaseTipView.findViewById(R.id.txt_originPriceNote)
        val mTvOriginPrice: TextView = purchaseTipView.findViewById(R.id.txt_originPrice)
        val mTvBuyNow: TextView = purchaseTipView.findViewById(R.id.txt_buyNow)
        mTvSalePriceNote.text = detail.salePriceNote
        // Prices are divided by 100 before formatting; for example, a salePrice of 1990 gives
        // 19.9, and a null price gives 0.
        mTvSalePrice.text = ResUtils.getFormattedString(
            R.string.rmb,
            detail.salePrice?.div(100f) ?: 0
        )
        // The original price and its note are shown only when hasDiscount is exactly true; null
        // counts as no discount.
        if (detail.hasDiscount == true) {
            mTvOriginPriceNote.visibility = View.VISIBLE
            mTvOriginPriceNote.text = detail.originPriceNote
            mTvOriginPrice.visibility = View.VISIBLE
            mTvOriginPrice.text = ResUtils.getFormattedString(
                R.string.rmb,
                detail.originPrice?.div(100f) ?: 0
            )
            // The OR keeps the paint's existing flags and adds strike-through.
            mTvOriginPrice.paint.flags = mTvOriginPrice.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
        } else {
            mTvOriginPriceNote.visibility = View.GONE
            mTvOriginPrice.visibility = View.GONE
        }
        mTvBuyNow.text = detail.buyNow
        // openPurchaseFlow handles the login check; the analytics status is "1" or "0" from the
        // login state at the moment of the tap.
        mTvBuyNow.setOnClickListener {
            openPurchaseFlow(detail.productId.toString())
            AnalysisApi.clickModItem(this, "", "singleBuy", "status", (if (UserSession.getInstance().isLoggedIn()) "1" else "0"), "mediaID", detail.id, "mediaName", detail.title)
        }
        // The exposure is sent each time this view is built, which is on each detail emission
        // while the book is in the not-purchased state.
        AnalysisApi.exposeMod(this, "singlepurchase")
        return purchaseTipView
    }

    // 加入书架
    @SuppressLint("MissingInflatedId")
    fun makeAddBookRackView(detail: BookInfo2): View {
        val addBookRackView = LayoutInflater.from(this)
            .inflate(R.layout.view_add_bookrack, bind.llBottom, false)
        val mTvAddBookRack: TextView = addBookRackView.findViewById(R.id.tv_add_book_rack)
        mTvAddBookRack.text = if (viewModel.bookshelfStateLiveData.value == false) "+加入书架" else "移出书架"
        mTvAddBookRack.setOnClickListener(ThrottleClickListener {
            if (!UserSession.getInstance().isLoggedIn()) {
                AuthActivity.start(this)
            } else {
                // A true state removes the book from the shelf and any other value adds it;
                // nothing is sent when the detail id is null.
                if (viewModel.bookshelfStateLiveData.value == true) {
                    detail.id?.let { viewModel.deleteToBookshelf(it) }
                } else {
                    detail.id?.let { viewModel.addToBookshelf(it) }
                }
            }
            anlsClick("shelfState", "") {
                viewModel.bookDetailLiveData.value?.let { book ->
                    it.put("albumID", book.id.orEmpty())
                    it.put("albumName", book.title.orEmpty())
                    // State 2 is sent when bookshelfStateLiveData is true at this point, right
                    // after the add or delete call, and 1 otherwise.
                    it.put("state", if (viewModel.bookshelfStateLiveData.value == true) 2 else 1)
                }
            }
        })
        val mIvReadRightNowContainer: LinearLayout =
            addBookRackView.findViewById(R.id.ll_read_right_now)
        // Opens the reader with no login check, unlike the read callback passed to
        // EpubChapterAdapter.
        mIvReadRightNowContainer.setOnClickListener(ThrottleClickListener {
            detail.id?.let { id ->
                EpubReaderActivity.startWithChapter(this, id, detail.title ?: "")
                anlsClick("readNow", "") {
                    viewModel.bookDetailLiveData.value?.let { book ->
                        it.put("albumID", book.id.orEmpty())
                        it.put("albumName", book.title.orEmpty())
                    }
                }
            }
        })
        return addBookRackView
    }

    /**
     * Builds the VIP bottom bar, which combines a free-time countdown, a single-purchase button
     * and a VIP offer with a tip that can be dismissed.
     */
    fun makeVipTipView(detail: BookInfo2): View {
        val purchaseTipView = LayoutInflater.from(this)
            .inflate(R.layout.view_vip_purchase_tip, bind.llBottom, false)
        val countView: CountdownView = purchaseTipView.findViewById(R.id.countdownView)
        // 倒计时view 及事件处理
        val countBgV: View = purchaseTipView.findViewById(R.id.v_countdown_bg)
        val countCloseIv: ImageView = purchaseTipView.findViewById(R.id.iv_countdown_close)
        val countGroup: Group = purchaseTipView.findViewById(R.id.count_group)
        // Closing stops the countdown and hides its group for this view only; the next rebuilt bar
        // starts it again.
        countCloseIv.setOnClickListener(ThrottleClickListener {
            countView.stop()
            countGroup.visibility = View.GONE
        })
        // Logged-out users go to AuthActivity; otherwise the VIP link and payment source are used
        // only when linkUrl is present.
        countBgV.setOnClickListener {
            if (!UserSession.getInstance().isLoggedIn()) AuthActivity.start(this) else {
                detail.ladderVip?.linkUrl?.let { it1 ->
                    SchemeHandler.getInstance().handleUrl(it1)
                    openEbookPayment()
                }
            }
        }
        // The countdown starts only when showFreeTime is true and freeLeftTime is non-null; if
        // freeLeftTime is null, the group keeps the visibility from its layout.
        if (detail.showFreeTime) {
            detail.freeLeftTime?.toLong()?.let { leftTime ->
                countGroup.visibility = View.VISIBLE
                countView.start(leftTime)
            }
        } else {
            countGroup.visibility = View.GONE
        }
        val mTvPrice: TextView = purchaseTipView.findViewById(R.id.tv_price)
        mTvPrice.text = ResUtils.getFormattedString(
            R.string.rmb,
            detail.salePrice?.div(100f) ?: 0
        )
        //单次购买部分
        val mTvSubPrice: TextView = purchaseTipView.findViewById(R.id.tv_sub_price)
        val mIvBuyNow: ImageView = purchaseTipView.findViewById(R.id.iv_buy_now)
        mTvSubPrice.text = detail.buyNow
        // The same single-purchase path as makeTipView, with a differently cased module name in
        // its click event.
        mIvBuyNow.setOnClickListener(ThrottleClickListener {
            openPurchaseFlow(detail.productId.toString())
            AnalysisApi.clickModItem(this, "", "singlebuy", "status", (if (UserSession.getInstance().isLoggedIn()) "1" else "0"), "mediaID", detail.id, "mediaName", detail.title)
        })
        //vip 购买部分
        val vipTitle: TextView = purchaseTipView.findViewById(R.id.tv_vip_title)
        vipTitle.text = detail.ladderVip?.title ?: ""
        val vipSubTitle: TextView = purchaseTipView.findViewById(R.id.tv_vip_sub_title)
        vipSubTitle.text = detail.ladderVip?.subTitle ?: ""
        val mTvTips: TextView = purchaseTipView.findViewById(R.id.tv_tips)
        mTvTips.text = detail.ladderVip?.saleText ?: ""
        mTvTips.setOnClickListener(ThrottleClickListener {
            // Status stays 0 for a logged-out tap and becomes 1 once logged in, whether or not a
            // link exists.
            var status = 0
            if (!UserSession.getInstance().isLoggedIn()) {
                AuthActivity.start(this)
            } else {
                status = 1
                detail.ladderVip?.linkUrl?.let { it1 ->
                    SchemeHandler.getInstance().handleUrl(it1)
                    openEbookPayment()
                }
            }
            anlsClick("ebookTianti", "") {
                it.put("status", status)
                it.put("albumID", viewModel.bookDetailLiveData.value?.id.orEmpty())
                it.put("albumName", viewModel.bookDetailLiveData.value?.title.orEmpty())
            }
        })
        val mTvTipsClose: ImageView = purchaseTipView.findViewById(R.id.iv_tip_close)
        // 是否展示
        if (PrivoRioPrefs.getBoolean("showBookTipsStatus", true)) {
            mTvTips.visibility = View.VISIBLE
            mTvTipsClose.visibility = View.VISIBLE
        } else {
            mTvTips.visibility = View.GONE
            mTvTipsClose.visibility = View.GONE
        }
        mTvTipsClose.setOnClickListener(ThrottleClickListener { view: View? ->
            mTvTips.visibility = View.GONE
            mTvTipsClose.visibility = View.GONE
            // Writes false so that later builds take the hidden branch above.
            PrivoRioPrefs.putBooleanAndCommit("showBookTipsStatus", false)
            val status = if (UserSession.getInstance().isLoggedIn()) 1 else 0
            anlsClick("introClose", "") {
                it.put("status", status)
                it.put("albumID", viewModel.bookDetailLiveData.value?.id.orEmpty())
                it.put("albumName", viewModel.bookDetailLiveData.value?.title.orEmpty())
            }
        })
        // This button uses the same login and link path as the countdown and tip; its click event
        // reads the login state after any redirect call.
        purchaseTipView.findViewById<ImageView>(R.id.iv_open_vip).setOnClickListener {
            if (!UserSession.getInstance().isLoggedIn()) {
                AuthActivity.start(this)
            } else {
                detail.ladderVip?.linkUrl?.let { it1 ->
                    SchemeHandler.getInstance().handleUrl(it1)
                    openEbookPayment()
                }
            }
            AnalysisApi.clickModItem(this, "", "vipBuy", "status", (if (UserSession.getInstance().isLoggedIn()) "1" else "0"), "mediaID", detail.id, "mediaName", detail.title)
        }
        // Sent on each build of this view, with the book id and title.
        AnalysisApi.exposeMod(this, "doublepurchase", "mediaID", detail.id, "mediaName", detail.title)
        return purchaseTipView
    }

    /**
     * Records the e-book pay source from the current detail and opens nothing itself; it does
     * nothing when no detail has arrived yet.
     */
    fun openEbookPayment() {
        viewModel.bookDetailLiveData.value?.let {
            PaymentActivity.setPaySource(
                "ebook", "",
                "", it.title, it.id
            )
        }
    }

    /**
     * Left empty because the detail request is made from onResume.
     */
    override fun initDatas(savedInstanceState: Bundle?) {}
    /**
     * Logged-out users go to AuthActivity; otherwise payment opens for the product id, which is
     * the string form of detail.productId.
     */
    private fun openPurchaseFlow(productId: String) {
        if (!UserSession.getInstance()
                .isLoggedIn()
        ) AuthActivity.start(this) else PaymentActivity.actionStartByProductId(this, productId)
    }

    /**
     * Each call makes new adapter instances and replaces the RecyclerView's adapter, so the
     * previous book's rows are dropped. The order of the ConcatAdapter's arguments is the order of
     * the sections on screen.
     */
    fun setAdapter() {
        headerAdapter = EpubIntroAdapter(this, bind.recyclerview)
        relatedAdapter = EpubDetailAuthorAdapter(this, bind.recyclerview, this)
        // The first callback opens the reader for logged-in users only; the second shows the
        // catalogue.
        buttonAdapter = EpubChapterAdapter(this, bind.recyclerview, { detail ->
            if (!UserSession.getInstance().isLoggedIn()) {
                AuthActivity.start(this)
            } else {
                detail.id?.let { id -> EpubReaderActivity.startWithChapter(this, id, detail.title ?: "") }
            }
        }, {
            // Reuses the fragment already registered under the tag, so repeated taps do not add a
            // second copy.
            val catalogueFragment = (supportFragmentManager.findFragmentByTag(CatalogueFragment::class.java.canonicalName) as? CatalogueFragment)
                ?: CatalogueFragment.newInstance()
            supportFragmentManager.beginTransaction().apply {
                if (!catalogueFragment.isAdded) {
                    add(
                        R.id.fragment_container, catalogueFragment,
                        catalogueFragment.javaClass.canonicalName
                    )
                }
                show(catalogueFragment)
                // RESUMED while shown, the counterpart of the STARTED cap set when it is hidden.
                setMaxLifecycle(catalogueFragment, Lifecycle.State.RESUMED)
                commit()
            }
        })
        infoAdapter = EpubMoreBooksAdapter(this, bind.recyclerview)
        detailAdapter = EpubDetailAdapter(this, bind.recyclerview)
        // Without isolated view types, the sub-adapters share one view-type space, so any type id
        // must mean the same layout in every adapter that returns it.
        val config = ConcatAdapter.Config.Builder().setIsolateViewTypes(false).build()
        concatAdapter =
            ConcatAdapter(config, headerAdapter, relatedAdapter, buttonAdapter, infoAdapter, detailAdapter)
        bind.recyclerview.layoutManager = LinearLayoutManager(this)
        bind.recyclerview.adapter = concatAdapter
    }

    // 返回首先关闭章节 弹窗
    override fun onBackPressed() {
        if (runCatching { supportFragmentManager.findFragmentByTag(CatalogueFragment::class.java.canonicalName) as? CatalogueFragment }.getOrNull() != null) {
            runCatching { supportFragmentManager.findFragmentByTag(CatalogueFragment::class.java.canonicalName) as? CatalogueFragment }.getOrNull()
                ?.let {
                    if (it.isVisible) {
                        runCatching { supportFragmentManager.findFragmentByTag(CatalogueFragment::class.java.canonicalName) as? CatalogueFragment }.getOrNull()?.let { fragment ->
                            supportFragmentManager.beginTransaction().hide(fragment).setMaxLifecycle(fragment, Lifecycle.State.STARTED).commitAllowingStateLoss()
                        }
                        return
                    }
                    super.onBackPressed()
                }
        } else {
            super.onBackPressed()
        }
    }

    // 是否开启eventbus
    override fun useEventBus(): Boolean {
        return true
    }

    /**
     * Assigning the value requires the main thread, so this handler expects the event to be
     * delivered there.
     */
    @Subscribe
    fun onEvent(event: BookEventMessage) {
        // 通知关闭目录
        viewModel.loadingLiveData.value = true
    }

    override fun getTopbarID(): Int {
        return 0
    }

    override fun anlsLifecycleOwner(): LifecycleOwner {
        return this
    }

    /**
     * Repeats the detail request for the current id, flagging whether it differs from the view
     * model's current book.
     */
    override fun reloadData() {
        super.reloadData()
        albumId?.let {
            viewModel.getEpubDetail(
                it,
                albumId != viewModel.bookIdLiveData.value
            )
        }
    }

    /**
     * The new id replaces albumId. For a different book, the app bar is expanded again after the
     * next layout pass and the adapters are rebuilt before the request.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        albumId = intent.getStringExtra("id")
        if (albumId != viewModel.bookIdLiveData.value) {
            //重置appbar 偏移
            bind.appBarLayout.post {
                // Setting the behavior's offset to 0 puts the app bar back to its fully expanded
                // position; it is skipped when the bar is already there.
                val lp = bind.appBarLayout.layoutParams as CoordinatorLayout.LayoutParams
                val behavior = lp.behavior as? AppBarLayout.Behavior
                if (behavior != null && behavior.topAndBottomOffset != 0) {
                    behavior.topAndBottomOffset = 0
                }
            }
            setAdapter()
        }
        albumId?.let {
            viewModel.getEpubDetail(
                it,
                albumId != viewModel.bookIdLiveData.value
            )
        }
    }

    /**
     * onResume follows onNewIntent, so the same id check and request run again here, with the
     * outcome depending on whether bookIdLiveData has already changed.
     */
    override fun onResume() {
        super.onResume()
        // The page-show event is sent on every resume, including a return from payment or login.
        anlsPageShow("ebookPage", "")
        if (albumId != viewModel.bookIdLiveData.value) {
            //重置appbar 偏移
            bind.appBarLayout.post {
                val lp = bind.appBarLayout.layoutParams as CoordinatorLayout.LayoutParams
                val behavior = lp.behavior as? AppBarLayout.Behavior
                if (behavior != null && behavior.topAndBottomOffset != 0) {
                    behavior.topAndBottomOffset = 0
                }
            }
            setAdapter()
        }
        albumId?.let {
            viewModel.getEpubDetail(
                it,
                albumId != viewModel.bookIdLiveData.value
            )
        }
    }

}
