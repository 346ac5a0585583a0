/*
 * Prepares a picked video for posting and uploads it. task launches a coroutine on the main
 * dispatcher, and takeTask moves to IO. Depending on the PickMedia flags, takeTask either
 * compresses the video into mediaBean.compressPath or points compressPath at the original file,
 * then starts an upload. compressVideo reads the size, rotation, duration, bitrate and frame rate
 * with MediaMetadataRetriever, records the display-oriented size on the bean, and passes a capped
 * target to BluePanelViewModel. The MediaBean is shared state that each step fills in, and it
 * travels to the callback inside an Intent.
 */
package com.brimemex.dls.marble.moudle.imagepicker.media.task

import android.content.Intent
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.provider.OpenableColumns
import app.core.ServerUrls
import app.http.ApiClient
import app.media3.FilePathResolver
import app.media3.VideoUploadHelper
import log.Logger2
import compressor.BluePanelViewModel
import com.alibaba.fastjson.JSON
import com.brimemex.dls.marble.MyApplication
import com.brimemex.dls.marble.common.base.BaseActivity
import com.brimemex.dls.marble.moudle.imagepicker.media.bean.MediaBean
import com.brimemex.dls.marble.moudle.imagepicker.media.bean.PickMedia
import java.io.File
import kotlin.math.min
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Call
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import multipart.ProgressRequestBody

class MediaTask {
    /**
     * Assigned by uploadVideo to the request it is executing; null until the first upload.
     */
    var call: Call? = null

    companion object {
        /**
         * Byte limit of 30,000,000 compared against getFileSize: picked, non-recorded TX videos at
         * or under it skip compression.
         */
        val maxSize = 30000000
    }

    fun compressVideo(mediaBean: MediaBean, callback: MediaTaskCallback) {
        // The output file and any missing parent directories are created before the compressor
        // writes; an existing file is left in place.
        val outputFile = File(mediaBean.compressPath)
        if (!outputFile.exists()) {
            if (outputFile.parentFile != null) {
                outputFile.parentFile.mkdirs()
            }
            outputFile.createNewFile()
        }
        val retr = MediaMetadataRetriever()
        try {
        val uri = Uri.parse(mediaBean.contentUri)
        retr.setDataSource(MyApplication.getContext(), uri)
        val widthStr = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)
        // A missing key makes !! throw, and non-numeric text makes toInt throw; either leaves
        // through finally, and task reports it as a failure.
        val originalWidth = widthStr!!.toInt()
        val heightStr = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)
        val originalHeight = heightStr!!.toInt()
        val rotationStr =
            retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION)
        val rotationValue = rotationStr!!.toInt()
        val durationStr = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
        // Keeps the larger of the metadata duration and the duration already on the bean.
        mediaBean.duration =
            durationStr!!.toLong().coerceAtLeast(mediaBean.duration)
        // A 90 or 270 degree rotation means the stored frame is sideways, so 1920x1080 with
        // rotation 90 is recorded as width 1080, height 1920.
        if (rotationValue == 90 || rotationValue == 270) {
            mediaBean.height = originalWidth
            mediaBean.width = originalHeight
        } else {
            mediaBean.width = originalWidth
            mediaBean.height = originalHeight
        }
        val bitrateStr = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE)
        val originalBitrate = bitrateStr!!.toInt()
        var fps: Int
        fps = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val perSecond =
                retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_CAPTURE_FRAMERATE)
            // When the capture frame rate is absent, 60 is used; "29.97" becomes 29 through
            // toFloat then toInt.
            perSecond?.toFloat()?.toInt() ?: 60
        } else {
            60
        }
        // Caps the bitrate at 1,536,000: an 8,000,000 source becomes 1,536,000, while a 1,000,000
        // source stays as it is.
        val bitrate = min(originalBitrate, 1536000)

        var width = 720
        var height = 1280
        // The target orientation comes from the raw, unrotated dimensions, so a frame stored as
        // 1920x1080 gets 1280x720.
        if (originalWidth >= originalHeight) {
            width = 1280
            height = 720
        } else {
            width = 720
            height = 1280
        }
        BluePanelViewModel.create(MyApplication.getContext())
            .setInput(uri.toString())
            .setOutput(mediaBean.compressPath)
            .setWidth(width)
            .setHeight(height)
            .setBitrate(bitrate)
            .setFrameRate(if (fps != 0) fps else 60)
            .setProgressListener { aFloat: Float -> callback.onProgress((aFloat * 100).roundToInt()) }
            .start()
        } finally {
            // Releasing in finally frees the retriever even when a metadata read throws.
            retr.release()
        }
    }

    /**
     * Returns the byte size from OpenableColumns.SIZE, or -1 when the query gives no cursor; use
     * closes the cursor.
     */
    fun getFileSize(activity: BaseActivity, mediaBean: MediaBean): Long {
        val returnCursor = activity.getContentResolver().query(
            Uri.parse(mediaBean.contentUri), arrayOf(OpenableColumns.SIZE), null, null, null
        )
            ?: return -1

        returnCursor.use {
            it.moveToFirst()
            return it.getLong(0)
        }
    }

    /**
     * Runs on the caller's context plus Dispatchers.IO so blocking reads and the upload stay off
     * the main thread; exceptions propagate to task.
     */
    private suspend fun takeTask(
        activity: BaseActivity,
        coroutineScope: CoroutineScope,
        pickMedia: PickMedia,
        mediaBean: MediaBean,
        callback: MediaTaskCallback,
        intent: Intent
    ) = withContext(coroutineScope.coroutineContext + Dispatchers.IO) {
        if (pickMedia.isCompress) {
            // With isCompress set, non-TX types always compress; TX compresses recorded videos,
            // files over maxSize and files of unknown size.
            if (pickMedia.uploadType != "TX_UPLOAD_TYPE") {
                compressVideo(mediaBean, callback)
            } else {
                if (mediaBean.isTakeVideo) {
                    compressVideo(mediaBean, callback)
                } else {
                    // Small enough files are used as they are, without compressing
                    if (getFileSize(activity, mediaBean) != -1L && getFileSize(activity, mediaBean) <= maxSize)
                    {
                        mediaBean.compressPath = FilePathResolver.getPath(
                            activity, Uri.parse(
                                mediaBean.contentUri
                            )
                        )

                        // Progress jumps to 100 because no compression runs for this file.
                        callback.onProgress(100)
                    }else{
                        compressVideo(mediaBean, callback)
                    }
                }
            }
        }

        // The TX helper is started on the UI thread and receives the intent; every other
        // combination calls uploadVideo on the IO context.
        if (pickMedia.isUpload && pickMedia.uploadType == "TX_UPLOAD_TYPE") {
            activity.runOnUiThread {
                VideoUploadHelper.uploadMediaBean(activity, mediaBean, callback, intent)
            }
        } else {
            uploadVideo(mediaBean, callback)
        }
    }

    fun task(
        activity: BaseActivity,
        coroutineScope: CoroutineScope,
        pickMedia: PickMedia,
        mediaBean: MediaBean,
        callback: MediaTaskCallback
    ) {
        // The main dispatcher makes callback.start and onFinished run on the main thread.
        coroutineScope.launch(Dispatchers.Main) {
            callback.start()
            var err = ""
            var bSucess = false
            var intent = Intent()
            try {
                // The intent carries the bean under the key "MediaBean" to onFinished and to
                // VideoUploadHelper.
                intent.putExtra("MediaBean", mediaBean)
                takeTask(activity, coroutineScope, pickMedia, mediaBean, callback, intent)
                // Compression, lookup and uploadVideo failures all reach this catch.
                bSucess = true
            } catch (e: Exception) {
                e.printStackTrace()
                // err stays empty on success; on failure it holds the exception message, or "null"
                // when there is none.
                err = e.message.toString()
                bSucess = false
            }

            // For TX_UPLOAD_TYPE, only a failure is reported here. Otherwise the intent goes to
            // VideoUploadHelper instead.
            if (pickMedia.uploadType != "TX_UPLOAD_TYPE" || !bSucess) {
                callback.onFinished(bSucess, intent, err)
            }
        }
    }

    fun uploadVideo(mediaBean: MediaBean, callback: MediaTaskCallback) {
        try {
            val okbody = MultipartBody.Builder()
            okbody.setType(MultipartBody.FORM)
            val videoFile = File(mediaBean.compressPath)
            val fileSize = videoFile.length()
            Logger2.info("@@@", "压缩后大小-->>$fileSize")

            val fraleBody = videoFile.asRequestBody()
            // Upload percent of bytes written, e.g. 512 of 2048 gives 25.
            val process = ProgressRequestBody(fraleBody) { current, total ->
                callback.onUploadProgress((current.toFloat() / total.toFloat() * 100).toInt())
            }
            // The file goes in form field "userfile" with a name built from the current time in
            // milliseconds.
            okbody.addFormDataPart(
                "userfile",
                "posting_" + System.currentTimeMillis() + ".mp4", process
            )

            val body = okbody.build()

            val requestBuilder =
                Request.Builder().url(ServerUrls.getInstance().getCommunityVideoUploadUrl()).post(body!!)
            val request = requestBuilder.build()
            val client = ApiClient.getInstance().getLongClient()
            call = client.newCall(request)
            // execute blocks until the response arrives, which is why this runs on the IO context.
            val response = call?.execute()
            var json = response?.body?.string()
            // The reply must be JSON with data.videoUrl and data.imageUrl; a missing data object
            // throws, and the exception is rethrown to task.
            val videoUrl = JSON.parseObject(json).getJSONObject("data").getString("videoUrl")
            val videoImage = JSON.parseObject(json).getJSONObject("data").getString("imageUrl")
            mediaBean.remotePath = videoUrl
            mediaBean.thumb = videoImage
        } catch (e: Exception) {
            e.printStackTrace()
            throw e
        }
    }
}
