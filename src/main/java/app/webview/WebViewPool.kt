/*
 * Keeps reusable AdvancedWebView instances: obtain hands one out, recycle takes it back and
 * prewarm builds one while the thread is idle. Each view wraps its Context in a
 * MutableContextWrapper, so obtain can point it at the current page without recreating it.
 */
package app.webview

import android.content.Context
import android.content.MutableContextWrapper
import android.os.Looper
import android.view.ViewGroup
import com.brimemex.dls.marble.moudle.ugc.article.web.webview.AdvancedWebView

object WebViewPool{
    val pool = ArrayList<AdvancedWebView>(1)

    @JvmStatic
    fun obtain(context: Context): AdvancedWebView {
        if (pool.isEmpty()) {
            pool.add(createWebView(MutableContextWrapper(context))) // 使用MutableContextWrapper，动态改变Context
        }
        val advancedWebView = pool.removeAt(0)

        //区别于createWebView时所用的上下文，这里传入的是当前页面的上下文
        (advancedWebView.context as MutableContextWrapper).baseContext = context
        advancedWebView.clearHistory()
        // Undoes pauseTimers from recycle, which pauses JavaScript timers for all WebViews in the
        // process.
        advancedWebView.resumeTimers()
        return advancedWebView
    }

    fun createWebView(context: Context): AdvancedWebView {
        return AdvancedWebView(context)
    }

    @JvmStatic
    fun prewarm(context: Context) {
        //在当前线程空闲时预热WebView
        if(pool.isEmpty()) {
            Looper.myQueue().addIdleHandler {
                pool.add(createWebView(MutableContextWrapper(context)))
                // Returning false removes the idle handler, so it runs once; the calling thread
                // needs a Looper.
                false
            }
        }
    }

    //清理WebView并放回池中
    @JvmStatic
    fun recycle(webView: AdvancedWebView) {
        try {
            webView.run {
                stopLoading()
                loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
                clearHistory()
                pauseTimers()
                clearFormData()
                webView.removeJavascriptInterface("webkit")
                (webView.parent as ViewGroup?)?.removeView(webView)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // The finally block returns the view to the pool even if cleanup throws; the contains
            // check prevents duplicates.
            if(!pool.contains(webView)) {
                pool.add(webView)
            }
        }
    }

    @JvmStatic
    fun destroyAll() {
        try {
            // Iterating a copy lets entries be removed from pool during the loop.
            pool.toList().forEach { webView ->
                webView.removeAllViews()
                webView.destroy()
                pool.remove(webView)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
