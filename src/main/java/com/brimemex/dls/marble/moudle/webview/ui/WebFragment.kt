/*
 * Hosts a web page in a fragment and passes data both ways between native code and the page's
 * JavaScript. When the view is created, the WebView gets a RetryWebViewClient and a "_diamond"
 * bridge object, and any HTML that loadHtml queued before the view existed is loaded. HTML given
 * to setHtmlContent reaches the page through loadCommonData, but only after a first
 * loadCommonDataToWeb call has set dataLoaded. fetchFinishData reads a JSON summary back from the
 * page, runs and prunes the load-finish listeners, passes catalogs to onReceiveCategory and
 * rebuilds the image list that openFullScreenImage shows.
 */
package com.brimemex.dls.marble.moudle.webview.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.fragment.app.viewModels
import app.browseimage.BrowseImageBuilder
import app.util.CollectionUtils
import app.util.ResUtils
import app.util.StringUtils
import com.alibaba.fastjson.JSON
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.status_handler.EmptyView
import com.brimemex.dls.marble.moudle.browseImage.bean.BrowseImageInfo
import com.brimemex.dls.marble.moudle.drareTec.ui.DrareTecH5Activity
import com.brimemex.dls.marble.moudle.dorbeLor.vm.DorbeLorViewModel
import com.brimemex.dls.marble.moudle.webview.model.RetryWebViewClient
import com.brimemex.dls.marble.moudle.webview.model.bean.CatalogBean
import com.brimemex.dls.marble.moudle.webview.model.bean.H5DetailInfo
import com.bratelor.dls.marble.baseui.webview.model.bean.UrlInfo
import com.brimemex.dls.marble.moudle.webview.webNativeBridge.BridgeManager
import com.wellevia.dfga.sdk.app.DfgaPlatform
import kotlin.jvm.Volatile
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import status.handler.StatusHandler

open class WebFragment : WebPageFragment() {
    val viewModel by viewModels<DorbeLorViewModel>()

    /**
     * Holds the last string given to setHtmlContent, which loadCommonDataToWeb sends to the page;
     * volatile so a write is seen by other threads that read it.
     */
    @Volatile
    private var htmlContent = ""
    /**
     * fetchFinishData checks isInitialized before calling this, so leaving it unset skips
     * delivering catalogs instead of throwing.
     */
    lateinit var onReceiveCategory: (catalogs: List<CatalogBean>) -> Unit
    var listener: LoadingStateListener? = null
    /**
     * Holds HTML that loadHtml received while webView was null; only the latest such string is
     * kept, and onViewCreated loads it once and then clears it.
     */
    var pendingHtml: String = ""
    /**
     * Cleared and refilled on each fetchFinishData result, then read by openFullScreenImage.
     */
    private val browseImages = mutableListOf<BrowseImageInfo>()
    var pageTitle = ""
    var pageTag = ""
    var pageDesc = ""
    lateinit var webViewClient: RetryWebViewClient
    /**
     * Each listener returns true to be removed after it runs, or false to stay for the next
     * invokeLoadFinishListeners call.
     */
    private var loadFinishListeners = ArrayList<(url: String?) -> Boolean>()
    var urlInfo: UrlInfo? = null
    var reloadCallback: (() -> Unit)? = null

    @Volatile
    var dataLoaded = false

    override fun initViews(view: View?, savedInstanceState: Bundle?) {
    }

    override fun useEventBus(): Boolean = true

    fun currentUrlInfo(): UrlInfo? = urlInfo

    /**
     * 自定义加载失败页面
     */
    override fun createStatusHandler(result: ViewGroup): StatusHandler {
        val manager = super.createStatusHandler(result)
        val emptyView = EmptyView(context)
        emptyView.setTopbarVisible(false)
        emptyView.setEmptyTip(ResUtils.getString(R.string.res_not_found))
        manager.setEmptyView(emptyView)
        return manager
    }

    /**
     * Before dataLoaded is set, this only stores the string, so the first push to the page must
     * come from loadCommonDataToWeb.
     */
    fun setHtmlContent(htmlStr: String) {
        htmlContent = htmlStr
        if (dataLoaded) {
            loadCommonDataToWeb()
        }
    }

    fun setContentHeightListener(contentHeightListener: ProgressWebView.ContentHeightChangeListener?) {
        webView?.setOnContentHeightChangeListener(contentHeightListener)
    }

    fun setOnScrollChangeListener(scrollListener: ProgressWebView.ScrollChangeListener?) {
        webView?.setOnScrollChangeListener(scrollListener)
    }

    /**
     * Disabling installs a listener that returns true and consumes the long press; enabling
     * removes that listener so the WebView handles long presses itself again.
     */
    fun setLongClickEnabled(
        enabled: Boolean
    ) {
        if (enabled) {
            webView?.setOnLongClickListener(null)
        } else {
            webView?.setOnLongClickListener { true }
        }
    }

    class NoOpResultCallback : UrlChangeListener {
        override fun onUrlChanged(result: String) {
            // 空实现，忽略结果
        }
    }

    /**
     * Loads with a null base URL; if the WebView does not exist yet, the string is parked in
     * pendingHtml instead.
     */
    fun loadHtml(htmlStr: String) {
        webView?.loadDataWithBaseURL(null, htmlStr, "text/html", "utf-8", null) ?: run {
            pendingHtml = htmlStr
        }
    }

    override fun reloadData() {
        reloadCallback?.invoke()
        showContent()
    }

    open fun loadUrlInfo(urlInfo: UrlInfo) {
        this.urlInfo = urlInfo
        loadUrl(urlInfo.url)
    }

    /**
     * Host activities of any other type ignore the title.
     */
    fun updateActivityTitle(title: String) {
        val activity = activity
        when (activity) {
            is H5Activity -> {
                activity.updateTitle(title)
            }

            is DrareTecH5Activity -> {
                activity.setSubTitle2(title)
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        webView?.saveState(outState)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Assumes the superclass has created webView by now; !! throws if it has not.
        webView!!.run {
            DfgaPlatform.getInstance().showWebview(this, false, false)
            // The fragment's field is set first and then installed on the WebView, so both refer
            // to the same client instance.
            this@WebFragment.webViewClient = RetryWebViewClient(this@WebFragment)
            webViewClient = this@WebFragment.webViewClient
            addJavascriptInterface(BridgeManager(this, this@WebFragment), "_diamond")
            if (pendingHtml.isNotBlank()) {
                loadDataWithBaseURL(null, pendingHtml, "text/html", "utf-8", null)
            }
            // Cleared even when blank, so the queued HTML is loaded at most once.
            pendingHtml = ""
        }
        // A URL given before the view existed loads now, after the client and bridge are set.
        startLoad()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The page's refreshExamStatus runs for this request code whatever the resultCode is.
        if (requestCode == WebFragment.REQUEST_CODE_EXAM_STATUS) {
            evaluateJsWithCallback("refreshExamStatus()")
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onPause() {
        super.onPause()
        // Pauses the WebView's own processing together with the fragment; onResume below restarts
        // it.
        webView?.onPause()
    }

    override fun onResume() {
        super.onResume()
        webView?.onResume()
    }

    fun loadCommonDataToWeb() {
        // Set before the script runs, so later setHtmlContent calls push directly even if this
        // call's result is never used.
        dataLoaded = true
        evaluateJsWithCallback(
            "loadCommonData(`${escapeTemplateLiteral(htmlContent)}`)",
            WebFragment.NoOpResultCallback()
        )
    }

    /**
     * Backslashes are escaped first so the backslashes added for backticks and dollars are not
     * doubled again; for example, a`b$c becomes a\`b\$c, so the content cannot end the literal or
     * start a ${} interpolation.
     */
    private fun escapeTemplateLiteral(text: String): String =
        text.replace("\\", "\\\\")
            .replace("`", "\\`")
            .replace("\$", "\\\$")

    fun invokeLoadFinishListeners(url: String?) {
        loadFinishListeners.let {
            // Removes through the iterator so listeners can be dropped during the loop without a
            // ConcurrentModificationException.
            val itr = it.iterator()
            while (itr.hasNext()) {
                val itm = itr.next()
                if (itm.invoke(url)) {
                    itr.remove()
                }
            }
        }
    }

    fun updateRefreshState(loading: Boolean) {
        listener?.onLoadingChanged(loading)
    }

    /**
     * EventBus delivers this on the main thread; the value is passed to setFont as a quoted
     * string.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun textSizeChangeEvent(countHolder: CountHolder) {
        (evaluateJsWithCallback("setFont(\"${countHolder.value}\")"))
    }

    fun fetchFinishData() {
        evaluateJsWithCallback(
            "finishData()",
            object : UrlChangeListener {
                override fun onUrlChanged(result: String) {
                    // The listeners run before the result is parsed, with the WebView's current
                    // URL.
                    invokeLoadFinishListeners(webView!!.url)
                    // If parsing yields null, the apply block is skipped and browseImages keeps
                    // its old entries.
                    val h5DetailInfo = JSON.parseObject(result, H5DetailInfo::class.java)
                    h5DetailInfo?.apply {
                        if (!CollectionUtils.isCollectionEmpty(catalogs)) {
                            catalogs.forEach {
                                it.text = StringUtils.cleanText(it.text)
                            }
                        }

                        if (this@WebFragment::onReceiveCategory.isInitialized) {
                            onReceiveCategory(catalogs)
                        }
                        browseImages.clear()
                        // A null captureArray gives -1, so the check below becomes index <= -2,
                        // which no index meets, and no image gets a title.
                        val captureSize = captureArray?.size ?: -1
                        if (!CollectionUtils.isCollectionEmpty(imageUrls)) {
                            imageUrls.forEachIndexed { index, url ->
                                val imageInfo = BrowseImageInfo()
                                val styleStartIndex = url.indexOf('?')
                                imageInfo.ldUrl = if (styleStartIndex >= 0) {
                                    url.substring(0, styleStartIndex)
                                } else {
                                    url
                                }
                                // Means index < captureSize: with three captures, images 0 to 2
                                // get titles and image 3 and later get none.
                                if (index <= captureSize - 1) {
                                    captureArray[index].let { capture ->
                                        imageInfo.title =
                                            StringUtils.normalizeTitle(
                                                StringUtils.trimTitle(
                                                    StringUtils.unescapeText(
                                                        capture
                                                    )
                                                )
                                            )
                                    }
                                }
                                this@WebFragment.browseImages.add(imageInfo)
                            }
                        }
                    }
                    return
                }
            })
    }

    open fun reloadUrl() {
        urlInfo?.let {
            loadUrlInfo(it)
        }
    }

    fun addLoadFinishListener(onWebLoadFinish: (url: String?) -> Boolean) {
        // Lambdas are compared by equality, so the same instance is never added twice, and callers
        // must keep that instance to remove it later.
        if (!loadFinishListeners.contains(onWebLoadFinish)) {
            loadFinishListeners.add(onWebLoadFinish)
        }
    }

    fun removeLoadFinishListener(onWebLoadFinish: (url: String?) -> Boolean) {
        if (loadFinishListeners.contains(onWebLoadFinish)) {
            loadFinishListeners.remove(onWebLoadFinish)
        }
    }

    val loadedUrls: MutableSet<String> = mutableSetOf()
    fun addLoadedUrls(urls: List<String>) {
        // URLs are recorded only while the current page URL starts with "http", which also matches
        // https; a null URL or an about:blank page records nothing.
        webView!!.url?.let { url ->
            if (url.startsWith("http")) {
                urls.forEach {
                    loadedUrls.add(it)
                }
            }
        }
    }

    open fun clearUrlInfo() {
        // Clearing urlInfo before loading the blank page makes a later reloadUrl do nothing.
        urlInfo = null
        loadUrl("about:blank")
    }

    fun clearBackground() {
        webView?.setBackgroundColor(Color.TRANSPARENT)
    }

    /**
     * The index is passed on without a range check here; with an empty list nothing opens.
     */
    fun openFullScreenImage(index: Int) {
        if (browseImages.isNotEmpty()) {
            BrowseImageBuilder.fromFragment(this)
                .setInfos(browseImages)
                .setFirstPosition(index)
                .setNeedTransformIn(false)
                .setNeedTransformOut(false)
                .setPageName("fullScreenImage")
                .show()
        }
    }

    companion object {
        // 考试状态变更请求码
        const val REQUEST_CODE_EXAM_STATUS = 9
    }
}
