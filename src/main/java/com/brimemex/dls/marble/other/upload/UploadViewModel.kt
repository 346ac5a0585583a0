package com.brimemex.dls.marble.other.upload

import app.core.ServerUrls
import app.http.ApiClient
import com.alibaba.fastjson.JSON
import com.brimemex.dls.marble.common.base.BaseViewModel
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Uploads an image given as request body to the same picture service ImageUploadViewModel uses,
 * and returns where it is stored.
 */
class UploadViewModel : BaseViewModel() {

    class UploadedFile(val fileUrl: String)

    /** The stored image, or null when the upload fails or the answer has no image address. */
    suspend fun uploadImage(body: RequestBody): UploadedFile? = suspendCoroutine { cont ->
        try {
            ApiClient.getInstance().defaultClient.newCall(
                Request.Builder()
                    .url(ServerUrls.getInstance().communityUploadUrl)
                    .post(
                        MultipartBody.Builder()
                            .setType(MultipartBody.FORM)
                            .addFormDataPart("userfile", "image${System.currentTimeMillis()}.png", body)
                            .build()
                    )
                    .build()
            ).enqueue(ResultCallback(cont))
        } catch (e: Exception) {
            cont.resume(null)
        }
    }

    private class ResultCallback(private val continuation: Continuation<UploadedFile?>) : Callback {
        override fun onFailure(call: Call, e: IOException) {
            continuation.resume(null)
        }

        override fun onResponse(call: Call, response: Response) {
            val url = try {
                response.body?.string()?.let { JSON.parseObject(it)?.getJSONObject("data")?.getString("imageUrl") }
            } catch (e: Exception) {
                null
            }
            continuation.resume(url?.let { UploadedFile(it) })
        }
    }
}
