/*
 * Passes the page's share events to the hosting activity through the ShareHost interface. If the
 * activity does not implement ShareHost, every event is ignored. No reply is ever sent to the
 * page.
 */
package com.brimemex.dls.marble.moudle.webview.webNativeBridge

import android.webkit.WebView
import com.alibaba.fastjson.JSONObject
import com.brimemex.dls.marble.moudle.webview.ui.WebFragment

class ShareJsCall(webView: WebView, webFragment: WebFragment):
    AbstractWebJsCall<JSONObject>(webView, webFragment) {
    val webFragment2=webFragment
    override fun handleEvent(
        event: String,
        payload: JSONObject?,
        callBackToWeb: (result: Any?) -> Unit
    ) {
        (webFragment2.getActivity() as? ShareHost)?.let { host ->
            //处理开始分享事件
            when(event){
                "startShare"->{host.startShare()}
                "setShareHighlight"->handleSetHighlight(payload, host)
                "showShareDialog"->handShowShareDialog(payload, host)
            }
        }
    }
    private fun handleSetHighlight( payload: JSONObject?, host: ShareHost) {
        // A missing payload or key, or a null value, counts as false.
        val isHighlight=payload?.getBoolean("isHighlight") == true
        host.setShareHighlight(isHighlight)
    }
    private fun handShowShareDialog( payload: JSONObject?, host: ShareHost) {
        // url, width and height must all be present. If any is missing, the dialog is skipped with
        // no reply.
        val imageUrl=payload?.getString("url")?:return
        val width=payload.getInteger("width")?:return
        val height=payload.getInteger("height")?:return
        host.showShareDialog(imageUrl, width, height)
    }

    /**
     * To receive share events, the hosting activity must implement this interface.
     */
    interface ShareHost{
        fun startShare()

        fun setShareHighlight(highlight: Boolean)

        fun showShareDialog(imageUrl: String, width: Int, high: Int)
    }

}
