/*
 * Hosts a WebView inside a fragment and loads each URL pushed through urlLiveData into it.
 * onCreate builds the outer FrameLayout, then onCreateView calls createWebView, which creates and
 * configures the WebView once and subscribes to urlLiveData for the current view lifecycle. The
 * WebChromeClient moves fullscreen video into a container on the activity's decor view and reports
 * page titles through onTitleChange. recreateWebView destroys and rebuilds the WebView and reloads
 * the last URL, and onDestroyView tears the WebView down.
 */
package app.webview2

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.CookieManager
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import app.core2.AppHolder
import app.util.DeviceInfo
import log.Logger2
import app.util.StringUtils
import com.bratelor.dls.marble.baseui.webview.model.bean.BridgeMessage
import com.bratelor.dls.marble.baseui.webview.ui.ProgressWebView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext

open class WebViewFragment : Fragment(), CoroutineScope {

    /**
     * Any coroutine launched from this fragment runs on the main thread, which WebView calls
     * require.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main

    /**
     * setUrl writes here and the observer in createWebView loads each emitted value.
     */
    val urlLiveData = MutableLiveData<String>()

    lateinit var frameLayout: FrameLayout

    /**
     * Created once per WebView in createWebView and reused for every fullscreen session.
     */
    var fullscreenContainer: FrameLayout? = null

    /**
     * 全屏播放配置
     */
    private val chromeClient = object : WebChromeClient() {
        // Kept so onHideCustomView can tell the WebView that the custom view has gone.
        var customViewCallback: WebChromeClient.CustomViewCallback? = null
        override fun onShowCustomView(
            view: View,
            callback: CustomViewCallback,
        ) {
            // The container goes onto the decor view so it covers the whole activity, not just
            // this fragment's layout.
            val decorView = activity?.window?.decorView as FrameLayout  //获取当前activity的最外层容器，即DecorView
            fullscreenContainer!!.setBackgroundColor(Color.BLACK)
            // Clears any earlier video view so the container holds only the current one.
            fullscreenContainer!!.removeAllViews()
            fullscreenContainer!!.addView(view, FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            ))
            decorView.addView(fullscreenContainer, FrameLayout.LayoutParams(  //将自定义的View添加到DecorView上面
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            ))

            customViewCallback = callback
            // Hidden while the video fills the screen; onHideCustomView makes it visible again.
            webView!!.visibility = View.INVISIBLE
            //全屏。隐藏状态栏
            activity?.window!!.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        }

        //视频加载时进程loading
        override fun getVideoLoadingProgressView(): View? {
            // A full-size black frame is shown while the video buffers.
            val frameLayout = FrameLayout(context!!)
            frameLayout.layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            frameLayout.setBackgroundColor(Color.BLACK)
            return frameLayout
        }

        //视频加载完成，切换回原来状态
        override fun onHideCustomView() {
            val decorView = activity?.window?.decorView as FrameLayout
            decorView.removeView(fullscreenContainer)
            customViewCallback!!.onCustomViewHidden()
            webView!!.visibility = View.VISIBLE

            //退出全屏
            activity?.window!!.setFlags(
                0,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        }

        //获取网页标题
        override fun onReceivedTitle(view: WebView?, title: String?) {
            if (title == null) return
            // Titles are dropped until a caller assigns onTitleChange.
            if (this@WebViewFragment::onTitleChange.isInitialized) onTitleChange.invoke(title)
        }
    }

    var webView: ProgressWebView? = null
        private set

    var model: BridgeMessage? = null

    /**
     * Calling this again reuses an existing WebView and only re-subscribes to urlLiveData.
     */
    fun createWebView(): View {
        if (webView == null) {
            webView = if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
                // API 22 及以下使用应用级 Context
                ProgressWebView(AppHolder.getContext())
            } else {
                ProgressWebView(context)
            }
            configureWebView(webView!!)
            frameLayout.addView(webView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

            /**
             *  创建一个 FrameLayout 来承接全屏状态的 View，全屏时放在 DecorView 中
             */
            fullscreenContainer = FrameLayout(requireContext())
        }
        /**
         * 观察链接变化，加载到当前的 WebView 上
         */
        urlLiveData.removeObservers(viewLifecycleOwner)
        // Earlier observers are removed first, so repeated calls, as from recreateWebView, leave
        // one observer and each URL loads only once.
        urlLiveData.observe(viewLifecycleOwner) { url ->
            if (url != null) {
                // webView is read when a value arrives, so after recreation the new instance loads
                // the URL.
                val view = webView!!
                // Subclasses get the URL before loading starts.
                onPageLoaded(url)
                view.loadUrl(url)
            }
        }
        // frameLayout comes from onCreate, so this must run after onCreate.
        return frameLayout
    }

    lateinit var onTitleChange: (title: String) -> Unit

    /**
     * 为 webview 配置
     * 1. enable cache
     * 2. enable javascript
     * 3. 长按链接
     * 4. 全屏播放
     */
    @SuppressLint("SetJavaScriptEnabled")
    fun configureWebView(view: ProgressWebView) {
        view.webChromeClient = chromeClient
        // Returning true consumes the long press, so the WebView's own long-press handling runs
        // only when isLongClickAllowed returns true.
        view.setOnLongClickListener {
            !isLongClickAllowed()
        }
        val setting = view.settings
        WebView.setWebContentsDebuggingEnabled(false)
        setting.domStorageEnabled = true
        setting.builtInZoomControls = true
        setting.displayZoomControls = false
        setting.javaScriptEnabled = true
        setting.useWideViewPort = true //设置此属性，可任意比例缩放
        setting.loadWithOverviewMode = true // 缩放至屏幕的大小
        setting.textZoom = 100 // 文字按 100% 显示
        // Compatibility mode lets an HTTPS page load some HTTP subresources.
        setting.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE

        setting.setSupportZoom(true) // 支持缩放
        setting.cacheMode = WebSettings.LOAD_DEFAULT // 默认缓存策略
        // 设置WebView的UA
        setting.userAgentString += ",Android Marble(${DeviceInfo.getVersionName()})"
        //支持cookie跨域
        val cookieManager: CookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        // Third-party cookies are enabled per WebView, so each new instance needs this call.
        cookieManager.setAcceptThirdPartyCookies(view, true)
    }

    open fun isLongClickAllowed() = false

    open fun onPageLoaded(it: String) {}

    /**
     * LiveData delivers even an unchanged value, so setting the same URL twice loads it twice;
     * observers receive it only while the view is started.
     */
    fun setUrl(url: String) {
        urlLiveData.value = url
    }

    /**
     * Null before the WebView exists or after it is destroyed.
     */
    fun getCurrentUrl(): String? {
        return webView?.url
    }

    fun onPageUrlChanged(urlStr: String) {}

    fun canGoBack(): Boolean {
        return webView?.canGoBack() ?: false
    }

    /**
     * Returns null when there is no WebView.
     */
    fun goBack(): Unit? {
        return webView?.goBack()
    }

    fun reloadPage() {
        webView?.reload()
    }

    fun hideProgress() {
        webView?.hideProgress()
    }

    // 销毁并重建 WebView，然后重新加载当前链接
    fun recreateWebView() {
        // Does nothing when no WebView exists, so there is no URL to reload.
        if (webView == null) return
        frameLayout.removeView(webView)
        webView?.destroy()
        webView = null
        // re-create new webview
        createWebView()
        // Subclasses rerun their view setup on the new WebView; reassigning the current URL
        // afterwards makes the observer load it again.
        onViewCreated(frameLayout, null)
        // 重新赋值触发 liveData，重新加载 url
        urlLiveData.value = urlLiveData.value
    }

    /**
     * 执行 window 上的 js 函数，并把结果字符串回调给 listener
     *
     * @param listener 结果回调
     */
    fun evaluateJs(functionStr: String, listener: JsResultCallback? = null) {
        val valueCallback = ValueCallback<String> { value ->
            handleJsResult(listener, this@WebViewFragment, value)
        }
        // The call is prefixed with "window.", so "foo(1)" runs as "window.foo(1)".
        webView?.evaluateJavascript("window.$functionStr", valueCallback)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created here, outside the view lifecycle, so each new WebView is added to the same
        // layout.
        frameLayout = FrameLayout(requireContext())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return createWebView()  // 在 onCreateView 中创建并添加 WebView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The WebView is detached before destroy, then cleared so later calls such as canGoBack
        // see null.
        frameLayout.removeView(webView)
        webView?.clearHistory()
        webView?.destroy()
        webView = null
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
        // Stores the WebView's back/forward history in the same bundle as the fragment's state.
        webView?.saveState(outState)
    }

    companion object {

        /**
         * 处理 js 执行完成后的输出值，去掉首尾的引号
         */
        private fun handleJsResult(listener: JsResultCallback?, fragment: WebViewFragment, result: String?) {
            try {
                // evaluateJavascript returns JSON, so a JS string "ok" arrives as "\"ok\"" and is
                // reduced to ok; a number such as 42 has no quotes and passes unchanged. Each end
                // is checked on its own, so a lone leading quote is also removed.
                var resultValue = StringUtils.unescape(result)!!
                if (resultValue.startsWith("\"")) resultValue = resultValue.substring(1)
                if (resultValue.endsWith("\"")) resultValue = resultValue.substring(0, resultValue.length - 1)
                listener?.onResult(resultValue)
            } catch (e: Exception) {
                // A null unescape result, or an exception from it or from the listener, is logged
                // under the fragment's class name, and the listener gets no result.
                Logger2.error(fragment.javaClass.simpleName, "${e.message}\n${e.localizedMessage}")
            }
        }
    }
}
