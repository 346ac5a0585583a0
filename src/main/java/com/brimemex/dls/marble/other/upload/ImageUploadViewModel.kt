/*
 * Uploads picked photos one by one as multipart form posts and stores each returned image URL on
 * its PhotoInfo. uploadLocalImages runs the list as a flow on the IO dispatcher. Unless the upload
 * is silent, it shows a loading dialog on the main thread at the start and closes it at the end,
 * then calls onUploadFinished. Each item goes through uploadSingleImage, which suspends until the
 * OkHttp callback resumes it, so one upload must finish before the next starts.
 */
package com.brimemex.dls.marble.other.upload

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.core2.AppHolder
import bitmaps.BitmapScaler
import com.alibaba.fastjson.JSON
import com.brimemex.dls.marble.common.base.BaseViewModel
import com.brimemex.dls.marble.common.extensions.workOnMain
import com.brimemex.dls.marble.moudle.imagepicker.bean.PhotoInfo
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.util.Random
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import app.loading.LoadingDialogManager
import app.http.ApiClient
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.Response
import okio.BufferedSink
import app.core.ServerUrls

class ImageUploadViewModel : BaseViewModel() {

    companion object {
        const val MAX_UPLOAD_BYTES = 10 * 1024 * 1024
        const val COMPRESS_THRESHOLD_BYTES = 3 * 1024 * 1024
    }

    @Throws(IOException::class)
    fun decodeBitmap(info: PhotoInfo): Bitmap? {
        // A bitmap already held by the PhotoInfo is used first; otherwise the content URI is
        // opened read-only, and null from either path returns null.
        val rawBitmap = if (info.sourceBitmap != null) {
            info.sourceBitmap
        } else {
            val pfd = AppHolder.context.contentResolver
                .openFileDescriptor(Uri.parse(info.contentUri), "r")
            pfd?.use { BitmapFactory.decodeFileDescriptor(it.fileDescriptor) }
        } ?: return null
        return BitmapScaler.scale(rawBitmap, 1920, 1920, true, 100)
    }

    @JvmOverloads
    fun uploadLocalImages(
        sourceList: List<PhotoInfo>,
        silentUpload: Boolean = false,
        compressMaxSize: Int = Int.MAX_VALUE,
        onUploadFinished: (() -> Unit)? = null
    ) {
        // Running on IO keeps bitmap decoding and compression off the main thread; dialog calls
        // are switched back with workOnMain.
        viewModelScope.launch(Dispatchers.IO) {
            sourceList.asFlow()
                .onStart {
                    if (silentUpload.not()) {
                        workOnMain { LoadingDialogManager.show() }
                    }
                }
                .map { uploadSingleImage(it, compressMaxSize) }
                .onCompletion {
                    if (silentUpload.not()) {
                        workOnMain { LoadingDialogManager.close() }
                    }
                    // Runs after the flow completes, including when it is cancelled or fails, and
                    // on the IO thread rather than main.
                    onUploadFinished?.invoke()
                }
                .collect()
        }
    }

    /**
     * The continuation is resumed exactly once, by the catch or by the callback, so a failed
     * upload ends quietly and only leaves imageUrl unset.
     */
    suspend fun uploadSingleImage(info: PhotoInfo, 最大允许大小: Int) = suspendCoroutine<Unit> { cont ->
        try {
            val (photoName, body) = if (info.path.isNullOrEmpty()) {
                val bitmap = decodeBitmap(info)
                val byteAray = ByteArrayOutputStream()
                var quality = 100
                // The first attempt is lossless PNG, and with the default limit of Int.MAX_VALUE
                // the loop below never runs. If the bitmap is null, the buffer stays empty and an
                // empty body is sent.
                bitmap?.compress(Bitmap.CompressFormat.PNG, 100, byteAray)
                // Step the quality down until the encoded image fits the size limit
                while (byteAray.toByteArray().size > 最大允许大小) {
                    // For example, qualities 70 and then 40 are tried as JPEG, and the next step
                    // to 10 breaks out. In that case the quality 40 bytes are sent even if they
                    // are still over the limit.
                    quality -= 30
                    if (quality <= 10) break
                    byteAray.reset()
                    bitmap?.compress(Bitmap.CompressFormat.JPEG, quality, byteAray)
                }
                (info.contentUri ?: "sourceBitmap${System.currentTimeMillis()}${Random().nextInt()}") to ByteArrayRequestBody(byteAray)
            } else {
                val file = File(info.path)
                file.name to file.asRequestBody()
            }
            // enqueue returns at once, and the coroutine stays suspended until the callback runs
            // on an OkHttp thread.
            ApiClient.getInstance().defaultClient.newCall(
                Request.Builder()
                    .url(ServerUrls.getInstance().communityUploadUrl)
                    .post(MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("userfile", photoName, body)
                        .build())
                    .build()
            ).enqueue(UploadResponseCallback(cont, info))
        } catch (e: Throwable) {
            cont.resume(Unit)
        }
    }

    private class UploadResponseCallback(
        private val continuation: Continuation<Unit>,
        private val info: PhotoInfo,
    ) : Callback {
        override fun onFailure(call: Call, e: IOException) {
            continuation.resume(Unit)
        }

        override fun onResponse(call: Call, response: Response) {
            try {
                // The response is expected as JSON with data.imageUrl; a missing data object sets
                // imageUrl to null, and parse errors are ignored.
                response.body?.let {
                    val data = JSON.parseObject(it.string())?.getJSONObject("data")
                    info.imageUrl = data?.getString("imageUrl")
                }
            } catch (e: Exception) {
            }
            continuation.resume(Unit)
        }
    }

    /**
     * contentLength is not overridden, so OkHttp treats the length as unknown. Each writeTo copies
     * the whole buffer again.
     */
    private class ByteArrayRequestBody(
        private val stream: ByteArrayOutputStream
    ) : RequestBody() {
        override fun contentType(): MediaType? {
            return MultipartBody.FORM
        }

        @Throws(IOException::class)
        override fun writeTo(sink: BufferedSink) {
            sink.write(stream.toByteArray())
        }
    }
}
