/*
 * Shows an animated sheet for choosing a cover image, either from the album through a round crop
 * or from a new photo without cropping. Both paths use the same request code. A successful result
 * carrying a file path opens CropCoverImageActivity. Every exit except onNewIntent goes through
 * closeWithAnimation(), which finishes the activity once the slide-out animation ends.
 * Re-launching with actionStart while an instance is on the stack brings that instance back
 * through onNewIntent, which finishes it.
 */
package com.brimemex.dls.marble.moudle.photo

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import app.binding.ChooseCoverImageBinding
import app.util.BarUtils
import app.util.ResUtils
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.base.BaseViewBindActivity
import com.brimemex.dls.marble.common.permission.PermissionUtils
import com.brimemex.dls.marble.moudle.imagepicker.ImageCropStyle
import com.brimemex.dls.marble.moudle.imagepicker.PickImageHelper
import com.brimemex.dls.marble.moudle.imagepicker.activity.PickImageActivity

class ChoseCoverImageActivity : BaseViewBindActivity<ChooseCoverImageBinding>() {
    companion object {
        @JvmStatic
        fun actionStart(context: Context) {
            context.startActivity(
                Intent(context, ChoseCoverImageActivity::class.java).apply {
                    // With both flags, an instance already on the back stack has the activities
                    // above it cleared and receives onNewIntent instead of being created again.
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or
                            Intent.FLAG_ACTIVITY_SINGLE_TOP
                }
            )
        }
    }

    override fun getTopbarID(): Int = 0

    /**
     * Shared by cropCover() and pickImage(), so onActivityResult cannot tell the two sources apart
     * by code.
     */
    val requestCode = 1

    override fun initDatas(bundle: Bundle?) {

    }

    override fun initViews(bundle: Bundle?) {
        BarUtils.makeStatusBarTransparent(window)
        // The container and content play separate enter animations, mirrored by the two exit
        // animations in closeWithAnimation().
        bind.container.startAnimation(
            AnimationUtils.loadAnimation(
                this@ChoseCoverImageActivity,
                R.anim.link_popupwindow_in
            )
        )
        bind.linContent.startAnimation(
            AnimationUtils.loadAnimation(
                this@ChoseCoverImageActivity,
                R.anim.share_popupwindow_in
            )
        )
        bind.tvChooseFromAlbum.setOnClickListener {
            PermissionUtils.requestPermissions(this, arrayOf<String>()) {
                cropCover()
            }
        }
        bind.tvTakePic.setOnClickListener {
            PermissionUtils.requestPermissions(this, arrayOf<String>()){
                pickImage()
            }
        }
        bind.container.setOnClickListener {
            closeWithAnimation()
        }
        bind.btnCancel.setOnClickListener {
            closeWithAnimation()
        }
    }

    /**
     * Only the content animation carries the listener, so finish() follows the end of that
     * animation, whatever the container animation is doing.
     */
    fun closeWithAnimation() {
        val hiddenAnim =
            AnimationUtils.loadAnimation(this@ChoseCoverImageActivity, R.anim.share_popupwindow_out)
        hiddenAnim.also {
            it.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {

                }

                override fun onAnimationEnd(animation: Animation) {
                    // Hides the container before finish() so it is not drawn again in its last
                    // animated frame.
                    bind.container.visibility = View.GONE
                    finish()
                }

                override fun onAnimationRepeat(animation: Animation){

                }
            })
        }
        bind.linContent.startAnimation(hiddenAnim)
        bind.container.startAnimation(
            AnimationUtils.loadAnimation(
                this@ChoseCoverImageActivity, R.anim.link_popupwindow_out
            )
        )
    }

    fun cropCover() {
        PickImageHelper.PickImageOption().apply {
            // The album path is cropped to a 375 by 230 round style, while the later crop screen
            // is opened with 216 by 184.
            cropStyle = ImageCropStyle.Round(375, 230, 0f)
            multiSelect = false
            PickImageActivity.startCropCover(
                this@ChoseCoverImageActivity,
                requestCode,
                1,
                false,
                this
            )
        }
    }

    private fun pickImage() {
        PickImageHelper.PickImageOption().apply {
            // actionType 2 is passed as given to PickImageHelper.takePhotoNoCrop.
            actionType = 2
            multiSelect = false
        }.let {
            PickImageHelper.takePhotoNoCrop(this@ChoseCoverImageActivity, requestCode, it)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when {
            resultCode == Activity.RESULT_OK && data != null -> {
                when (requestCode) {
                    this.requestCode -> {
                        // The !! throws when the result lacks a file_path extra.
                        val orgUrl = data.getStringExtra("file_path")
                        CropCoverImageActivity.actionStart(this, orgUrl!!, ImageCropStyle.Round(216, 184, 0f))
                    }
                }
                // super.onActivityResult runs only for OK results that carry data; the other
                // branch handles everything itself.
                super.onActivityResult(requestCode, resultCode, data)
            }
            else -> {
                // 裁剪失败
                if (resultCode == 96) {
                    AHToastUtils.showTypedToast(
                        AHToastUtils.ImageType.EXCLAMATION,
                        ResUtils.getString(R.string.crop_erro)
                    )
                }
                // Result code 3 closes the sheet without the exit animation, and result code 2
                // starts the photo path again.
                if (resultCode == 3){
                    finish()
                }
                if (resultCode == 2){
                    pickImage()
                }
            }
        }
    }

    /**
     * Does not call super, so Back always plays the exit animation before finishing.
     */
    override fun onBackPressed() {
        closeWithAnimation()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        // Finishing here lets actionStart close an instance already on the stack.
        finish()
    }

    override fun onPause() {
        // Turns off the window transition so only this activity's own animations are shown.
        overridePendingTransition(0, 0)
        super.onPause()
    }

}
