/*
 * Handles the shared bridge events for a WebViewFragment: each call is logged, then the event name
 * picks a branch that reads fields from the JSON data and drives the fragment, its activity or the
 * router. No branch sends a reply through callBackToWeb, and an event without a branch is only
 * logged.
 */
package com.bratelor.dls.marble.baseui.webview.webNativeBridge

import android.webkit.WebView
import log.Logger2
import com.alibaba.fastjson.JSONObject
import com.bratelor.dls.marble.baseui.webview.ui.WebViewFragment
import activity.Router

class GeneralJsCall(webView: WebView, val fragment: WebViewFragment) :
    BaseJsCall<JSONObject>(webView, fragment) {


    companion object{
        //路由
        lateinit var router: Router
    }

    override fun handle(event: String, data: JSONObject?, callBackToWeb: (Any?) -> Unit) {
        Logger2.debug("JsMethod", "method:${event} data:" + data?.toJSONString())
        when (event) {
            // H5 加载结束回调
            "loadFinish" -> {
                fragment.showContent()
                // getIntValue gives 0 for a missing key, so -1 reaches parseFinishData only when
                // data itself is null.
                fragment.parseFinishData(data?.getIntValue("height") ?: -1)
            }
            // H5 加载页面
            "loadPage" -> {
                fragment.injectCommonData()
            }
            "image" -> {
                data?.let {
                    val index = it.getIntValue("index")
                    fragment.onProgressUpdated(index)
                }
            }
            "title" -> {
                data?.getString("title")?.let {
                    fragment.onPageTitleChanged(it)
                }
            }
            "articalShowAllComment" -> {
                // 跳转到二级评论
                data?.getString("id")?.let {
                    fragment.activity?.let { activity ->
                        TODO("CommentListSecondActivity.actionStart(activity as AcitivityStarter, it, \"article\") ")
                    }
                }
            }
            // H5 响应关闭
            "close" -> {
                fragment.activity?.finish()
            }
            // 跳转处理
            "navigateTo" -> {
                // A missing url still navigates, with an empty string.
                val targetUrl = data?.getString("url") ?: ""
                router.navigate(targetUrl)
            }
            // H5 通知改变字体
            "fontSizeChange" -> {
                data?.let {
                    val height = it.getIntValue("height")
                    fragment.progressCallback?.invoke(height)
                }
            }

            "imagePreview" -> {
                // Needs src; text may be null.
                data?.let {
                    it.getString("src")?.apply {
                        fragment.onLoadUrlEvent(this,it.getString("text"))
                    }
                }
            }
        }
    }


}
