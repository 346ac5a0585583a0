/*
 * Hosts a web page in a WebFragment and wraps it in native chrome chosen by the integer "H5type"
 * extra. The chrome includes the top bar, orientation, fullscreen or immersive bars, an optional
 * inflated custom view, and for type 2 a favor button, comment bar and share menu. initDatas reads
 * the extras first. initViews then styles the window, finds the fragment and calls applyUrlInfo to
 * load the page. The page calls back through the WebShareBridge and TtsBridge listeners to hand
 * over share and TTS data, which the top-bar click handlers later use. onResume refreshes comments
 * and logs a page view whose event and parameters depend on the type and URL.
 */
package com.brimemex.dls.marble.moudle.webview.ui

import app.core.UserSession as UserCenter
import app.share.menu.ArticleOperations
import app.share.menu.BoutiqueFunc
import app.share.menu.PostTopFunc
import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.PersistableBundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseViewBindActivity
import com.brimemex.dls.marble.common.base.PersistentValue
import com.brimemex.dls.marble.common.extensions.isYoungMode
import com.brimemex.dls.marble.common.extensions.setupImmersive
import com.brimemex.dls.marble.event.PrimaryTextEvent
import com.brimemex.dls.marble.event.SecondaryTextEvent
import com.brimemex.dls.marble.moudle.comment.model.bean.net.CommentBean
import com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.articleDetail.ui.CommentListSecondActivity
import com.brimemex.dls.marble.moudle.payment.ui.PaymentActivity
import com.brimemex.dls.marble.moudle.report.ContentType
import com.brimemex.dls.marble.moudle.tts.model.TtsDataManager
import com.brimemex.dls.marble.moudle.ugc.article.ArticleEditorLauncher
import com.brimemex.dls.marble.moudle.ugc.insight.BluePanel
import com.brimemex.dls.marble.moudle.webview.model.H5Builder
import com.brimemex.dls.marble.moudle.webview.model.bean.CommentInfo
import com.brimemex.dls.marble.moudle.webview.model.bean.TtsBean
import com.brimemex.dls.marble.moudle.webview.viewmodel.ArticleCourseViewModel
import com.brimemex.dls.marble.moudle.webview.viewmodel.FavorViewModel
import com.brimemex.dls.marble.moudle.webview.webNativeBridge.TtsBridge
import com.brimemex.dls.marble.moudle.webview.webNativeBridge.WebShareBridge
import social.SocialCallbackAdapter
import social.SocialPresenter
import app.binding.H5ActivityBinding
import report.ReportTagHelper
import kotlinx.coroutines.CompletableDeferred
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import shareitem.ActionItem
import share.SharePanel
import app.util.ResUtils
import app.util.BarUtils

/**
 * Registered as a share and TTS listener so the page script can enable the top-bar menu and speech
 * icons once its data is ready.
 */
class H5Activity : BaseViewBindActivity<H5ActivityBinding>(), WebShareBridge.ShareRegisterListener,
    TtsBridge.TtsBeginListener {
    /**
     * Created only for type 2 in applyUrlInfo; every other use goes through ?. so other types skip
     * the comment and share logic.
     */
    private var commentController: SocialPresenter? = null
    /**
     * Page mode from the "H5type" extra; 0 when absent. 2 is the article page, 3 logs a timeline
     * view, and 4 may also load inline HTML.
     */
    private var h5Type = 0
    private var url: String? = null
    private var html: String? = null
    /**
     * Layout resource to inflate under contentLayout; 0 means no custom view.
     */
    private var customViewId = 0
    private var customWidgetIds: ArrayList<Int>? = null
    /**
     * Key of the LiveData in H5Builder that receives the ids of clicked custom widgets; removed
     * again in onFinish.
     */
    private var customBehaviorTag: String? = null
    private var mainTitle: String? = null
    private var subTitle: String? = null
    private var fullscreen = false
    private var immersive = false
    private var screenOrientation: String? = null
    var contentId: String? = null
    /**
     * When set, onFinish reports RESULT_OK to the caller.
     */
    private var startForResult = false
    private var webFragment: WebFragment? = null
    /**
     * Filled by onRegisterShareData; the share panel and its report item read it.
     */
    private var articleInfo: CommentInfo? = null
    private var ttsBean: TtsBean? = null
    private var articleViewModel: ArticleCourseViewModel? = null
    /**
     * Lazy, so the ViewModel is only fetched once applyUrlInfo or a click needs it.
     */
    val favorViewModel: FavorViewModel by lazy {
        ViewModelProvider(this).get(FavorViewModel::class.java)
    }

    /**
     * Stores the TTS data and shows the second right icon; onTopbarRight2Click does nothing until
     * this has run.
     */
    override fun onTtsBegin(data: TtsBean, sourceWebFragment: WebPageFragment) {
        ttsBean = data
        topbar.setRight2Image(ResUtils.getDrawable(R.drawable.icon_tts))
    }

    /**
     * Keeps the page's share data for onTopbarRightClick, passes the built share media to the
     * comment controller if one exists, and reveals the menu icon that opens the panel.
     */
    override fun onRegisterShareData(data: CommentInfo, webFragment: WebPageFragment) {
        articleInfo = data
        commentController?.setShareMedia(WebShareBridge.buildShareMedia(data))
        topbar.setRightImage(ResUtils.getDrawable(R.drawable.icon_3dot))
        // The report tag is anchored to the right icon set on the line above.
        if (h5Type == 2) {
            ReportTagHelper.bindReportTag(ContentType.ARTICLE, topbar.getImg_right())
        }
    }

    /**
     * Copies every launch extra into fields; it must run before initViews, whose styling and
     * loading read these fields.
     */
    override fun initDatas(bundle: Bundle?) {
        h5Type = intent.getIntExtra("H5type", 0)
        url = intent.getStringExtra("url")
        html = intent.getStringExtra("HTML")
        customViewId = intent.getIntExtra("customViewId", 0)
        customWidgetIds = intent.getIntegerArrayListExtra("customWidgetIds")
        customBehaviorTag = intent.getStringExtra("customBehaviorTag")
        mainTitle = intent.getStringExtra("mainTitle")
        subTitle = intent.getStringExtra("subTitle")
        fullscreen = intent.getBooleanExtra("fullscreen", false)
        immersive = intent.getBooleanExtra("immersive", false)
        screenOrientation = intent.getStringExtra("screenOrientation")
        contentId = intent.getStringExtra("id")
        startForResult = intent.getBooleanExtra("KEY_START_FOR_RESULT", false)
        if (h5Type == 2) {
            // The factory hands contentId to ArticleCourseViewModel, so it must run after the "id" extra
            // is read; ViewModelProvider reuses an existing instance for this activity and calls
            // the factory only when none exists yet.
            articleViewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    // contentId may be null here; it is passed as is.
                    return ArticleCourseViewModel(contentId) as T
                }
            }).get(ArticleCourseViewModel::class.java)
        }
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun initViews(bundle: Bundle?) {
        // Unknown or missing values fall back to SCREEN_ORIENTATION_BEHIND. For type 2,
        // applyUrlInfo later forces portrait anyway.
        requestedOrientation = when (screenOrientation) {
            "portrait" -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            "landscape" -> ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            else -> ActivityInfo.SCREEN_ORIENTATION_BEHIND
        }
        if (fullscreen) {
            // Lays content out behind the system bars, hides the status bar and keeps it hidden
            // with sticky immersive swipes.
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            topbar.visibility = View.GONE
            // The cutout mode field exists only from API 28 (P), hence the version check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                window.attributes.layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            }
        }
        if (immersive) {
            BarUtils.makeStatusBarTransparent(window)
            BarUtils.makeNavigationBarTransparent(window)
            window.setupImmersive()
        }
        // The fragment comes from the layout; the !! here and in later calls expect R.id.webview
        // to hold a WebFragment.
        webFragment = supportFragmentManager.findFragmentById(R.id.webview) as WebFragment?
        webFragment!!.addOnStatusChangeListener { _, status ->
            if (h5Type == 2 && status == 3) {
                bind.commentBar.visibility = View.GONE
            }
        }
        applyUrlInfo()
        if (customViewId != 0) {
            // Inflated without attaching, then added explicitly so layout params come from
            // contentLayout.
            val view = LayoutInflater.from(this).inflate(customViewId, bind.contentLayout, false)
            if (view != null) {
                bind.contentLayout.addView(view)
                // Each listed id that is found gets a listener; ids missing from the inflated view
                // are skipped by the ?. call.
                customWidgetIds?.forEach { widgetId ->
                    view.findViewById<View>(widgetId)?.setOnClickListener {
                        // Publishes the clicked widget id; if no LiveData is registered under the
                        // tag, the click has no effect.
                        H5Builder.getCustomBehaviorLiveData(customBehaviorTag)?.value = widgetId
                    }
                }
            }
        }
        // Forwards payment outcomes to the page: -1 (Activity.RESULT_OK) becomes payResult(0), and
        // any other result becomes payResult(1).
        PaymentActivity.resultLiveData.observe(this) {
            if (it.result == -1) {
                webFragment?.callJs("payResult(0)")
            } else {
                webFragment?.callJs("payResult(1)")
            }
        }
    }

    @Subscribe
    fun onArticleEditEvent(event: SecondaryTextEvent) {
        if (event.text == contentId) {
            finish()
        }
    }

    /**
     * Walks back through the web history first and leaves the activity only when there is none.
     */
    override fun onBackPressed() {
        if (webFragment!!.webView?.canGoBack() == true) {
            webFragment!!.webView?.goBack()
        } else {
            finish()
            overridePendingTransition(R.anim.left_in, R.anim.right_out)
        }
    }

    /**
     * Removing the LiveData keeps the H5Builder registry from holding this page's custom behavior
     * after it finishes.
     */
    override fun onFinish() {
        super.onFinish()
        if (startForResult) {
            setResult(RESULT_OK)
        }
        H5Builder.removeCustomBehaviorLiveData(customBehaviorTag)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // commentController is null for non-article pages, so restoring is skipped for them.
        commentController?.restoreState(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // Local copy so the null check below smart-casts the URL for the endsWith calls.
        val url = this.url
        if (h5Type == 2) {
            // Reloads the page's comment list on each resume, so comments posted elsewhere show up
            // on return.
            webFragment!!.callJs("reloadArticleComments()", null)
        }
        commentController?.refreshSocialAll()
        val type = h5Type
        // Type 1 logs nothing. Types 3, 2 and 11 use contentId!!, so they expect an "id" extra.
        if (type == 3) {
            AnalysisApi.pageView(this, "timeLine", "itemID", contentId!!)
        } else if (type != 1) {
            if (type == 2) {
                AnalysisApi.pageView(this, "article", "articleID", contentId!!)
                // The block must be suspending: await parks it until the page's readRate() result
                // completes the deferred, and only then are readProgress and channel filled in.
                AnalysisApi.updatePageParams(this) { analysis ->
                    // the reading progress comes back asynchronously from the page script
                    val deferred = CompletableDeferred<String>()
                    webFragment!!.callJs("readRate()", object : UrlChangeListener {
                        override fun onUrlChanged(result: String) {
                            deferred.complete(result)
                        }
                    })
                    val readRate = deferred.await()
                    analysis.param["readProgress"] = readRate
                    analysis.param["channel"] = webFragment!!.pageDesc
                }
            } else {
                // Any type with a non-empty major-page name logs a majorPage view. Type 11 reports
                // its id as infoID, and the others report it as articleID.
                if (majorTypeName(type).isNotEmpty()) {
                    val currentType = h5Type
                    if (currentType == 11) {
                        AnalysisApi.pageView(
                            this, "majorPage", "majorType", majorTypeName(currentType),
                            "infoID", contentId!!
                        )
                    } else {
                        AnalysisApi.pageView(
                            this, "majorPage", "majorType", majorTypeName(currentType),
                            "articleID", contentId!!
                        )
                    }
                } else if (url != null && !url.endsWith("/staticpage/userServiceAgreement")
                    && !url.endsWith("/staticpage/privacyProtect")
                    && !url.endsWith("/staticpage/nocode")
                ) {
                    if (url.endsWith("/report")) {
                        AnalysisApi.pageView(this, "contentReportPage")
                    } else {
                        val uri = Uri.parse(url)
                        // The prefix checks run in order, so "/knowledgepoint/product/list" must
                        // come before the shorter "/knowledgepoint/product", which would also
                        // match it.
                        if (uri.path?.startsWith("/ncov") == true) {
                            AnalysisApi.pageView(this, "historying")
                        } else if (uri.path?.startsWith("/knowledgepoint/product/list") == true) {
                            AnalysisApi.pageView(this, "ladderSaleListPage", "productID", uri.lastPathSegment)
                        } else if (uri.path?.startsWith("/knowledgepoint/chips") == true) {
                            // The last path segment is stored and is the same value logged as
                            // ladderID below.
                            PersistentValue.of("ladderIdOfNeedRecommendPoint", String::class.java)
                                .put(uri.lastPathSegment)
                            // Segments are read from the end. For "/knowledgepoint/chips/a/b/c"
                            // the segments are [knowledgepoint, chips, a, b, c] and lastIndex is
                            // 4, giving ladderID c, productID b and pointID a.
                            val lastIndex = uri.pathSegments.lastIndex
                            AnalysisApi.pageView(
                                this, "ladderSaleChipPage",
                                "ladderID", uri.pathSegments[lastIndex],
                                "pointID", uri.pathSegments[lastIndex - 2],
                                "productID", uri.pathSegments[lastIndex - 1]
                            )
                        } else if (uri.path?.startsWith("/knowledgepoint/product") == true) {
                            PersistentValue.of("ladderIdOfNeedRecommendPoint", String::class.java)
                                .put(uri.lastPathSegment)
                            // For "/knowledgepoint/product/p/l" the lastIndex is 3, giving
                            // ladderID l and productID p.
                            val lastIndex = uri.pathSegments.lastIndex
                            AnalysisApi.pageView(
                                this, "ladderSaleDefaultPage",
                                "ladderID", uri.pathSegments[lastIndex],
                                "productID", uri.pathSegments[lastIndex - 1]
                            )
                        }
                    }
                }
            }
        }
        if (fullscreen) {
            // Same flags as initViews, applied again on each resume so fullscreen holds after
            // returning to the page.
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            topbar.visibility = View.GONE
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                window.attributes.layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        commentController?.saveState(outState)
    }

    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)
        commentController?.saveState(outState)
    }

    /**
     * Starts speech for the id and type the page sent through onTtsBegin, and logs the click.
     */
    override fun onTopbarRight2Click() {
        val tts = ttsBean
        if (tts != null) {
            TtsDataManager.beginTtsByIdType(tts.id, tts.type)
            AnalysisApi.click(this, "", "articleTTS")
        }
    }

    /**
     * Builds the share panel from articleInfo and adds items by type; only type 2 anchors it under
     * the right icon.
     */
    override fun onTopbarRightClick() {
        val panel = WebShareBridge.createShareBuilder(this, articleInfo, "articleID", contentId)
        val type = h5Type
        if (type == 2) {
            val contentType = ContentType.ARTICLE.type
            val viewModel = articleViewModel
            if (viewModel != null) {
                // circleInfo is null when the ViewModel has no loaded article, and then no circle
                // items are added.
                val circleInfo = viewModel.loadArticle()
                if (circleInfo != null) {
                    // Circle roles 1 and 2 get the post-top and quality-label items, except in
                    // young mode.
                    if (!UserCenter.getInstance().isYoungMode()
                        && (circleInfo.circleUserRole == 1 || circleInfo.circleUserRole == 2)
                    ) {
                        panel.addRewardItem(
                            0, circleInfo.circleId.toString(), contentId, circleInfo.circleTop,
                            object : PostTopFunc.PostTopCallback {
                                override fun onStateChanged(state: Int) {
                                    // Writing the new state back into circleInfo lets the next
                                    // panel opening show the current value.
                                    circleInfo.circleTop = state
                                }
                            }
                        ).addPlatformItem(
                            0, circleInfo.circleId.toString(), contentId, circleInfo.qualityLabel,
                            object : BoutiqueFunc.BoutiqueCallback {
                                override fun onStateChanged(state: String?) {
                                    circleInfo.qualityLabel = state
                                }
                            }
                        )
                    }
                }
            }
            val info = articleInfo
            if (info != null) {
                val audit = info.auditInfo
                if (audit != null && audit.authorId != null) {
                    val user = UserCenter.getInstance().userInfo
                    // only the author can edit or delete, and not while the audit status is "2"
                    if (user?.userId == audit.authorId && audit.auditStatus != "2") {
                        panel.addItem(object : ActionItem() {
                            override fun getIconRes(): Int {
                                return R.drawable.icon_video_edit
                            }

                            override fun bindView(
                                iconView: ImageView?,
                                titleView: TextView?,
                                dialog: SharePanel?
                            ) {
                            }

                            override fun onClick(view: View?, dialog: SharePanel?) {
                                val auditId = audit.auditId
                                ArticleEditorLauncher.start(
                                    this@H5Activity,
                                    audit.originalId,
                                    if (auditId.isEmpty()) null else auditId,
                                    isEdit = true,
                                    contentType = audit.contentType
                                )
                                dialog?.dismiss()
                            }

                            override fun getTitle(): String {
                                return ResUtils.getString(R.string.wantEdit)
                            }
                        })
                        val originalId = audit.originalId
                        val auditId = audit.auditId
                        // The empty-auditId-to-null rule from the edit item applies here too.
                        panel.addOptionWithSubtitle(
                            originalId, if (auditId.length != 0) auditId else null, 2, true,
                            object : ArticleOperations.DeleteDialogListener {
                                // After a delete, other screens get a PrimaryTextEvent carrying
                                // contentId and this page closes.
                                override fun onDeleteSuccess() {
                                    AHToastUtils.showPlainToast(ResUtils.getString(R.string.deleteSucceed))
                                    val bus = EventBus.getDefault()
                                    val event = PrimaryTextEvent()
                                    event.text = contentId
                                    bus.post(event)
                                    finish()
                                }
                            }
                        )
                    }
                }
            }
            if (!UserCenter.getInstance().isYoungMode()) {
                // articleInfo!! expects onRegisterShareData to have run before the menu is opened.
                panel.addContentWithTitle(WebShareBridge.parseContentType(contentType), contentId, articleInfo!!.title)
            }
            // Each share count reported by the panel is broadcast as a CountHolder.
            panel.addCallback { cnt ->
                EventBus.getDefault().post(CountHolder(cnt))
            }
            panel.showAt(bind.topbar.getImg_right())
        } else {
            // Types 5, 6 and 11 get a report item; among the rest only 8, 9 and 10 post the
            // share count as CountHolder.
            if (type != 5 && type != 6 && type != 11) {
                if (type == 8 || type == 9 || type == 10) {
                    panel.addCallback { cnt ->
                        EventBus.getDefault().post(CountHolder(cnt))
                    }
                }
            } else {
                val contentType = ContentType.ARTICLE.type
                if (!UserCenter.getInstance().isYoungMode()) {
                    panel.addContentWithTitle(WebShareBridge.parseContentType(contentType), contentId, articleInfo!!.title)
                }
                // Only type 5 can match here, since 8, 9 and 10 never reach this branch.
                val currentType = h5Type
                if (currentType == 8 || currentType == 9 || currentType == 10 || currentType == 5) {
                    panel.addCallback { cnt ->
                        EventBus.getDefault().post(CountHolder(cnt))
                    }
                }
            }
            // Shown with the panel's own placement rather than anchored to the top bar.
            panel.show()
        }
    }

    @SuppressLint("SourceLockedOrientationActivity")
    fun applyUrlInfo() {
        topbar.setMainTitle(mainTitle)
        topbar.setSubTitle(subTitle)
        // Requires a "url" extra. For type 4 with HTML present, loadHtml is called after loadUrl.
        webFragment!!.loadUrl(url!!)
        if (h5Type == 4 && !TextUtils.isEmpty(html)) {
            webFragment!!.loadHtml(html!!)
        }
        // type 2 is an article page with favor, comment bar and share menu
        if (h5Type == 2) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            val currentUrl = url
            // A URL containing "auditId" hides the comment bar.
            if (currentUrl != null && currentUrl.contains("auditId")) {
                bind.commentBar.visibility = View.GONE
            } else {
                bind.commentBar.visibility = View.VISIBLE
            }
            // Young mode swaps the comment bar for the teen-mode bottom bar and skips BluePanel.
            if (UserCenter.getInstance().isYoungMode()) {
                bind.llTeenModeBottom.visibility = View.VISIBLE
                bind.commentBar.visibility = View.GONE
            } else {
                if (currentUrl == null || !currentUrl.contains("auditId")) {
                    bind.commentBar.visibility = View.VISIBLE
                }
                bind.llTeenModeBottom.visibility = View.GONE
                initBluePanel()
            }
            // Clicks are ignored while contentId is null; the icon changes only through
            // favorStatus below.
            bind.ivFavor.setOnClickListener {
                val id = contentId
                if (id != null) {
                    favorViewModel.favor("article", id)
                }
            }
            val id = contentId
            if (id != null) {
                // Sets the favor icon state on opening.
                favorViewModel.checkFavor("article", id)
            }
            favorViewModel.favorStatus.observe(this) { isFavor ->
                if (isFavor) {
                    bind.ivFavor.setImageResource(R.drawable.icon_collected)
                } else {
                    bind.ivFavor.setImageResource(R.drawable.icon_collect)
                }
            }
            // The presenter drives the comment bar. After a comment is posted it opens the
            // second-level comment list, which needs a non-null contentId.
            val controller = SocialPresenter(this, bind.commentBar, "article", contentId,
                object : SocialCallbackAdapter() {
                    override fun onCommentSucceeded(commentResult: CommentBean) {
                        CommentListSecondActivity.actionStart(
                            this@H5Activity, contentId!!, "article", commentType = 0
                        )
                    }
                }, 0
            )
            commentController = controller
            // attach runs before the first refresh; onResume refreshes again later.
            controller.attach()
            controller.refreshSocialAll()
        }
    }

    /**
     * The major-page name of an H5 type, by its channel code; "" for types that are no major page.
     */
    private fun majorTypeName(type: Int): String {
        // Only channel codes 2, 3, 4 and 11 have names.
        return when (H5Builder.h5typeToChannelCode(type)) {
            2 -> "technology"
            3 -> "valtaNex"
            4 -> "allWar"
            11 -> "lorroRa"
            else -> ""
        }
    }

    fun initBluePanel() {
        val webview = bind.webview
        // A null contentId is passed as an empty string.
        BluePanel(this, webview, contentId ?: "")
    }

    /**
     * Page titles fill the main title when none came from the launch, otherwise the subtitle when
     * that is empty. When both were given, the title is ignored.
     */
    fun updateTitle(title: String) {
        if (TextUtils.isEmpty(mainTitle)) {
            topbar.setMainTitle(title)
        } else if (TextUtils.isEmpty(subTitle)) {
            topbar.setSubTitle(title)
        }
    }

    override fun getTopbarID(): Int {
        return R.id.topbar
    }

    override fun useEventBus(): Boolean {
        return true
    }
}
