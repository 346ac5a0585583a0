/*
 * Handles the page's speech and chat events. startLocalTts reads text aloud and then tells the
 * page whether playback finished or was cut off. stopLocalTts opens voice settings.
 * recordAiMessageSent stores the current chat id in PersistentLiveData. None of these events calls
 * callBackToWeb, so no cb_ dispatch is ever sent for them.
 */
package com.brimemex.dls.marble.moudle.webview.webNativeBridge

import android.webkit.WebView
import androidx.lifecycle.lifecycleScope
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.brimemex.dls.marble.common.base.PersistentLiveData
import com.brimemex.dls.marble.moudle.webview.ui.WebFragment
import kotlinx.coroutines.launch

class AiMessageJsCall(webView: WebView, webFragment: WebFragment):
    AbstractWebJsCall<JSONObject>(webView, webFragment) {
    val webFragment3=webFragment
    override fun handleEvent(
        event: String,
        payload: JSONObject?,
        callBackToWeb: (result: Any?) -> Unit
    ) {
        when(event){
            "startLocalTts"->{
                // A missing payload or key becomes an empty string, not null.
                val content=payload?.getString("content")?:""
                val divId=payload?.getString("divId")?:""

                // Encoding divId as JSON gives a quoted string literal that can be put straight
                // into the JS calls below.
                val divIdLiteral = JSON.toJSONString(divId)

                // Runs in the fragment's lifecycleScope, so the wait stops when that lifecycle
                // ends.
                webFragment3.lifecycleScope.launch {
                    val playFlag = webFragment3.viewModel.playTTSAndWait(content, webFragment3)
                    // true goes to onJsFinishLocalTts; false goes to onJsStopLocalTts. Either way
                    // divId is passed back so the page can find the element.
                    if (playFlag) {
                        // 播放完成
                        webFragment3.callJs("onJsFinishLocalTts(${divIdLiteral})")
                    } else {
                        // 播放被打断
                        webFragment3.callJs("onJsStopLocalTts(${divIdLiteral})")
                    }
                }
            }
            "stopLocalTts"->webFragment3.viewModel.openVoiceSettings()
            "recordAiMessageSent"->{
                // chatId may be null when the payload or key is missing, and it is stored as it
                // is.
                val chatId = payload?.getString("chatId")
                PersistentLiveData.createTyped(CURRENT_CHAT_ID_KEY,  String::class.java)
                    .setValueNoPersist(chatId)
            }
        }

    }
    companion object{
        const val CURRENT_CHAT_ID_KEY = "ai_message_factory_current_chat_id"
    }

}
