/*
 * Shows a user's avatar under a black status bar and lets the user replace it by taking a photo or
 * picking one from the album. Both paths ask for a permission first. They then pass one shared
 * option set to PickImageHelper under request code 1. When that request returns RESULT_OK, the
 * activity hands the returned Intent back to whoever launched it through actionStart, then closes.
 */
package com.brimemex.dls.marble.moudle.user.person

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import app.binding.UserProfileBinding
import app.util.BarUtils
import app.util.ResUtils
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.base.BaseViewBindActivity
import com.brimemex.dls.marble.common.permission.getReadImagesPermission
import com.brimemex.dls.marble.moudle.imagepicker.ImageCropStyle
import com.brimemex.dls.marble.moudle.imagepicker.PickImageHelper
import image3.ImageLoader

/**
 * 用户头像界面
 */
class UserProfileActivity : BaseViewBindActivity<UserProfileBinding>() {
    /**
     * Avatar address read from the launching Intent; null when actionStart was given no url.
     */
    private var profileUrl: String? = null

    override fun getTopbarID(): Int {
        return 0
    }

    override fun initDatas(savedInstanceState: Bundle?) {
        profileUrl = intent.getStringExtra(KEY_USER_PROFILE_URL)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        window.apply {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = Color.BLACK

            BarUtils.clearStatusBarLightIcons(this)

            // Lets the layout extend behind the status bar while keeping stable insets, so the
            // image area starts at the top of the window.
            decorView.systemUiVisibility = (
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        }
        // Height equals the screen's shorter side, which in portrait is the screen width.
        bind.imgUserProfile.layoutParams.height = ResUtils.getScreenShortSide()
        // Without a URL nothing is loaded and the default image is shown
        val resource = profileUrl?.let {
            ImageLoader.newRequest(this)
                .url(it)
                .placeholderRes(R.drawable.default_user_profile)
                .into(bind.imgUserProfile)
                .load()
        }
        // This is reached with null when profileUrl was null, so the default drawable is set
        // directly instead of through the loader.
        if (resource == null) {
            bind.imgUserProfile.setImageResource(R.drawable.default_user_profile)
        }
        bind.imgBack.setOnClickListener { finish() }
        bind.tvTakePic.setOnClickListener { takePhoto() }
        bind.tvChooseFromAlbum.setOnClickListener { pickImageWithPermission() }
    }

    /**
     * Request code 1 ties the picker's result to the branch in onActivityResult.
     */
    private fun openImagePicker() {
        PickImageHelper.pickImage(this, 1, this.buildPickImageOption())
    }

    /**
     * Opens the picker at once when read access is already held; otherwise it asks first and opens
     * the picker from the callback.
     */
    private fun pickImageWithPermission() {
        if (hasPermission(getReadImagesPermission())) {
            openImagePicker()
        } else {
            requestReadPermission()
        }
    }

    /**
     * Shared by camera and album: one image, cropped to a 720 by 720 circle, then uploaded.
     */
    private fun buildPickImageOption(): PickImageHelper.PickImageOption {
        val option = PickImageHelper.PickImageOption()
        option.titleResId = R.string.set_head_image
        option.multiSelect = false
        option.crop = true
        option.upload = true
        option.cropStyle = ImageCropStyle.Circle(720, 720)
        return option
    }

    private fun requestReadPermission() {
        // A null list asks again, and an empty list means everything was granted. A first entry
        // marked never-ask sends the user to settings, and any other denial does nothing.
        requestPermission({ permissionNotGrantedList ->
            when {
                permissionNotGrantedList == null -> {
                    requestReadPermission()
                }
                permissionNotGrantedList.isEmpty() -> {
                    this@UserProfileActivity.openImagePicker()
                }
                permissionNotGrantedList[0].isNeverAsk -> {
                    startToSettings()
                }
            }
        }, getReadImagesPermission())
    }

    private fun takePhoto() {
        // Uses the same callback cases as requestReadPermission, applied to CAMERA, and ends in
        // takePhotoIfAttached with request code 1.
        requestPermission(
            { permissionNotGrantedList ->
                when {
                    permissionNotGrantedList == null -> {
                        takePhoto()
                    }
                    permissionNotGrantedList.isEmpty() -> {
                        PickImageHelper.takePhotoIfAttached(this, 1, this.buildPickImageOption())
                    }
                    permissionNotGrantedList[0].isNeverAsk -> {
                        startToSettings()
                    }
                }
            }, Manifest.permission.CAMERA
        )
    }

    /**
     * Only a successful request 1 is forwarded, with data passed back unchanged as this activity's
     * result; every code still reaches super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            1 -> {
                if (resultCode == Activity.RESULT_OK) {
                    setResult(Activity.RESULT_OK, data)
                    finish()
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }


    companion object {
        private const val KEY_USER_PROFILE_URL = "extra_profile_url"

        @JvmStatic
        fun actionStart(context: Activity, requestCode: Int, url: String?) {
            val intent = Intent(context, UserProfileActivity::class.java)
            intent.putExtra(KEY_USER_PROFILE_URL, url)
            context.startActivityForResult(intent, requestCode)
        }
    }

}
