/*
 * Uploads an image as a multipart form part to the community upload URL and reads data.imageUrl
 * from the JSON reply. The image is either downloaded from an external URL or read from a content
 * URI. convertUrl chooses the path by a "content" prefix, and uploadUrl and convertPhoto are entry
 * points over it. Each path returns the source string paired with the inner URL, or paired with
 * INVALID_URL_MARKER when reading, decoding, uploading or parsing fails. Connection, interrupt and
 * unknown-host IOExceptions are rethrown as NetworkException instead.
 */
package com.brimemex.dls.marble.moudle.ugc.article.usecase

import android.graphics.BitmapFactory
import android.net.Uri
import app.api2.MarbleApi
import image.ImageInfo
import app.content.util.toCompressedImage
import app.core.ServerUrls
import app.http.ApiClient
import app.media2.MediaItem
import app.util.BitmapUtils
import app.util.ResUtils
import com.alibaba.fastjson.JSON
import com.bratelor.dls.marble.basesdk.common.net.NetworkException
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.ShareImageUtils
import com.brimemex.dls.marble.common.integration.SuspendServiceFlow
import com.brimemex.dls.marble.moudle.imagepicker.bean.PhotoInfo
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.suspendCancellableCoroutine
import logger.Logger2
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody
import okio.BufferedSink
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.io.IOException
import java.io.InterruptedIOException
import java.net.ConnectException
import java.net.UnknownHostException
import kotlin.coroutines.resume

/**
 * 用于将外部URL或content://转换并上传到内部的BC
 *
 * 当 [convertExternalUrl2InnerOrNull] 转换失败时，返回值的第二个属性将是 [INVALID_URL_MARKER]
 */
class UploadUseCase : KoinComponent {
    /**
     * Resolved lazily through Koin on first access.
     */
    private val integration: SuspendServiceFlow<MarbleApi> by inject()

    /**
     * 将[externalUrl]映射或转换为一个内部url
     *
     * 用于将外部URL到内部的BC，
     *
     * @return first = externalUrl, second = InnerUrl
     *
     * @throws Exception 其他异常例如[NetworkException]
     */
    suspend fun convertExternalUrl2InnerOrNull(externalUrl: String): Pair<String, String> {
        // Captured by the request body below, whose writeTo reads it only when the request is
        // sent.
        var imageInfo = ImageInfo()
        // Never changed in this method, so downloaded images are always named with the jpg
        // extension.
        var suffix = JPG_EXTENSION

        val uploadUrl = ServerUrls.getInstance().communityUploadUrl
        val builder = MultipartBody.Builder()
        builder.setType(MultipartBody.FORM)

        try {
            integration.launch(false) { fetchUrlStream(externalUrl) }.collect {
                // use closes each emitted body after decoding. If BitmapFactory cannot decode the
                // stream it returns null, so the !! throws a NullPointerException that the
                // RuntimeException branch turns into the marker result.
                val bitmap = it.use { body -> BitmapFactory.decodeStream(body.byteStream()) }
                imageInfo = bitmap!!.toCompressedImage()
            }

            // Example: with a current time of 1234 ms the part is named posting_1234.jpg under the
            // form field userfile.
            builder.addFormDataPart(FORM_FIELD_NAME, FILE_NAME_PREFIX + System.currentTimeMillis() + "." + suffix, object : RequestBody() {
                override fun contentType() = MULTIPART_MEDIA_TYPE
                    .toMediaType()

                override fun writeTo(sink: BufferedSink) {
                    sink.write(imageInfo.byteArray)
                }
            })

            val request = Request.Builder()
                .url(uploadUrl!!)
                .post(builder.build()!!)
                .build()

            // execute blocks the calling thread until the server replies.
            val response = ApiClient.getInstance().defaultClient
                .newCall(request)
                .execute()

            // A reply that is not JSON or lacks the data.imageUrl shape throws a runtime exception
            // here and ends in the marker result.
            val jsonObject = JSON.parseObject(response.body!!.string())
            val innerUrl = jsonObject.getJSONObject("data").getString("imageUrl")
            return externalUrl to innerUrl
        } catch (e: CancellationException) {
            throw e
        } catch (e: RuntimeException) {
            logger.Logger2.debug(e.message)
        } catch (e: IOException) {
            logger.Logger2.debug(e.message)

            // Only network-type errors escape. Any other IOException falls through to the marker
            // result below.
            if (isNetworkError(e)) throw NetworkException(0, ResUtils.getString(R.string.posting_article_failed_cause_network))
        } catch (e: Throwable) {
            logger.Logger2.debug(e.message)
        }

        return externalUrl to INVALID_URL_MARKER
    }

    fun isNetworkError(e: IOException): Boolean {
        // SocketTimeoutException also counts, being a subclass of InterruptedIOException.
        return e is ConnectException || e is InterruptedIOException || e is UnknownHostException
    }

    /** The inner url for [url] (or [INVALID_URL_MARKER] when it can't be converted). */
    suspend fun uploadUrl(url: String?): String =
        if (url == null) INVALID_URL_MARKER else convertUrl(url).second

    suspend fun convertUrl(url: String): Pair<String, String> {
        return if (url.startsWith("content")) convertContentUri(url)
        else convertExternalUrl2InnerOrNull(url)
    }

    /**
     * 用于将content://转换成内部url
     *
     * 用于将外部URL到内部的BC，
     *
     * @return first = contentUri, second = InnerUrl
     *
     * @throws Exception 其他异常例如[NetworkException]
     */
    suspend fun convertContentUri(uri: String): Pair<String, String> = suspendCancellableCoroutine { continuation ->
        val uploadItem = MediaItem()
        // The item only carries the URI; the non-GIF branch reads it back through
        // uploadContentUri.
        uploadItem.setUploadContentUri(uri)
        var imageInfo = ImageInfo()
        var suffix = JPG_EXTENSION
        val builder = MultipartBody.Builder()
        builder.setType(MultipartBody.FORM)
        val uploadUrl = ServerUrls.getInstance().communityUploadUrl

        try {
            // GIF按原始字节上传，其余图片压缩后上传
            imageInfo = if (ShareImageUtils.isGifUri(uri)) {
                suffix = GIF_EXTENSION
                val stream = BitmapUtils.openPathStream(uri)
                // use closes the stream after every byte is read.
                imageInfo.byteArray = stream.use { it.readBytes() }
                imageInfo
            } else {
                // Returns a fresh ImageInfo, replacing the empty one created above.
                BitmapUtils.compressUriToResult(Uri.parse(uploadItem.uploadContentUri))
            }

            builder.addFormDataPart(FORM_FIELD_NAME, FILE_NAME_PREFIX + System.currentTimeMillis() + "." + suffix, object : RequestBody() {
                override fun contentType() = MULTIPART_MEDIA_TYPE
                    .toMediaType()

                override fun writeTo(sink: BufferedSink) {
                    sink.write(imageInfo.byteArray)
                }

            })

            val request = Request.Builder()
                .url(uploadUrl!!)
                .post(builder.build()!!)
                .build()

            val response = ApiClient.getInstance().defaultClient
                .newCall(request)
                .execute()
            val jsonObject = JSON.parseObject(response.body!!.string())
            val imageUrl = jsonObject
                .getJSONObject("data")
                .getString("imageUrl")
            val result = uri to imageUrl
            // The whole upload runs synchronously inside this block. The isActive check skips
            // resuming a continuation that was already cancelled.
            if (continuation.isActive) continuation.resume(result)
        } catch (e: java.io.FileNotFoundException) {
            logger.Logger2.debug(e.message)
            val result = uri to INVALID_URL_MARKER
            if (continuation.isActive) continuation.resume(result)
        } catch (e: RuntimeException) {
            logger.Logger2.debug(e.message)
            val result = uri to INVALID_URL_MARKER
            if (continuation.isActive) continuation.resume(result)
        } catch (e: IOException) {
            logger.Logger2.debug(e.message)

            // The thrown exception leaves the block without resuming, so the caller of
            // convertContentUri receives it.
            if (isNetworkError(e)) throw NetworkException(0, ResUtils.getString(R.string.posting_article_failed_cause_network))
            val result = uri to INVALID_URL_MARKER
            if (continuation.isActive) continuation.resume(result)
        } catch (e: Throwable) {
            logger.Logger2.debug(e.message)
            val result = uri to INVALID_URL_MARKER
            if (continuation.isActive) continuation.resume(result)
        }
    }

    /**
     * Always takes the content path, whatever the contentUri's prefix.
     */
    suspend fun convertPhoto(info: PhotoInfo): Pair<String, String> {
        val uri = info.contentUri
        return convertContentUri(uri)
    }

    companion object {
        const val JPG_EXTENSION = "jpg"
        const val GIF_EXTENSION = "gif"
        const val MULTIPART_MEDIA_TYPE = "multipart/form-data"
        const val FILE_NAME_PREFIX = "posting_"
        const val FORM_FIELD_NAME = "userfile"
        /**
         * Returned as the second element in place of an inner URL whenever conversion fails.
         */
        const val INVALID_URL_MARKER = "URL_OR_URI_INVALID"
    }
}
