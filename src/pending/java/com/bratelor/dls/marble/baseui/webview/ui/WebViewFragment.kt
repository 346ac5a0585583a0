/*
 * Hosts a web view for H5 pages and moves data both ways between the fragment and the page's
 * scripts. onViewCreated sets up the custom client, the title-sync progress listener and the
 * "_diamond" JavaScript bridge, then loads any HTML that loadHtml stored before the view existed.
 * requestFinishData reads catalogs and image URLs from the page's finishData(), passes the
 * catalogs to onReceiveCategory, rebuilds imageItems and runs the load-finish listeners.
 * htmlContent is sent to the page through loadCommonData only after injectCommonData has run once,
 * and setHtmlContent sends it again each time after that.
 */
package com.bratelor.dls.marble.baseui.webview.ui

import app.util.CollectionUtils
import app.util.StringUtils
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import com.alibaba.fastjson.JSON
import com.bratelor.dls.marble.baseui.webview.model.bean.CatalogBean
import com.bratelor.dls.marble.baseui.webview.model.bean.H5DetailInfo
import com.bratelor.dls.marble.baseui.webview.model.bean.UrlInfo
import com.bratelor.dls.marble.baseui.webview.webNativeBridge.BridgeManager
import java.net.MalformedURLException
import java.net.URL
import oc.CustomWebViewClient
import app.webview2.WebViewFragment as DefaultLoadingFragment
import app.webview2.FontItem
import app.webview2.JsResultCallback
import app.webview2.PageInfo
import com.scwang.smart.refresh.layout.SmartRefreshLayout as PullRefreshLayout

/**
 * WebView Fragment 基类
 */
open class WebViewFragment : DefaultLoadingFragment() {

    companion object {
        // 返回后需要刷新考试状态的请求码
        const val REQUEST_CODE_EXAM = 9
    }

    /**
     * Holds HTML from loadHtml while webView is null; onViewCreated loads it and then resets it to
     * empty.
     */
    private var pendingHtml: String = ""

    // 传给 loadCommonData 的 HTML 内容
    @Volatile private var htmlContent: String = ""

    /**
     * Set only in onViewCreated, so onPageLoaded throws UninitializedPropertyAccessException if it
     * runs before that.
     */
    private lateinit var customWebViewClient: CustomWebViewClient

    // 是否已请求过 loadCommonData
    @Volatile var commonDataRequested = false

    /**
     * If this is never assigned, requestFinishData checks isInitialized and drops the catalogs
     * instead of failing.
     */
    lateinit var onReceiveCategory: (catalogs: List<CatalogBean>) -> Unit

    // 为 null 时，所有下拉刷新操作都不生效
    var refreshLayout: PullRefreshLayout? = null
    var reloadCallback: (() -> Unit)? = null
    var urlInfo: UrlInfo? = null

    var numberCallback: ((Int) -> Unit)? = null

    var pageTag: String = ""
    var pageLabel: String = ""
    var pageExtra: String = ""

    /** 当前页面 H5 解析出的图片列表 */
    private val imageItems: MutableList<PageInfo> = mutableListOf()

    fun useEventBus(): Boolean = true

    fun initViews(view: View?, bundle: Bundle?) {}

    fun showContent() {}

    fun showError() {}

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // Relies on the superclass onViewCreated having created the web view; the !! throws if it
        // has not.
        val wv = webView!!
        wv.setHorizontalScrollBarEnabled(false)
        wv.setVerticalScrollBarEnabled(false)
        customWebViewClient = CustomWebViewClient(this)
        wv.setWebViewClient(customWebViewClient)
        // 进度变化时同步页面标题
        wv.setProgressChangeListener { _ ->
            onPageTitleChanged(wv.getTitle() ?: "")
        }
        // The bridge gets both the web view and this fragment, so page scripts can reach the
        // fragment under the name "_diamond".
        wv.addJavascriptInterface(BridgeManager(wv,this), "_diamond")

        // Blank or whitespace-only HTML is skipped. The reset below runs either way, so a
        // recreated view does not load the same HTML again.
        if (!pendingHtml.isBlank()) {
            wv.loadDataWithBaseURL(null, pendingHtml, "text/html", "utf-8", null)
        }
        pendingHtml = ""
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only code 9 is handled, and resultCode is not checked: any return from that request
        // makes the page run refreshExamStatus().
        if (requestCode == REQUEST_CODE_EXAM) {
            evaluateJs("refreshExamStatus()")
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onPause() {
        super.onPause()
        webView?.onPause()
    }

    override fun onResume() {
        super.onResume()
        webView?.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        webView?.saveState(outState)
    }

    /**
     * Returns null when there is no context, no package manager, or the package name is not found.
     */
    private fun getVersionName(): String? {
        val context: Context? = getContext()
        if (context != null) {
            val packageManager: PackageManager? = context.packageManager
            if (packageManager != null) {
                try {
                    val packageInfo: PackageInfo = packageManager.getPackageInfo(requireContext().packageName, 0)
                    return packageInfo.versionName
                } catch (e: PackageManager.NameNotFoundException) {
                    e.printStackTrace()
                    return null
                }
            }
        }
        return null
    }

    open fun onPageTitleChanged(title: String) {}

    open fun onLoadUrlEvent(src: String, data: String?) {}

    fun onPositionChanged(position: Int) {}

    /** 调用 H5 的 finishData()，解析目录与图片列表 */
    open fun requestFinishData(index: Int) {
        evaluateJs("finishData()", object : JsResultCallback {
            override fun onResult(result: String) {
                // Listeners run with the current URL before the result is parsed, so they fire
                // even when the result has no usable data.
                notifyWebLoadFinish(webView!!.getUrl() ?: "")
                val info = JSON.parseObject(result, H5DetailInfo::class.java)
                if (info != null) {
                    if (!CollectionUtils.isEmpty(info.catalogs)) {
                        for (bean in info.catalogs) {
                            bean.text = StringUtils.cleanCatalogText(bean.text)
                        }
                    }
                    if (::onReceiveCategory.isInitialized) {
                        onReceiveCategory.invoke(info.catalogs)
                    }
                    imageItems.clear()
                    // A null captureArray gives -1, so the check i <= -2 below never passes and no
                    // captures are set. For example, 3 images and 2 captures give captures to
                    // indexes 0 and 1, while index 2 has none.
                    val captureCount = if (info.captureArray != null) info.captureArray.size else -1
                    if (!CollectionUtils.isEmpty(info.imageUrls)) {
                        val size = info.imageUrls.size
                        for (i in 0 until size) {
                            val item = PageInfo()
                            var imageUrl = info.imageUrls[i] as String
                            // 去掉图片地址中的查询参数
                            val queryIndex = imageUrl.indexOf('?')
                            if (queryIndex >= 0) {
                                imageUrl = imageUrl.substring(0, queryIndex)
                            }
                            item.url = imageUrl
                            if (i <= captureCount - 1) {
                                item.capture = StringUtils.formatCapture(
                                    StringUtils.normalizeCapture(
                                        StringUtils.decodeCapture(info.captureArray[i] as String)
                                    )
                                )
                            }
                            imageItems.add(item)
                        }
                    }
                }
            }
        })
    }

    fun injectCommonData() {
        // The flag is set first, so every later setHtmlContent pushes the new content again.
        commonDataRequested = true
        // toJSONString turns the content into a quoted, escaped literal, so a"b is passed as
        // "a\"b" and cannot end the call early.
        evaluateJs("loadCommonData(" + JSON.toJSONString(htmlContent) + ")", object : JsResultCallback {
            override fun onResult(result: String) {
            }
        })
    }

    fun setFont(e: FontItem) {
        // A null fontName is sent as an empty string.
        evaluateJs("setFont(" + JSON.toJSONString(e.fontName ?: "") + ")")
    }

    // 为 true 时不拦截长按，为 false 时消费长按事件
    fun setLongClickEnabled(enabled: Boolean) {
        if (enabled) {
            webView?.setOnLongClickListener(null)
        } else {
            // Returning true consumes the long press, so the web view's own long-press handling
            // never runs.
            webView?.setOnLongClickListener { true }
        }
    }

    fun setPullRefreshEnabled(enabled: Boolean) {
        // Does nothing while refreshLayout is null.
        refreshLayout?.setEnableRefresh(enabled)
    }

    open fun reloadUrl() {
        // Does nothing when no UrlInfo is stored, for example after resetToBlank.
        urlInfo?.let { loadUrlInfo(it) }
    }

    /**
     * A listener that returns true is removed after the call that returned it; one that returns
     * false stays registered.
     */
    private val webLoadFinishCallbacks = ArrayList<(src:String) -> Boolean>()
    val visitedUrls = mutableSetOf<String>()

    val currentUrlInfo: UrlInfo?
        get() = urlInfo

    /** 清空当前 UrlInfo 并加载空白页 **/
    open fun resetToBlank() {
        urlInfo = null
        compatSetUrl("about:blank")
    }
    fun addWebLoadFinishListener(onWebLoadFinish: (src:String) -> Boolean){
        // Duplicates are found by equals, which for lambdas usually means the same instance. Keep
        // the reference to remove the listener later.
        if(!webLoadFinishCallbacks.contains(onWebLoadFinish))
            webLoadFinishCallbacks.add(onWebLoadFinish)
    }

    fun removeWebLoadFinishListener(onWebLoadFinish: (src:String) -> Boolean){
        if(webLoadFinishCallbacks.contains(onWebLoadFinish))
            webLoadFinishCallbacks.remove(onWebLoadFinish)
    }

    // 返回 true 的回调只触发一次，随后被移除
    fun notifyWebLoadFinish(srcUrl:String){
        // Removing through the iterator lets a listener leave the list during the same pass.
        val it = webLoadFinishCallbacks.iterator()
        while (it.hasNext()){
            if(it.next().invoke(srcUrl)){
                it.remove()
            }
        }
    }

    /**
     * 以当前页面地址为基准解析相对地址，并记录到 visitedUrls
     */
    @Throws(MalformedURLException::class)
    fun addResolvedUrls(urls: List<String>) {
        urls.forEach { url ->
            val base = URL(webView!!.getUrl())
            visitedUrls.add(URL(base, url).toString())
        }
    }

    /**
     * 加载 url，并记录 UrlInfo 以便重新加载
     */
    open fun loadUrlInfo(info: UrlInfo) {
        // Stored so that reloadUrl can load the same info again.
        urlInfo = info
        compatSetUrl(info.url)
    }

    /** 触发 reloadCallback */
    fun reloadData() {
        reloadCallback?.invoke()
    }

    /** 交给 customWebViewClient 处理 */
    override fun onPageLoaded(url: String) {
        // Needs onViewCreated to have run first; see customWebViewClient.
        customWebViewClient.onPageLoaded(url)
    }

    fun setHtmlContent(htmlStr: String) {
        htmlContent = htmlStr
        // Until the page has asked for common data, the content is only stored.
        if(commonDataRequested)
            injectCommonData()
    }

    fun setContentHeightListener(listener: ProgressWebView.OnContentHeightChangeListener?) {
        webView?.setOnContentHeightChangeListener(listener)
    }

    fun setProgressChangeListener(listener: ProgressWebView.OnProgressChangeListener?) {
        webView?.setProgressChangeListener(listener)
    }

    // ─── HTML 内容直接加载 ─────────────────────────────────────────────────────────

    /**
     * 直接向 WebView 注入 HTML 字符串，无需 URL。
     * WebView 尚未创建时先暂存，待 onViewCreated 中加载。
     */
    fun loadHtml(htmlStr: String) {
        val w = webView
        if (w != null) {
            // A null base URL loads the HTML without an origin, so relative links in it are not
            // resolved against any site.
            w.loadDataWithBaseURL(null, htmlStr, "text/html", "utf-8", null)
        } else {
            pendingHtml = htmlStr
        }
    }
}
