package com.brimemex.dls.marble.moudle.videoDisplay.txSuperPlayer.model.protocol

import android.os.Handler
import android.os.Looper
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import player.VideoQuality
import java.io.IOException
import kotlin.math.min

/**
 * Shared part of the play info requests: one GET to the cloud video service, a JSON answer whose
 * "code" is 0 on success, and the callback on the main thread. A cancelled request reports
 * nothing.
 */
abstract class PlayInfoRequestBase(protected val param: ProtocolParam) : PlayInfoProtocol {

    override var url: String? = null
        protected set
    override var videoQualityList: List<VideoQuality>? = null
        protected set
    override var defaultVideoQuality: VideoQuality? = null
        protected set
    override var token: String? = null

    private var call: Call? = null
    private val mainHandler = Handler(Looper.getMainLooper())

    /** Address of the request, or null when the param lacks what this protocol needs. */
    protected abstract fun requestUrl(): String?

    /** Fills url and the qualities from a successful answer; false when it holds no address. */
    protected abstract fun parse(answer: JSONObject): Boolean

    override fun sendRequest(callback: ProtocolCallback) {
        val address = requestUrl()
        if (address == null) {
            callback.onError(-1, "no video id")
            return
        }
        cancelRequest()
        val newCall = client.newCall(Request.Builder().url(address).get().build())
        call = newCall
        newCall.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                if (!call.isCanceled()) post { callback.onError(-1, e.message ?: "request failed") }
            }

            override fun onResponse(call: Call, response: Response) {
                val body = response.use { it.body?.string() }
                if (call.isCanceled()) return
                val answer = try {
                    if (body.isNullOrEmpty()) null else JSON.parseObject(body)
                } catch (e: Exception) {
                    null
                }
                when {
                    answer == null -> post { callback.onError(-1, "bad answer") }
                    answer.getIntValue("code") != 0 ->
                        post { callback.onError(answer.getIntValue("code"), answer.getString("message") ?: "") }
                    !parse(answer) -> post { callback.onError(-1, "no play url") }
                    else -> post { callback.onSuccess(this@PlayInfoRequestBase, param) }
                }
            }
        })
    }

    override fun cancelRequest() {
        call?.cancel()
        call = null
    }

    private fun post(block: () -> Unit) {
        mainHandler.post(block)
    }

    companion object {
        const val HOST = "https://playvideo.qcloud.com/getplayinfo"

        private val client by lazy { OkHttpClient() }

        /** Usual name of a video quality by its shorter side. */
        @JvmStatic
        fun qualityTitle(width: Int, height: Int): String {
            val side = min(width, height)
            return when {
                side <= 0 -> "原画"
                side <= 240 -> "流畅"
                side <= 480 -> "标清"
                side <= 720 -> "高清"
                side <= 1080 -> "超清"
                else -> "蓝光"
            }
        }
    }
}
