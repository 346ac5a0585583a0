/*
 * Picks one image, shows it in a crop view used only as a viewer, and uploads it; the pageType
 * extra can instead select a preview page with a delete action. In the pick flow, initDatas checks
 * the read-images permission and opens the picker. onActivityResult stores the chosen URI in
 * orgImageUri and displays it. The top-bar confirm button then posts the image as multipart form
 * data on an IO thread. The caller gets imageUrl back with result code 101, or isDel with code 102
 * from the preview page.
 */
package com.brimemex.dls.marble.moudle.report

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import app.binding.ActivityUploadPicturesBinding
import com.alibaba.fastjson.JSON
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.base.BaseViewBindActivity
import com.brimemex.dls.marble.common.permission.getReadImagesPermission
import com.brimemex.dls.marble.moudle.imagepicker.PickImageHelper
import com.brimemex.dls.marble.moudle.imagepicker.bean.PickImageResults
import app.core.ServerUrls
import androidx.core.content.ContextCompat
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import app.http.ApiClient
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody
import okio.BufferedSink
import okio.source
import app.util.BarUtils
import app.util.ResUtils

class UploadPicturesActivity : BaseViewBindActivity<ActivityUploadPicturesBinding>() {

    /**
     * Holds the upload subscription so that onDestroy can dispose it and the result callbacks do
     * not run after the activity is gone.
     */
    var disposable: Disposable? = null
    private val pickRequestCode = 1
    private val cropResultCode = 101
    private val deleteResultCode = 102

    // 1: pick an image and upload it, 2: preview the image with a delete action
    private var pageType = 1

    /**
     * Shared state: it is read by initViews on the preview page and by ImageRequestBody while the
     * upload request is written, and being lateinit it must be assigned before either read.
     */
    private lateinit var orgImageUri: String


    companion object {
        private const val requestCode = 100

        /**
         * Always opens the pick-and-upload page and waits for a result under request code 100.
         */
        fun launch(context: Activity) {
            val intent = Intent()
            intent.putExtra("pageType", 1)
            intent.setClass(context, UploadPicturesActivity::class.java)
            context.startActivityForResult(intent, requestCode)
        }
    }


    override fun getTopbarID(): Int = R.id.toolbar

    override fun initDatas(savedInstantState: Bundle?) {
        pageType = intent.getIntExtra("pageType", 1)
        if (pageType == 1) {
            checkPermissionThenPick()
        }
    }


    override fun initViews(savedInstantState: Bundle?) {
        BarUtils.setStatusBarColor(window, ContextCompat.getColor(this, R.color.black))

        // Frame, grid and dimming are hidden (color 0 is fully transparent), and scale, rotate and
        // gestures are turned off, so the image can only be viewed.
        bind.ucrop.overlayView.setShowCropFrame(false)
        bind.ucrop.overlayView.setShowCropGrid(false)
        bind.ucrop.overlayView.setDimmedColor(0)

        bind.ucrop.cropImageView.setScaleEnabled(false)
        bind.ucrop.cropImageView.setRotateEnabled(false)
        bind.ucrop.cropImageView.setGestureDetector(false)

        // The right icon matches what onTopbarRightClick does: delete on the preview page, confirm
        // upload otherwise.
        if(pageType == 2){
            bind.ucrop.cropImageView.setImageUri(Uri.parse(orgImageUri), Uri.parse(orgImageUri))
            topbar.setRightImage(ContextCompat.getDrawable(this, R.drawable.preview_img_del))
        }else{
            topbar.setRightImage(ContextCompat.getDrawable(this, R.drawable.preview_img_sure))
        }
    }

    fun checkPermissionThenPick() {
        if (hasPermission(getReadImagesPermission())) {
            startPickImage()
        } else {
            requestReadPermission()
        }
    }

    private fun startPickImage() {
        val options = PickImageHelper.PickImageOption()
        // Asks for a single image with no cropping; the answer returns to onActivityResult under
        // pickRequestCode.
        options.actionType = 2
        options.crop = false
        options.multiSelect = false
        PickImageHelper.pickImageNoCrop(this, pickRequestCode, options)
    }

    private fun requestReadPermission() {

        // A null result asks again, and an empty list means granted and opens the picker. A first
        // rejection marked never-ask opens the settings; any other rejection does nothing further.
        requestPermission({ rejectResults ->
            when {
                rejectResults == null -> {
                    requestReadPermission()
                }
                rejectResults.isEmpty() -> {
                    startPickImage()
                }
                rejectResults[0].isNeverAsk -> {
                    startToSettings()
                }
            }
        }, getReadImagesPermission())
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only a pick result with data is handled. Any other request code, a null intent or an
        // empty photo list closes the page, and only the first photo is used.
        if (requestCode == pickRequestCode && data != null) {

            val photos = PickImageResults.getPhotos(data)
            if (photos.isEmpty()) {
                finish()
            } else {
                orgImageUri = photos[0].contentUri
                val contentUri = photos[0].contentUri
                bind.ucrop.cropImageView.setImageUri(Uri.parse(contentUri), Uri.parse(contentUri))
            }
        } else {
            finish()
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        val d = disposable
        if (d != null && !d.isDisposed) {
            d.dispose()
        }
    }

    override fun onTopbarRightClick() {
        super.onTopbarRightClick()
        // The preview page returns isDel=true with code 102 without uploading.
        if (pageType == 2){
            val intent = Intent()
            intent.putExtra("isDel",true)
            setResult(deleteResultCode, intent)
            finish()
        }else {
            uploadImage()
        }
    }

    fun uploadImage() {
        bind.pbLoadingLayout.visibility = View.VISIBLE
        // Posts one form part, userfile named reportImage.jpg, synchronously on the IO scheduler
        // and reads data.imageUrl from the JSON reply. Any exception, including a null body
        // hitting !!, goes to the error callback.
        Single.fromCallable {
            MultipartBody.Builder()
                    .let { builder ->
                        builder.setType(MultipartBody.FORM)
                        val requestBody = ImageRequestBody(this)
                        builder.addFormDataPart("userfile", "reportImage.jpg", requestBody)
                        builder.build()
                    }.let { mbody ->
                        Request.Builder().url(ServerUrls.getInstance().communityUploadUrl)
                                .post(mbody)
                    }
                    .let {
                        ApiClient.getInstance().defaultClient
                                .newCall(it.build())
                                .execute()
                                .body!!
                                .string()

                    }
                    .let {
                        JSON.parseObject(it).getJSONObject("data")
                    }
                    .getString("imageUrl")
        }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).let {
                    disposable = it.subscribe({ imageUrl ->
                        Intent().let {
                            it.putExtra("imageUrl", imageUrl)
                            setResult(cropResultCode, it)
                            finish()
                        }
                    }, {
                        // On failure the overlay is hidden and a toast is shown, leaving the user
                        // on the page to try again.
                        bind.pbLoadingLayout.visibility = View.INVISIBLE
                        AHToastUtils.showTypedToast(AHToastUtils.ImageType.NONE, ResUtils.getString(R.string.searchimage_failed))
                    })
                }
    }

    /**
     * Streams the image from the content resolver straight into the request sink, without loading
     * it into memory first, and sets no media type for the part. If openInputStream returns null
     * nothing is written, and use closes the source after writeAll.
     */
    class ImageRequestBody(private val activity: UploadPicturesActivity) : RequestBody() {

        override fun contentType(): MediaType? = null

        override fun writeTo(sink: BufferedSink) {
            val inputStream = activity.contentResolver.openInputStream(Uri.parse(activity.orgImageUri))
            if (inputStream != null) {
                val source = inputStream.source()
                if (source != null) {
                    source.use { sink.writeAll(it) }
                }
            }
        }

    }

}
