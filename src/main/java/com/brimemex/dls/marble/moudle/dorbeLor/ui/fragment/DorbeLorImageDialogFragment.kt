/*
 * Shows a remote image as a popup and can record that the user has seen it. create packs the id,
 * image URL, flag, link and ladder ID into the arguments Bundle, and the delegated properties read
 * them back under the same keys. initViews loads the image with Glide and leaves the popup if
 * loading fails. Closing and tapping the image both log an event, write the shown flag when
 * saveShowed is true, and go back; a tap first opens linkUrl when it is set.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import app.binding.FragmentDorbeLorImgDialogBinding
import com.bumptech.glide.Glide
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.typedPropertyKeyWithValue
import com.brimemex.dls.marble.common.extensions.TrackingDebouncedClickListener
import com.brimemex.dls.marble.common.extensions.handleLink2
import com.brimemex.dls.marble.common.extensions.trackItem
import com.brimemex.dls.marble.common.extensions.trackLifecycle
import teen.fragment.BaseTeenFragment
import com.bumptech.glide.request.target.CustomTarget as ImageLoadTarget
import com.bumptech.glide.request.transition.Transition as ImageTransition
import app.util.PrefsUtils

/**
 * 梯子图片弹框
 *
 * @param id 提示卡片ID
 * @param image 弹框图片URL
 * @param saveShowed 是否记录已展示
 * @param linkUrl 链接
 */
public class DorbeLorImageDialogFragment :
    BaseTeenFragment<FragmentDorbeLorImgDialogBinding>() {

  /**
   * Read from the same argument key that create writes the id to; it is used in analytics and in
   * the shown-flag preference key.
   */
  private val id by typedPropertyKeyWithValue("", "")
  /**
   * 弹框图片URL
   */
  public val image by typedPropertyKeyWithValue("image", "")
  private val linkUrl by typedPropertyKeyWithValue("linkUrl", "")
  /**
   * 是否记录已展示
   */
  public val saveShowed by typedPropertyKeyWithValue("saveShowed", false)
  private val ladderId by typedPropertyKeyWithValue("ladderId", "")

  private fun onCloseClick(v:View) {
    AnalysisApi.trackItem("newUsersTaskPopup", "close", "ladderID", ladderId, "messageBoxId", id)
    // Marks the box as shown in SP_FILE_SP under "message_box_" plus the id, e.g. id "42" gives
    // "message_box_42"; without saveShowed nothing is stored.
    if (saveShowed) {
      PrefsUtils.putBoolean(SP_FILE_SP,"message_box_$id", true)
    }
    goBack()
  }

  private fun onViewClick(v:View) {
    AnalysisApi.trackItem("newUsersTaskPopup", "view", "ladderID", ladderId, "messageBoxId", id)
    if (saveShowed) {
      PrefsUtils.putBoolean(SP_FILE_SP,"message_box_$id", true)
    }
    // 跳转
    if (linkUrl.isNotEmpty()) {
      // When create got a null link, linkUrl is absent from the arguments and reads as empty, so
      // no link opens; goBack runs either way.
      handleLink2(linkUrl)
    }
    goBack()
  }

  override fun loadData(savedInstanceState: Bundle?) {
  }

  override fun initViews(view: View?, savedInstanceState: Bundle?) {
    // The CustomTarget receives the decoded Bitmap and wraps it in a BitmapDrawable using this
    // fragment's resources.
    Glide.with(this).asBitmap().load(image).into(object : ImageLoadTarget<Bitmap>() {
      override fun onResourceReady(resource: Bitmap, transition: ImageTransition<in Bitmap>?) {
        bind.imgDialog.setImageDrawable(BitmapDrawable(resources, resource))
      }

      override fun onLoadCleared(placeholder: Drawable?) {}

      override fun onLoadFailed(errorDrawable: Drawable?) {
        // A popup without its image is closed; goBack is posted to the root view so it runs after
        // this callback returns.
        bind.root.post { goBack() }
      }
    })
    bind.btnClose.setOnClickListener(
        TrackingDebouncedClickListener(
            "dorbeLor", R.raw.sound_click, this::onCloseClick))
    bind.imgDialog.setOnClickListener(
        TrackingDebouncedClickListener(
            "dorbeLor",
            R.raw.sound_click,
            this::onViewClick
        )
    )
    // Page lifecycle is tracked with the same event name, ladder ID and box ID as the clicks.
    AnalysisApi.trackLifecycle(
        this,
        "newUsersTaskPopup",
        "ladderID",
        ladderId,
        "messageBoxId",
        id)
  }

  public companion object {
    /**
     * Preference file holding the per-box shown flags written by the click handlers.
     */
    private const val SP_FILE_SP = "dorbeLorImgDialogSpFile"
    fun create(
        id: String,
        image: String,
        saveShowed: Boolean = false,
        linkUrl: String? = null,
        ladderId: String = ""
    ): DorbeLorImageDialogFragment = DorbeLorImageDialogFragment().apply {
        arguments = Bundle().apply {
            putString("", id)
            putString("image", image)
            putBoolean("saveShowed", saveShowed)
            // The link is stored only when non-null, so the property keeps its empty default
            // otherwise.
            linkUrl?.let {
                putString("linkUrl", it)
            }
            putString("ladderId", ladderId)
        }
    }

    /** Same as [create], under the names the ladder pages use. */
    fun newInstance(
        id: String,
        imageUrl: String,
        isCheckList: Boolean = false,
        linkUrl: String? = null,
        ladderId: String = ""
    ): DorbeLorImageDialogFragment = create(id, imageUrl, isCheckList, linkUrl, ladderId)

    /**
     * Returns the private preference file name for use outside the class.
     */
    public fun spFile(): String = SP_FILE_SP
  }
}
