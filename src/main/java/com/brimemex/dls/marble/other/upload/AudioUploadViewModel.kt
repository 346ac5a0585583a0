/*
 * Uploads local audio files as multipart form posts and turns the server's JSON reply into
 * AudioInfo objects. The private upload step wraps OkHttp's enqueue in suspendCoroutine, and
 * UploadCallback resumes it with the parsed info or null. updateLocalAudioInfo runs one upload and
 * reports progress and the result through LiveData. uploadLocalAudios uploads a list one after
 * another and gathers the successes.
 */
package com.brimemex.dls.marble.other.upload

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.alibaba.fastjson.JSON
import com.brimemex.dls.marble.common.base.BaseViewModel
import com.brimemex.dls.marble.other.upload.bean.AudioInfo
import app.core.ServerUrls
import app.http.ApiClient
import java.io.File
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.Response

@Suppress("BlockingMethodInNonBlockingContext")
class AudioUploadViewModel : BaseViewModel() {

    /**
     * Set only by updateLocalAudioInfo, and only when its upload yields a non-null AudioInfo.
     */
    val audioInfoLiveData = MutableLiveData<AudioInfo>()

    fun updateLocalAudioInfo(filePath: String) {
        viewModelScope.launch {
            // 页面状态：1 上传中，0 成功，-1 失败
            pageStatusLiveData.value = 1
            // A null result covers a missing file, a network failure or a rejected or unreadable
            // reply, and each of these ends in status -1.
            uploadAudioFile(filePath)
                ?.also {
                    pageStatusLiveData.value = 0
                    audioInfoLiveData.value = it
                }
                ?: run { pageStatusLiveData.value = -1 }
        }
    }

    /**
     * Suspends until UploadCallback resumes it; a missing file resumes at once with null and sends
     * no request.
     */
    private suspend fun uploadAudioFile(filePath: String): AudioInfo? =
        suspendCoroutine { cont ->
            val file = File(filePath)
            if (file.exists()) {
                ApiClient.getInstance().defaultClient.newCall(
                    Request.Builder()
                        .url("${ServerUrls.getInstance().getNormalBaseUrl2()}/api/m/upload/v3/y/music")
                        .post(
                            MultipartBody.Builder()
                                .setType(MultipartBody.FORM)
                                .addFormDataPart(
                                    "userFile",
                                    file.name,
                                    file.asRequestBody()
                                ).build()
                        ).build()
                ).enqueue(UploadCallback(cont))
            } else {
                cont.resume(null)
            }
        }


    /**
     * 上传本地音频文件，deleteLocalFile 为 true 时上传结束后删除本地文件
     */
    @JvmOverloads
    suspend fun uploadLocalAudios(
        list: List<String>,
        deleteLocalFile: Boolean = false
    ): List<AudioInfo> = mutableListOf<AudioInfo>().apply {
        // Each upload finishes before the next one starts. Failed uploads are dropped, so the
        // result can be shorter than the input and its indexes may not match the paths.
        list.asFlow()
            .onEach { localPath ->
                uploadAudioFile(localPath)?.also { this.add(it) }
            }.onCompletion {
                // onCompletion also runs when collection throws or is cancelled, so files are
                // deleted even if their upload failed.
                if (deleteLocalFile) {
                    list.forEach { localPath ->
                        File(localPath).takeIf { it.exists() }?.delete()
                    }
                }
            }
            .collect()
    }


    /**
     * 上传音频的回调
     */
    class UploadCallback(
        private val continuation: Continuation<AudioInfo?>
    ) : Callback {
        /**
         * Network errors such as timeouts become a null result rather than an exception.
         */
        override fun onFailure(call: Call, e: IOException) {
            continuation.resume(null)
        }

        override fun onResponse(call: Call, response: Response) {
            var audioInfo: AudioInfo? = null
            response.body?.also {
                try {
                    // A null parse leaves audioInfo null. return@also only leaves the also block,
                    // so the resume below still runs.
                    val json = JSON.parseObject(it.string()) ?: return@also
                    val code = json.getIntValue("code")
                    val dataJson = json.getJSONObject("data")
                    // For example, code 200 with a data object gives an AudioInfo, while code 400
                    // or a missing data field gives null. A missing code reads as 0 and passes
                    // this check.
                    if (code < 400 && dataJson != null) {
                        audioInfo = dataJson.toJavaObject(AudioInfo::class.java)
                    }
                } catch (e: Exception) {
                    // An unreadable body counts as a failed upload.
                    audioInfo = null
                }
            }
            continuation.resume(audioInfo)
        }
    }
}
