/*
 * Shows a chosen image in a crop view, then crops it, uploads the result and broadcasts the
 * returned URL. The image path comes from the ORG_IMAGE_URL extra, read in initDatas() before
 * initViews() uses it. The optional crop style sets the output size. On completion, the crop and
 * upload run on the IO dispatcher. The event, dialog close and navigation then run on the main
 * thread.
 */
package com.brimemex.dls.marble.moudle.photo

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import app.binding.CropCoverImageBinding
import app.community.article.CoverUploadEvent
import app.loading.LoadingDialogManager
import app.util.BarUtils
import app.util.BitmapUtils
import com.brimemex.dls.marble.common.base.BaseViewBindActivity
import com.brimemex.dls.marble.moudle.imagepicker.ImageCropStyle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import posting.upload.uploadImage

class CropCoverImageActivity : BaseViewBindActivity<CropCoverImageBinding>() {

    companion object {
        const val ORG_IMAGE_URL = "orgImageUrl"
        @JvmStatic
        fun actionStart(context: Context, orgImageUrl: String, style: ImageCropStyle?) {
            // The style travels as a Serializable extra under "crop-style", which initViews()
            // reads back.
            context.startActivity(
                Intent(
                    context,
                    CropCoverImageActivity::class.java
                ).putExtra(ORG_IMAGE_URL, orgImageUrl)
                .putExtra(
                    "crop-style",
                    style
                )
            )
        }
    }

    override fun getTopbarID(): Int = 0

    lateinit var orgImageUrl : String

    override fun initDatas(bundle: Bundle?) {
        BarUtils.makeStatusBarTransparent(window)
        // The !! throws if the activity is started without the image path extra.
        orgImageUrl = intent.getStringExtra(ORG_IMAGE_URL)!!
    }

    override fun initViews(bundle: Bundle?) {

        val cropStyle = intent.getSerializableExtra("crop-style")
        // A missing or non-ImageCropStyle extra leaves style null, so the output size becomes 0 by
        // 0.
        val style = if (cropStyle is ImageCropStyle) cropStyle else null
        bind.cropCoverImage.setOutputSize(
            style?.outWidth ?: 0,
            style?.outHeight ?: 0
        )
        // Posting defers loading the bitmap until after initViews() returns; the bitmap is passed
        // through rotateBitmapByUri with the same path parsed as a Uri.
        Handler().post {
            var bitmap = BitmapUtils.loadUriBitmap(orgImageUrl,true)
            val uri = Uri.parse(orgImageUrl)
            bitmap = BitmapUtils.rotateBitmapByUri(bitmap, uri)
            bind.cropCoverImage.setImageBitmap(bitmap)
        }
        bind.imBack.setOnClickListener {
            onBackPressed()
        }
        bind.tvComplete.setOnClickListener {
            LoadingDialogManager.show()
            GlobalScope.launch(Dispatchers.IO) {
                val croppedImage = bind.cropCoverImage.getCroppedImage()
                val url = croppedImage.uploadImage()
                // Posts the uploaded URL on the default EventBus, then starts
                // ChoseCoverImageActivity. Its flags and onNewIntent make an instance already on
                // the stack finish, and onBackPressed() then closes this screen.
                launch(Dispatchers.Main) {
                    EventBus.getDefault().post(CoverUploadEvent(url))
                    LoadingDialogManager.close()
                    ChoseCoverImageActivity.actionStart(mContext)
                    onBackPressed()
                }
            }
        }
    }
}
