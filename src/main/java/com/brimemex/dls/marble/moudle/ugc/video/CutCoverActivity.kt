/*
 * Lets the user replace a video cover image. It shows the current cover, then opens either the
 * camera or the album picker through PickImageHelper, with a round crop and upload turned on. Both
 * routes use one request code, so onActivityResult handles them the same way. On success it hands
 * the picker's result Intent back to whoever started this screen through actionStart, then closes.
 * Permission comes first: the camera route always asks for CAMERA, while the album route asks for
 * read-images access only when it is not already granted.
 */
package com.brimemex.dls.marble.moudle.ugc.video

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import com.bumptech.glide.Glide
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.base.BaseViewBindActivity
import com.brimemex.dls.marble.common.permission.PermissionUtils
import com.brimemex.dls.marble.moudle.imagepicker.ImageCropStyle
import com.brimemex.dls.marble.moudle.imagepicker.PickImageHelper
import app.binding.ActivityCutCoverBinding
import image3.ImageLoader
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey
import app.util.BarUtils
import app.util.ResUtils

class CutCoverActivity: BaseViewBindActivity<ActivityCutCoverBinding>() {
    private var profileUrl: String? = null
    /**
     * Read from the "isLocal" extra; only a true value loads the cover through Glide, and any
     * other value loads it through ImageLoader.
     */
    private var isLocal: Boolean? = false

    override fun initDatas(savedInstanceState: Bundle?) {
        profileUrl = intent.getStringExtra("extra_profile_url")
        isLocal = intent.getBooleanExtra("isLocal", false)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.BLACK
        BarUtils.clearStatusBarLightIcons(window)
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        // Sets the cover view's height to the screen's shorter side before any image loads, so the
        // box size does not depend on the image.
        bind.imgUserProfile.layoutParams.height = ResUtils.getScreenShortSide()
        profileUrl?.let {
            if (isLocal == true) {
                // Local files load through Glide with a fixed ObjectKey signature; remote URLs go
                // through ImageLoader. Both show the same loading placeholder, and a null
                // profileUrl skips loading entirely.
                Glide.with(this).applyDefaultRequestOptions(RequestOptions().signature(ObjectKey(0L))).load(it)
                    .placeholder(R.drawable.default_video_loading)
                    .into(bind.imgUserProfile)
            } else {
                ImageLoader.newRequest(this).load(it)
                    .placeholder(R.drawable.default_video_loading)
                    .into(bind.imgUserProfile)
                    .start()
            }
        }
        bind.imgBack.setOnClickListener { finish() }
        bind.tvTakePic.setOnClickListener {
            takePhoto()
        }
        bind.tvChooseFromAlbum.setOnClickListener {
            pickImageWithPermission()
        }
    }

    /**
     * 选择图片,检查读存储权限
     */
    fun pickImageWithPermission() {
        if (hasPermission(PermissionUtils.getReadImagesPermission()))
            pickImage()
        else requestReadPermission()
    }

    private fun requestReadPermission() {
        // A null result runs this request again, and an empty result goes straight to the picker.
        // A non-empty result acts only when its first entry is marked isNeverAsk, which sends the
        // user to settings; otherwise nothing follows.
        requestPermission({ result ->
            if (result == null) {
                requestReadPermission()
            } else if (result.isEmpty()) {
                pickImage()
            } else {
                if (result[0].isNeverAsk) {
                    startToSettings()
                }
            }
        }, PermissionUtils.getReadImagesPermission())
    }

    private fun pickImage() {
        PickImageHelper.pickImage(this, REQUEST_CODE_PICK_IMAGE, buildPickImageOption())
    }

    private fun takePhoto() {
        // Works like requestReadPermission but for CAMERA, calling itself again on a null result
        // and starting the camera on an empty one.
        requestPermission({ result ->
            if (result == null) {
                takePhoto()
            } else if (result.isEmpty()) {
                PickImageHelper.takePhotoIfAttached(
                    this,
                    REQUEST_CODE_PICK_IMAGE, buildPickImageOption()
                )
            } else {
                if (result[0].isNeverAsk) {
                    startToSettings()
                }
            }
        }, Manifest.permission.CAMERA)
    }

    /**
     * Options shared by the camera and album routes: single selection, crop and upload on, and a
     * round crop style built from 375, 230 and 0F.
     */
    fun buildPickImageOption() = PickImageHelper.PickImageOption().apply {
        titleResId = R.string.set_head_image
        multiSelect = false
        crop = true
        upload = true
        cropStyle = ImageCropStyle.Round(
            375,
            230, 0F
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a successful result for REQUEST_CODE_PICK_IMAGE is forwarded and ends the screen;
        // every other result just reaches super.
        if (requestCode == REQUEST_CODE_PICK_IMAGE && resultCode == RESULT_OK) {
            setResult(RESULT_OK, data)
            finish()
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    companion object {
        private const val REQUEST_CODE_PICK_IMAGE = 1

        @JvmStatic
        fun actionStart(context: Activity, requestCode: Int, profileUrl: String?, isLocal: Boolean? = false) {
            val intent = Intent(context, CutCoverActivity::class.java)
            intent.putExtra("extra_profile_url", profileUrl)
            intent.putExtra("isLocal", isLocal)
            context.startActivityForResult(intent, requestCode)
        }
    }

    override fun getTopbarID(): Int {
        return 0
    }
}
