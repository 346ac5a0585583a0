/*
 * Uploads a video in two stages: it waits on the uploader's signature LiveData, and once a
 * non-null signature string arrives it gives the shared UploadClient a callback, the VOD_APP_ID
 * from manifest meta-data and a request, then starts the upload. Progress and completion are
 * passed to the caller's MediaTaskCallback along with the caller's Intent. pageStatus is watched
 * as well, and a value of -1 is reported as a failure. Both entry points call uploader.reset()
 * before attaching their observers.
 */
package app.media3

import upload.UploadClient
import upload.UploadModels
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import app.core2.AppHolder
import com.brimemex.dls.marble.moudle.imagepicker.media.task.MediaTaskCallback
import com.brimemex.dls.marble.MyApplication
import com.brimemex.dls.marble.common.base.BaseActivity
import com.brimemex.dls.marble.common.base.observeInLifecycle
import com.brimemex.dls.marble.moudle.imagepicker.media.bean.MediaBean
import com.brimemex.dls.marble.moudle.video.upload.Signature
import videoupload.VideoUploader

object VideoUploadHelper {
    val uploader = VideoUploader()
    /**
     * One client instance serves every upload started here, and cancelUploads() acts on that same
     * instance.
     */
    private val uploadClient = UploadClient(MyApplication.context, "independence_android")

    fun cancelUploads() {
        uploadClient.cancel()
    }
    /**
     *  读取 meta-data 中的 VOD_APP_ID
     */
    private fun getVodAppId(context: Context): Int {
        // Bundle.getInt returns 0 when the VOD_APP_ID key is absent from the meta-data.
        val info = context.packageManager.getApplicationInfo(
            context.packageName, PackageManager.GET_META_DATA
        )
        return info.metaData.getInt("VOD_APP_ID")
    }

    fun uploadMediaBean(
        activity: BaseActivity,
        mediaBean: MediaBean,
        callback: MediaTaskCallback,
        intent: Intent
    ) {
        uploader.reset()
        requestMediaSignature(activity, mediaBean, intent, callback)
        observeStatus(activity, intent, callback)
    }

    /**
     * Follows the same flow as uploadMediaBean, but uploads a bare file path and writes no results
     * back into a MediaBean; an omitted path is sent as the empty string.
     */
    fun uploadPath(
        activity: BaseActivity,
        path: String? = "",
        callback: MediaTaskCallback,
        intent: Intent
    ) {
        uploader.reset()
        // The signature observer is tied to the activity's lifecycle through observeInLifecycle.
        uploader.signatureLiveData().observeInLifecycle(activity) {
            onSignatureResult(path, callback, intent, it)
        }
        observeStatus(activity, intent, callback)

    }

    private fun onSignatureResult(
        path: String?,
        callback: MediaTaskCallback,
        intent: Intent,
        it: Signature?
    ) {
        // A null Signature or null signature string ends the flow without calling onFinished.
        it?.signature?.let { signature ->
            uploadPathWithSignature(signature, path, callback, intent)
        }
    }

    private fun onUploadStatus(
        callback: MediaTaskCallback,
        intent: Intent,
        integer: Int?
    ) {
        // Only -1 is handled here; any other status is ignored, and success is reported through
        // the upload callback instead.
        if (integer == -1){
            callback.onFinished(false,intent,"")
        }
    }

    private fun onMediaSignatureResult(
        mediaBean: MediaBean,
        callback: MediaTaskCallback,
        intent: Intent,
        it: Signature?
    ) {
        // A null Signature or null signature string ends the flow without calling onFinished.
        it?.signature?.let { signature ->
            uploadMediaWithSignature(signature, mediaBean, callback, intent)
        }
    }

    private fun observeStatus(
        activity: BaseActivity,
        intent: Intent,
        callback: MediaTaskCallback
    ) {
        // Removing this activity's earlier observers first means repeated uploads from the same
        // activity do not stack status observers, each of which would report the failure again.
        uploader.pageStatus.removeObservers(activity)
        uploader.pageStatus.observe(activity) {
            onUploadStatus(callback, intent, it)
        }
    }

    private fun requestMediaSignature(
        activity: BaseActivity,
        mediaBean: MediaBean,
        intent: Intent,
        callback: MediaTaskCallback
    ) {
        uploader.signatureLiveData()
            .observeInLifecycle(activity) {
                onMediaSignatureResult(mediaBean, callback, intent, it)
            }
    }

    private fun uploadMediaWithSignature(
        signature: String,
        mediaBean: MediaBean,
        callback: MediaTaskCallback,
        intent: Intent
    ) {
        uploadClient.setCallback(object : UploadModels.UploadCallback {
            override fun onProgress(current: Long, total: Long) {
                // The zero check avoids dividing by zero, and toFloat makes the division
                // fractional: current 25 of total 200 gives 0.125 * 100 = 12.5, which truncates to
                // 12.
                if (total != 0L)
                    callback.onUploadProgress((current / total.toFloat() * 100).toInt());
            }

            override fun onComplete(result: UploadModels.UploadResult) {
                // These fields are copied before the result code is checked, so failed or
                // cancelled uploads also overwrite them.
                mediaBean.videoId = result.videoId
                mediaBean.remotePath = result.remotePath
                mediaBean.thumb = result.thumb
                // Code 1017 reports false, since it is not 0, with the fixed text "Job was
                // cancelled" in place of result.message.
                if (result.code == 1017) {
                    //取消
                    callback.onFinished(result.code == 0, intent, "Job was cancelled")
                    return
                }
                // Code 0 is the only success and sends an empty message; any other code passes
                // result.message through.
                callback.onFinished(
                    result.code == 0,
                    intent,
                    if (result.code == 0) "" else result.message
                )
            }
        })
        val uploadRequest = UploadModels.UploadRequest()
        uploadRequest.signature = signature
        uploadRequest.filePath = mediaBean.compressPath
        // The app id is read and set on the client before every upload starts.
        val vodAppId = getVodAppId(AppHolder.getContext())
        uploadClient.setAppId(vodAppId)
        uploadClient.upload(uploadRequest)
    }

    private fun uploadPathWithSignature(
        signature: String,
        path: String?,
        callback: MediaTaskCallback,
        intent: Intent
    ) {
        uploadClient.setCallback(object : UploadModels.UploadCallback {
            override fun onProgress(current: Long, total: Long) {
                if (total != 0L)
                    callback.onUploadProgress((current / total.toFloat() * 100).toInt())
            }

            override fun onComplete(result: UploadModels.UploadResult) {
                // Unlike the MediaBean variant, 1017 gets no special case here, so a cancellation
                // reports result.message.
                callback.onFinished(
                    result.code == 0,
                    intent,
                    if (result.code == 0) "" else result.message
                )
            }
        })
        val uploadRequest = UploadModels.UploadRequest()
        uploadRequest.signature = signature
        uploadRequest.filePath = path
        val vodAppId = getVodAppId(AppHolder.getContext())
        uploadClient.setAppId(vodAppId)
        uploadClient.upload(uploadRequest)
    }
}
